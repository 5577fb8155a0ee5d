/*
 * Logs in through UserRepository and, only when that succeeds with non-null data, passes the same
 * request to the next LoginHandler in the chain.
 */
package io.norvaza.core.utils

import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.isSuccess
import io.norvaza.data.entity.ServiceInfo

class LoginByDomainHandler(
    private val userRepository: UserRepository,
    private val nextLoginHandler: LoginHandler?
) : LoginHandler {

    override suspend fun handle(request: LoginRequest): StatefulData<ServiceInfo> {
        val data = userRepository.login(request.credentials, request.isRedirect)
        return nextLoginHandler?.takeIf {
            data.isSuccess && data.data != null
        }?.let {
            val nextData = it.handle(request)
            // A UserWasLoggedError from the next handler keeps this handler's successful result.
            // Any other result from it, success or failure, replaces it.
            if (nextData.error is DataErrorType.UserWasLoggedError) {
                data
            } else {
                nextData
            }
        } ?: data
    }
}
