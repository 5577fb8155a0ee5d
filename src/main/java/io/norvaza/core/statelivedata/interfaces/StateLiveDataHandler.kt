package io.norvaza.core.statelivedata.interfaces

import io.norvaza.core.error.DataErrorType

/**
 * A screen that shows the loading and error states of the StateLiveData it observes.
 */
interface StateLiveDataHandler {
    fun handleLoading(isLoading: Boolean)
    fun handleError(error: DataErrorType)
}
