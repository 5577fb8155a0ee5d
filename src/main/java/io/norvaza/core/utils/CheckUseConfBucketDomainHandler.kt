/*
 * A step in a chain of login handlers. If the request does not use the config bucket, it logs in
 * straight through the user's own domain. Otherwise it defers to the next handler. It retries with
 * the user's domain only when that handler reports a remote-domain error.
 */
package io.norvaza.core.utils

import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo

class CheckUseConfBucketDomainHandler(
    private val userRepository: UserRepository,
    private val nextLoginHandler: LoginHandler,
) : LoginHandler {
    override suspend fun handle(request: LoginRequest): StatefulData<ServiceInfo> {
        return if (!request.useConfBucket) {
            loginByLink(request.credentials, request.isRedirect, request.userDomain)
        } else {
            nextLoginHandler.handle(request).run {
                // Fall back to the user's own domain when the remote domain could not be resolved
                if (this.error is DataErrorType.RemoteDomainError) {
                    loginByLink(request.credentials, request.isRedirect, request.userDomain)
                } else {
                    this
                }
            }
        }
    }

    private suspend fun loginByLink(
        credentials: Credentials,
        isRedirect: Boolean,
        userDomain: String?,
    ): StatefulData<ServiceInfo> {
        // A null or invalid host yields HostError without calling the repository. Otherwise the
        // domain is stored through saveService before login is attempted.
        return if (userDomain != null && userDomain.isHostValid()) {
            userRepository.saveService(userDomain)
            userRepository.login(credentials, isRedirect)
        } else {
            StatefulData.error(DataErrorType.HostError)
        }
    }
}
