package io.norvaza.core.delegate.base

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.FlowState

/**
 * Runs the action that fits a FlowState: the first load for the initial state, then loading,
 * the data, or the error.
 */
interface HandlerStateDelegate {
    fun <T : Any> handleState(
        state: FlowState<T>,
        initAction: () -> Unit,
        successAction: (response: T) -> Unit,
        loadingAction: () -> Unit = {},
        error: (error: DataErrorType) -> Unit = {},
    )
}
