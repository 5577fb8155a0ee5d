package io.norvaza.core.viewmodel.details

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.stateflow.DetailsFlowState
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.interfaces.Identifiable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A details screen: the item loaded in full by its id, and the screen's state in detailsFlow.
 */
abstract class AbsDetailsViewModel<T : Identifiable>(settingsRepository: SettingsRepository) :
    AbsViewModel(settingsRepository) {

    protected val _detailsFlow = MutableStateFlow(DetailsFlowState())
    val detailsFlow: StateFlow<DetailsFlowState> = _detailsFlow.asStateFlow()

    /**
     * Loads [item] in full; ignoreCache asks the server rather than the stored copy.
     */
    fun update(item: T, ignoreCache: Boolean): Job = launchWithErrorHandler {
        requestUpdate(item.id, ignoreCache)
    }

    protected abstract suspend fun requestUpdate(id: String, fetch: Boolean)
}
