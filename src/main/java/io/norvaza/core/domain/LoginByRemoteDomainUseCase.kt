package io.norvaza.core.domain

import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.CheckUseConfBucketDomainHandler
import io.norvaza.core.utils.GetDomainHandler
import io.norvaza.core.utils.LoginByDomainHandler
import io.norvaza.core.utils.LoginRequest
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo
import javax.inject.Inject
import javax.inject.Named

/**
 * Logs in on the account's service: with the config bucket on, the service is looked up for the
 * account at the domain URL (then at its fallback) and the login goes there; when the lookup
 * fails, or with the bucket off, the login goes to the user's own domain.
 */
class LoginByRemoteDomainUseCase @Inject constructor(
    @Named(WebServiceModule.DOMAIN_URL) private val domainUrl: String,
    @Named(WebServiceModule.FALLBACK_DOMAIN_URL) private val fallbackDomainUrl: String,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(
        credentials: Credentials,
        useConfBucket: Boolean,
        userDomain: String?,
        isRedirect: Boolean
    ): StatefulData<ServiceInfo> {
        // The lookup names the account by these credentials.
        userRepository.credentials = credentials
        val loginHandler = CheckUseConfBucketDomainHandler(
            userRepository,
            GetDomainHandler(userRepository, LoginByDomainHandler(userRepository, null))
        )
        return loginHandler.handle(
            LoginRequest(credentials, domainUrl, fallbackDomainUrl, userDomain, useConfBucket, isRedirect)
        )
    }
}
