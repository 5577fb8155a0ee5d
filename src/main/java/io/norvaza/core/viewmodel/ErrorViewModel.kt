/*
 * Backs an error screen by exposing account, link and branding values from repositories, retrying
 * login with the stored credentials, and turning incoming errors into the event that observers
 * receive. When the VPN warning setting is on, handleError may swap network-type errors for a
 * region error.
 */
package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.LinkRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.liveevent.LiveEvent
import io.norvaza.core.liveevent.MutableLiveEvent
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.BrandingInfo
import io.norvaza.data.entity.Credentials

import javax.inject.Inject

import timber.log.Timber

class ErrorViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    private val loginByRemoteDomainUseCase: LoginByRemoteDomainUseCase,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /**
     * Created lazily on first access through either this field or errorLiveData.
     */
    private val _errorLiveData by lazy { MutableLiveEvent<DataErrorType>() }
    val errorLiveData : LiveEvent<DataErrorType> get() = _errorLiveData

    /**
     * Read once at construction, as is isTrialAccount. In contrast, isLoggedIn, m3uLink and
     * credentials query their repositories on every access.
     */
    val brandingInfo: BrandingInfo? = userRepository.brandingInfo
    val isTrialAccount = settingsRepository.isTrialAccount()
    val isLoggedIn get() = userRepository.loginState == UserRepository.LoginState.LOGGED_SERVICE
    val m3uLink get() = linkRepository.getM3uLink()
    val credentials: Credentials? get() = userRepository.credentials
    /**
     * Reads and writes go straight to settingsRepository, and handleError checks this value on
     * each call.
     */
    var showVpnWarning: Boolean
        get() = settingsRepository.showVpnWarning
        set(value) {
            settingsRepository.showVpnWarning = value
        }

    fun refreshToken() {
        // Without stored credentials, no login is attempted. When a login does run, its result is
        // only logged.
        credentials?.let { credentialsModel ->
            launchWithErrorHandler {
                loginByRemoteDomainUseCase(
                    credentialsModel,
                    settingsRepository.useConfBucket,
                    userRepository.loadService(),
                    true
                ).let { Timber.d(it.toString()) }
            }
        }
    }

    // Network-type errors are reported as a region error when the current network looks problematic
    fun handleError(error: DataErrorType) {
        launchWithSubscription(_errorLiveData) {
            // With the warning off, every error is passed through unchanged.
            if (!showVpnWarning) {
                error
            } else {
                when (error) {
                    is DataErrorType.HostError, is DataErrorType.TimeoutError, is DataErrorType.UnknownError -> {
                        // A null from getProblematicNetwork counts as not problematic. For
                        // example, with the warning on, a TimeoutError becomes RegionError on a
                        // problematic network but stays a TimeoutError otherwise.
                        if (NetworkUtils.getProblematicNetwork() == true) DataErrorType.RegionError else error
                    }
                    else -> error
                }
            }
        }
    }
}
