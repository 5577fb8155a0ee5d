// Stand-in for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), because no registry
// serves it. A Retrofit call adapter for `suspend` functions that return NetworkResponse<S, E>.
package com.haroldadmin.cnradapter

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit asks a `suspend` function's adapter for Call<NetworkResponse<S, E>>; the adapted call
 * never fails: 2xx gives Success, another code ServerError with the error body converted to E by the
 * Retrofit's converters, an IOException NetworkError and any other failure UnknownError.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // A Retrofit whose converters cannot read E (e.g. scalars only) still reports the code.
        val errorConverter = runCatching { retrofit.responseBodyConverter<Any>(errorType, annotations) }.getOrNull()
        return NetworkResponseCallAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseCallAdapter<S, E>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>?
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, successType, errorConverter)
}

private class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>?
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromFailure(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val result = try {
            fromResponse(delegate.execute())
        } catch (t: Throwable) {
            fromFailure(t)
        }
        return Response.success(result)
    }

    private fun fromResponse(response: Response<S>): NetworkResponse<S, E> {
        if (!response.isSuccessful) {
            // An error body that is empty or not in E's format still reports the code.
            val errorBody = response.errorBody()
                ?.takeIf { it.contentLength() != 0L }
                ?.let { body -> runCatching { errorConverter?.convert(body) }.getOrNull() }
            return NetworkResponse.ServerError(errorBody, response.code())
        }
        val body = response.body()
        @Suppress("UNCHECKED_CAST")
        return when {
            body != null -> NetworkResponse.Success(body)
            // Retrofit skips the converter for 204/205, so an empty Unit answer arrives as null.
            successType == Unit::class.java -> NetworkResponse.Success(Unit as S)
            else -> NetworkResponse.UnknownError(IllegalStateException("HTTP ${response.code()} without a body"))
        }
    }

    private fun fromFailure(t: Throwable): NetworkResponse<S, E> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
