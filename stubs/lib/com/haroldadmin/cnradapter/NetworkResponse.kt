// Stand-in for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), because no registry
// serves it. Only the members that the app calls: the four outcomes of a call and what each carries.
package com.haroldadmin.cnradapter

/**
 * The outcome of a Retrofit call wrapped by [NetworkResponseAdapterFactory]: S is the type of a 2xx
 * body, E the type of an error body.
 */
sealed class NetworkResponse<out S, out E> {

    /** A 2xx answer with its converted body. */
    class Success<out S, out E>(val body: S) : NetworkResponse<S, E>()

    /** A non-2xx answer; body is the error body converted to E, null when empty or unreadable. */
    class ServerError<out S, out E>(val body: E?, val code: Int?) : NetworkResponse<S, E>()

    /** The request failed on the way (no connection, unknown host, time-out, TLS failure...). */
    class NetworkError<out S, out E>(val error: java.io.IOException) : NetworkResponse<S, E>()

    /** Anything else, e.g. a 2xx body that could not be converted. */
    class UnknownError<out S, out E>(val error: Throwable) : NetworkResponse<S, E>()
}
