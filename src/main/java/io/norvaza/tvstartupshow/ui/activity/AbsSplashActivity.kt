package io.norvaza.tvstartupshow.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import io.norvaza.core.datasource.parser.CredentialsParser
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.datasource.repository.UserRepository.LoginState
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LocaleUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.viewmodel.SplashViewModel
import io.norvaza.core.viewmodel.UpdateViewModel
import io.norvaza.data.entity.BrandingInfo
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.showDeleteDebugDialog

/**
 * Splash screen displayed on Startup.
 */
abstract class AbsSplashActivity : AbsActivity(R.layout.activity_splash, false) {

    companion object {
        private const val LOADING_DELAY = 1_000L // 1 Sec
        /**
         * Matches the uninstall result in onActivityResult to the request made in deleteDebugApp.
         */
        private const val DELETE_REQUEST_CODE = 69
    }

    protected val viewModel: SplashViewModel by viewModels { appViewModelFactory }
    private val updateViewModel: UpdateViewModel by viewModels { appViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        val debugPackage = "com.example.streamtv".replace("androidtv", "android") + ".debug.tv"
        // The startup flow waits while the debug package is installed; both dialog outcomes lead
        // on to update().
        if (isInstalled(debugPackage)) {
            tryToDelete(debugPackage)
        } else {
            update()
        }
    }

    private fun tryToDelete(debugPackage: String) {
        showDeleteDebugDialog(this, { deleteDebugApp(debugPackage) }, { update()})
    }

    private fun deleteDebugApp(debugPackage: String) {
        val deleteIntent = Intent(Intent.ACTION_DELETE)
        deleteIntent.data = Uri.parse("package:$debugPackage")
        startActivityForResult(deleteIntent, DELETE_REQUEST_CODE)
    }

    /**
     * Any exception from the lookup, including an unknown package, counts as not installed.
     */
    private fun isInstalled(applicationId: String): Boolean {
        return try {
            packageManager.getPackageInfo(applicationId, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs whatever the result code is, so the splash continues whether the uninstall was
        // confirmed or cancelled.
        if (requestCode == DELETE_REQUEST_CODE) {
            update()
        }
    }

    /**
     * Init [SplashViewModel].
     * Applies the stored locale and observes the auth result.
     */
    @CallSuper
    protected open fun initViewModel() {
        // The locale is applied before auth is observed, so later screens start in the stored
        // language.
        LocaleUtils.updateLocale(::setLanguage, viewModel.locale)
        viewModel.auth.handle(
            this, { onAuthorized(it.brandingInfo) },
            {
                updateViewModel.updateLatestVersion("241012") {
                    navigateToLogin(true)
                }
            }
        )
    }

    /**
     * Check the latest app version after a delay, then continue the splash.
     */
    @CallSuper
    protected open fun update() {
        // Launch after a delay
        launchWithDelay(LOADING_DELAY) {
            updateViewModel.updateLatestVersion("241012") {
                proceed(loginState = viewModel.loginState, data = viewModel.brandingInfo)
            }
        }
    }

    /**
     * Decide what to do depending on the login state returned.
     * Whether it is [UserRepository.LoginState.LOGGED_SERVICE], [UserRepository.LoginState.LOGGED_LINK],
     * or any other state.
     *
     * @param loginState state of the preselected user.
     * @param data what was fetched from the server, if anything.
     */
    private fun proceed(loginState: LoginState, data: BrandingInfo?) {
        when (loginState) {
            LoginState.LOGGED_LINK -> navigateToLinkActivity()
            LoginState.LOGGED_SERVICE -> handleLoggedServiceState(data)
            else -> navigateToLogin(false)
        }
    }

    /**
     * Navigate to the link activity
     */
    private fun navigateToLinkActivity() {
        NavigationUtils.gotoLinkActivity(this)
        finish()
    }

    /**
     * Handle when the login state is [LoginState.LOGGED_SERVICE],
     * which means a user is already logged in.
     *
     * @param data what was fetched from the server, if anything.
     */
    private fun handleLoggedServiceState(data: BrandingInfo?) {
        // With no stored link, the token refresh gets a null service.
        val service = viewModel.m3Link?.let { CredentialsParser.parseService(it) }
        if (data != null) {
            if (NetworkUtils.isConnected(this)) {
                // The outcome arrives through the auth observer set in initViewModel, not here.
                viewModel.refreshToken(service)
            } else {
                // Offline, the stored branding is used without refreshing the token.
                onAuthorized(data)
            }
        } else {
            // A logged-in state with no stored branding is sent back to login as logged out.
            navigateToLogin(true)
        }
    }

    /**
     * Navigate to the login screen with the stored link and credentials.
     */
    private fun navigateToLogin(loggedOut: Boolean) {
        NavigationUtils.gotoLogin(this, viewModel.m3Link, viewModel.credentials, loggedOut)
        // Every navigation finishes the splash, so Back never returns to it.
        finish()
    }

    /**
     * Navigate to ProfilesScreen after updating the branding.
     *
     * @param brandingInfo branding of the authorized service.
     */
    private fun onAuthorized(brandingInfo: BrandingInfo) {
        BrandingUtils.init(brandingInfo)
        NavigationUtils.goToProfilesScreen(this)
        finish()
    }
}
