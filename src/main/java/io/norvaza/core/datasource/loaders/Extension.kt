/*
 * Translates network adapter responses into the app's error types and StatefulData. Server errors
 * are classified by HTTP status code and network failures by exception type, and toStatefulData
 * sends each response variant to the matching mapper.
 */
package io.norvaza.core.datasource.loaders

import com.haroldadmin.cnradapter.NetworkResponse

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

fun NetworkResponse.ServerError<*, ResponseError>.mapError(): DataErrorType {
    // A missing status code is treated as 500, so a null code lands in the ServerError branch.
    val code = this.code ?: 500

    fun getApiErrorType(): DataErrorType {
        return when {
            // The 5xx range is checked first, codes 400, 401 and 402 get auth subtypes, and any
            // other code, e.g. 404 or 302, becomes ApiError.
            code in 500..599 -> DataErrorType.ServerError(message = body?.message, code = code)
            code == 400 -> {
                DataErrorType.AuthError.WrongCredentialsError(message = body?.message, code = code)
            }
            code == 401 -> {
                DataErrorType.AuthError.ExpiredTokenError(message = body?.message, code = code)
            }
            // Only the 402 branch reads body.data.retailWebsite; a null body or null data gives
            // null.
            code == 402 -> {
                DataErrorType.AuthError.ExpiredSubscriptionError(
                    message = body?.message,
                    code = code,
                    retailWebsite = body?.data?.retailWebsite
                )
            }
            else -> {
                DataErrorType.ApiError(message = body?.message, code = code)
            }
        }
    }

    return getApiErrorType()
}

/**
 * Exceptions other than the three listed are wrapped unchanged in UnknownError.
 */
fun NetworkResponse.NetworkError<*, ResponseError>.mapError(): DataErrorType {
    return when (val error = error) {
        is UnknownHostException -> DataErrorType.HostError
        is SocketTimeoutException -> DataErrorType.TimeoutError
        is SSLHandshakeException -> DataErrorType.CertificateError
        else -> DataErrorType.UnknownError(error)
    }
}


/**
 * Success passes body through as is, so the result type is nullable.
 */
fun <T> NetworkResponse<T, ResponseError>.toStatefulData(): StatefulData<T?> {
    return when (this) {
        is NetworkResponse.Success -> StatefulData.success(body)
        is NetworkResponse.NetworkError -> StatefulData.error(mapError())
        is NetworkResponse.ServerError -> StatefulData.error(mapError())
        is NetworkResponse.UnknownError -> StatefulData.error(DataErrorType.UnknownError(error))
    }
}
