/*
 * A login chain step that first resolves the remote domain. It tries the service URL, and the
 * fallback URL if that errors. Only on success does the request pass to the next handler. Any
 * error becomes RemoteDomainError, which CheckUseConfBucketDomainHandler answers by logging in
 * through the user's domain.
 */
package io.norvaza.core.utils

import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.isError
import io.norvaza.core.statelivedata.state.isSuccess
import io.norvaza.data.entity.ServiceInfo

class GetDomainHandler(
    private val userRepository: UserRepository,
    private val nextLoginHandler: LoginHandler,
) : LoginHandler {
    override suspend fun handle(request: LoginRequest): StatefulData<ServiceInfo> {
        val remoteDomainResponse = getRemoteDomain(
            serviceUrl = request.serviceUrl,
            fallbackServiceUrl = request.fallbackServiceUrl,
        )

        return if (remoteDomainResponse.isSuccess) {
            nextLoginHandler.handle(request)
        } else {
            if (remoteDomainResponse.isError) {
                StatefulData.error(DataErrorType.RemoteDomainError)
            } else {
                // Any state that is neither success nor error is passed on with its state and
                // error. The data is always null, because a String payload cannot fill
                // ServiceInfo.
                StatefulData(
                    state = remoteDomainResponse.state,
                    data = remoteDomainResponse.data?.let { null },
                    error = remoteDomainResponse.error,
                )
            }
        }
    }

    private suspend fun getRemoteDomain(
        serviceUrl: String?,
        fallbackServiceUrl: String?,
    ): StatefulData<String> {
        val domainResponse = userRepository.getRemoteDomain(serviceUrl)

        // Only an error triggers the fallback, and the fallback's result is returned as it is,
        // even when it fails too.
        return if (domainResponse.isError) {
            userRepository.getRemoteDomain(fallbackServiceUrl)
        } else {
            domainResponse
        }
    }
}
