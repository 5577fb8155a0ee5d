/*
 * Models the kinds of failure a data operation can report as a closed hierarchy, so a when over it
 * can be exhaustive. Cases carrying details are classes, and cases with nothing to report are
 * singleton objects compared by identity. Authentication failures form a nested sealed subgroup
 * that shares message, code and retail website fields.
 */
package io.norvaza.core.error

sealed class DataErrorType {

    data class ServerError(val message: String?, val code: Int) :
        DataErrorType()

    data class UnknownError(val throwable: Throwable? = null) : DataErrorType()

    data class DatabaseError(val throwable: Throwable? = null) : DataErrorType()

    object ConnectionError : DataErrorType()
    object HostError : DataErrorType()
    object EmptyDatabaseError : DataErrorType()
    object TimeoutError : DataErrorType()
    object CertificateError : DataErrorType()
    object RegionError : DataErrorType()
    object RemoteDomainError : DataErrorType()
    object UserWasLoggedError : DataErrorType()

    /**
     * Only ExpiredSubscriptionError passes a retail website on; the other two subclasses leave it
     * null.
     */
    sealed class AuthError(
        val message: String? = null,
        val code: Int? = null,
        val retailWebsite: String? = null
    ) : DataErrorType() {

        /**
         * Plain classes rather than data classes, so two instances with equal fields are not
         * equal.
         */
        class WrongCredentialsError(message: String? = null, code: Int? = null) :
            AuthError(message, code)

        class ExpiredTokenError(message: String? = null, code: Int? = null) :
            AuthError(message, code)

        class ExpiredSubscriptionError(
            message: String? = null,
            code: Int? = null,
            retailWebsite: String? = null
        ) : AuthError(message, code, retailWebsite)
    }

    data class ApiError(val message: String? = null, val code: Int? = null) : DataErrorType()
}
