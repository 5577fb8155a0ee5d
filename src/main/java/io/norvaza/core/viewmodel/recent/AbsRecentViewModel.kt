/*
 * Holds the recent list of one content type as StateLiveData. getRecent runs the subclass's
 * loadRecent through launchWithSubscription, which is given the private mutable live data to fill,
 * while observers see only the read-only view.
 */
package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithSubscription

/**
 * What the profile played last of one kind of content, newest first.
 */
abstract class AbsRecentViewModel<T>(settingsRepository: SettingsRepository) : AbsViewModel(settingsRepository) {

    /**
     * Created on first access, whether that comes from getRecent or from an observer reading
     * resultLiveData.
     */
    private val _resultLiveData by lazy { MutableStateLiveData<List<T>>() }
    val resultLiveData: StateLiveData<List<T>> get() = _resultLiveData

    fun getRecent() {
        launchWithSubscription(_resultLiveData) { loadRecent() }
    }

    protected abstract suspend fun loadRecent(): StatefulData<List<T>>
}
