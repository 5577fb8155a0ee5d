/*
 * Implements HandlerStateDelegate by running the one callback that matches the kind of FlowState.
 */
package io.norvaza.core.delegate.implementation

import io.norvaza.core.delegate.base.HandlerStateDelegate
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.FlowState

class HandlerStateDelegateImpl : HandlerStateDelegate {

    override fun <T : Any> handleState(
        state: FlowState<T>,
        initAction: () -> Unit,
        successAction: (response: T) -> Unit,
        loadingAction: () -> Unit,
        error: (error: DataErrorType) -> Unit,
    ) {
        // Success passes state.data and Error passes state.error. Loading and error default to
        // doing nothing when they are called through the interface.
        when (state) {
            is FlowState.Initial -> initAction()
            is FlowState.Loading -> loadingAction()
            is FlowState.Success -> successAction(state.data)
            is FlowState.Error -> error(state.error)
        }
    }
}
