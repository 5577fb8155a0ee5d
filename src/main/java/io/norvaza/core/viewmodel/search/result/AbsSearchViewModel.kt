package io.norvaza.core.viewmodel.search.result

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.interfaces.Identifiable

/**
 * Search by title in one kind of content; the results are published in resultLiveData.
 */
abstract class AbsSearchViewModel<T : Identifiable>(settingsRepository: SettingsRepository) :
    AbsViewModel(settingsRepository) {

    private val _resultLiveData by lazy { MutableStateLiveData<List<T>>() }
    val resultLiveData: StateLiveData<List<T>> get() = _resultLiveData

    private var keyword: String = ""

    fun search(keyword: String, fetch: Boolean) {
        this.keyword = keyword
        launchWithSubscription(_resultLiveData) { search(keyword, 0, SEARCH_LIMIT) }
    }

    /**
     * Loads the items shown ([data]) again, as the last search finds them now; [fetch] is unused, a
     * search always asks the server.
     */
    fun update(data: List<T>, fetch: Boolean) {
        val ids = data.map { it.id }
        launchWithSubscription(_resultLiveData) {
            search(keyword, 0, maxOf(SEARCH_LIMIT, data.size)).let { result ->
                StatefulData(result.state, result.data?.filter { it.id in ids }?.sortedBy { ids.indexOf(it.id) }, result.error)
            }
        }
    }

    protected abstract suspend fun search(keyword: String, offset: Int, limit: Int): StatefulData<List<T>>

    companion object {
        const val SEARCH_LIMIT = 50
    }
}
