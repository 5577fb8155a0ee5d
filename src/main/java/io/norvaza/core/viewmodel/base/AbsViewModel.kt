package io.norvaza.core.viewmodel.base

import androidx.lifecycle.ViewModel
import io.norvaza.core.datasource.repository.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Base of the app's view models: the settings every screen reads, and the dispatchers that the
 * component sets after construction (AbsViewModel_MembersInjector), so they are not yet set while a
 * subclass constructor runs.
 */
abstract class AbsViewModel(val settingsRepository: SettingsRepository) : ViewModel() {

    @Inject
    lateinit var dispatchers: Dispatchers

    protected val dispatcherIO: CoroutineDispatcher
        get() = dispatchers.IO
}
