package io.norvaza.core.stateflow

import io.norvaza.core.error.DataErrorType

/**
 * One state of a screen's data as a StateFlow carries it: nothing asked yet, loading, the data,
 * or an error.
 */
sealed class FlowState<out T> {
    object Initial : FlowState<Nothing>()
    object Loading : FlowState<Nothing>()
    data class Success<out T>(val data: T) : FlowState<T>()
    data class Error(val error: DataErrorType) : FlowState<Nothing>()
}
