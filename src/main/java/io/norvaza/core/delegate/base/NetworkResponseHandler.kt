package io.norvaza.core.delegate.base

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * Turns a server answer into the data or the error it stands for.
 */
interface NetworkResponseHandler {
    fun <T : Any> handleResponse(response: NetworkResponse<T, ResponseError>): StatefulData<T>
}
