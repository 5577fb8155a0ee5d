/*
 * A NetworkResponseHandler that passes a successful body to StatefulData.success and turns every
 * other response into StatefulData.error.
 */
package io.norvaza.core.delegate.implementation

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.toStatefulData
import io.norvaza.core.delegate.base.NetworkResponseHandler
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData

class ChangelogResponseHandlerImpl : NetworkResponseHandler {

    /**
     * A failure reuses the error mapping of toStatefulData. If that gives no error, UnknownError
     * is used, so a failure always ends as an error state.
     */
    override fun <T : Any> handleResponse(response: NetworkResponse<T, ResponseError>): StatefulData<T> =
        when (response) {
            is NetworkResponse.Success -> StatefulData.success(response.body)
            else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
        }
}
