/*
 * Base for the search category view models. update runs the subclass's loadCategories through
 * launchWithSubscription against one state live data, which screens read as categoryLiveData.
 */
package io.norvaza.core.viewmodel.search.category

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.category.base.Category

/**
 * The categories of one kind of content ([T]) to search in.
 */
abstract class AbsSearchCategoryViewModel<T>(settingsRepository: SettingsRepository) :
    AbsViewModel(settingsRepository) {

    /**
     * Built on first use, whether that is a read of categoryLiveData or an update call.
     */
    private val _categoryLiveData by lazy { MutableStateLiveData<List<Category>>() }
    val categoryLiveData: StateLiveData<List<Category>> get() = _categoryLiveData

    /**
     * Loads the categories, from the server with fetch.
     */
    fun update(fetch: Boolean) {
        launchWithSubscription(_categoryLiveData) { loadCategories(fetch) }
    }

    /**
     * Subclasses return the categories wrapped with their state; fetch arrives unchanged from
     * update.
     */
    protected abstract suspend fun loadCategories(fetch: Boolean): StatefulData<List<Category>>
}
