/*
 * Sets up a session at startup. On creation it logs out of the user and link repositories unless
 * saveLogin is set. It exposes timezone, locale, link and session values read from the
 * repositories. refreshToken logs in again with the stored credentials and publishes the resulting
 * ServiceInfo through auth.
 */
package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.LinkRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.ServiceInfo

import java.util.Locale

import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val linkRepository: LinkRepository,
    private val loginByRemoteDomainUseCase: LoginByRemoteDomainUseCase,
    settingsRepository: SettingsRepository,
) : AbsViewModel(settingsRepository) {

    /**
     * Mutable holder that refreshToken fills through launchWithSubscription; outside code only
     * sees it through the read-only auth.
     */
    private val _auth by lazy { MutableStateLiveData<ServiceInfo>() }
    val auth: StateLiveData<ServiceInfo> get() = _auth

    /**
     * The setter copies each assignment into settingsRepository, but the getter returns only this
     * local field, which starts at 0.
     */
    var defaultTimeZone: Int = 0
        set(value) {
            field = value
            settingsRepository.defaultTimeZone = value
        }
    /**
     * These getters query the repositories on every access, so each read reflects the current
     * stored values.
     */
    val timeZone get() = TimeUtils.getTimeZone(settingsRepository.timeZone)
    val locale
        get() = settingsRepository.appLanguage.let {
            // A blank language code gives null instead of a Locale.
            if (it.code.isNotBlank()) Locale(it.code)
            else null
        }
    val m3Link get() = linkRepository.getM3uLink()

    val loginState get() = userRepository.loginState

    val credentials get() = userRepository.credentials
    val brandingInfo get() = userRepository.brandingInfo

    init {
        // Runs once per instance; the two logouts run in order inside one coroutine, and
        // launchWithErrorHandler handles any failure.
        if (!settingsRepository.saveLogin) {
            launchWithErrorHandler {
                userRepository.logout()
                linkRepository.logout()
            }
        }
    }

    fun refreshToken(userDomain: String?) {
        // With no stored credentials nothing is launched and auth is not updated; a null or empty
        // userDomain falls back to userRepository.loadService().
        credentials?.let { credentialsData ->
            val service = if (userDomain.isNullOrEmpty()) userRepository.loadService()
            else userDomain
            // The use case's result, or its failure, is delivered to _auth by
            // launchWithSubscription.
            launchWithSubscription(_auth) {
                loginByRemoteDomainUseCase(credentialsData, settingsRepository.useConfBucket, service, true)
            }

        }
    }
}
