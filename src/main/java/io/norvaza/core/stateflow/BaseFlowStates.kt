package io.norvaza.core.stateflow

import io.norvaza.core.error.DataErrorType

/**
 * The states a screen's flow goes through; each screen adds its own results.
 */
open class BaseFlowStates {
    object InitialState : BaseFlowStates()
    object Loading : BaseFlowStates()

    /**
     * data is what the failed load still gave, if anything.
     */
    data class Error<T>(val error: DataErrorType, val data: T?) : BaseFlowStates()
}
