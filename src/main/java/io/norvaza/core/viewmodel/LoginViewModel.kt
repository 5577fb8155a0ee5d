package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo
import javax.inject.Inject

/**
 * Logs in with an account: the service is looked up by the credentials (or given by an M3U link),
 * and the login's result is published in loginLiveData.
 */
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val loginByRemoteDomainUseCase: LoginByRemoteDomainUseCase,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    private val _loginLiveData by lazy { MutableStateLiveData<ServiceInfo>() }
    val loginLiveData: StateLiveData<ServiceInfo> get() = _loginLiveData

    var loginState: UserRepository.LoginState
        get() = userRepository.loginState
        set(value) {
            userRepository.loginState = value
        }

    var useConfBucket: Boolean
        get() = settingsRepository.useConfBucket
        set(value) {
            settingsRepository.useConfBucket = value
        }

    /**
     * service is the one an M3U link names; without it the service is looked up by the account.
     */
    fun loginWithRemoteDomain(credentials: Credentials, isRedirect: Boolean, service: String? = null) {
        launchWithSubscription(_loginLiveData) {
            loginByRemoteDomainUseCase(credentials, settingsRepository.useConfBucket, service, isRedirect)
        }
    }

    fun saveService(service: String) {
        userRepository.saveService(service)
    }
}
