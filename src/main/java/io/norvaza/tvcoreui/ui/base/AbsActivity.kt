/*
 * Base activity that hooks the localization delegate into creation, resources and resume, then
 * injects itself and routes every observed error to a dialog. The ErrorDialog is created in
 * onStart, dismissed in onStop and dropped in onDestroy, so alerts appear only while one exists.
 * Stopping with the screen off finishes the whole task.
 */
package io.norvaza.tvcoreui.ui.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import io.norvaza.core.di.actions.mobile.GoToLoginAction
import io.norvaza.core.di.viewmodel.AppViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.interfaces.TrialAccountInfoController
import io.norvaza.core.statelivedata.interfaces.StateLiveDataHandler
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.tvcoreui.ActivityComponentViewModel
import io.norvaza.tvcoreui.utils.ErrorDialog
import java.util.Locale
import javax.inject.Inject

abstract class AbsActivity(contentLayoutId: Int, var showLoading: Boolean = true) : AppCompatActivity(contentLayoutId),
    StateLiveDataHandler, OnLocaleChangedListener, TrialAccountInfoController {

    protected var isRestore = false

    @Inject
    lateinit var appViewModelFactory: AppViewModelFactory

    @Inject
    lateinit var goToLoginAction: GoToLoginAction

    private val componentViewModel by viewModels<ActivityComponentViewModel>()

    private val errorViewModel by viewModels<ErrorViewModel> { appViewModelFactory }

    var errorDialog: ErrorDialog? = null

    private val localizationDelegate by lazy { LocalizationActivityDelegate(this) }

    /**
     * Only ever set to true, so each activity instance tries a token refresh at most once.
     */
    private var authErrorOccurred = false

    val currentLanguage: Locale
        get() = localizationDelegate.getLanguage(this)

    override fun isTrialAccount(): Boolean {
        return errorViewModel.isTrialAccount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localizationDelegate.addOnLocaleChangedListener(this)
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because errorViewModel is built with the
        // lateinit appViewModelFactory and would throw if read uninitialized.
        componentViewModel.daggerComponent.inject(this)
        errorViewModel.errorLiveData.observe(this) { handleCheckedError(it) }
        // Marks that the activity was recreated from saved state rather than started fresh.
        if (savedInstanceState != null) {
            isRestore = true
        }
    }

    /**
     * Routing resources through the delegate makes lookups use the chosen language.
     */
    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    override fun onStart() {
        super.onStart()
        // A fresh dialog is made on every start, since onStop destroys the previous one.
        errorDialog = ErrorDialog()
    }

    override fun onResume() {
        super.onResume()
        localizationDelegate.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDialog = null
    }

    override fun onStop() {
        super.onStop()
        errorDialog?.destroyDialog()
        // Close the whole task once the screen has been turned off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!mPowerManager.isInteractive) {
                finishAffinity()
            }
        }
    }

    override fun handleLoading(isLoading: Boolean) {}

    override fun handleError(error: DataErrorType) {
        // With no network, any reported error is replaced by ConnectionError before it reaches the
        // view model.
        if (!NetworkUtils.isConnected(this)) {
            errorViewModel.handleError(DataErrorType.ConnectionError)
        } else {
            errorViewModel.handleError(error)
        }
    }

    override fun onBeforeLocaleChanged() {}

    override fun onAfterLocaleChanged() {}

    fun setLanguage(locale: Locale?) {
        // A null locale leaves the current language unchanged.
        if (locale != null) localizationDelegate.setLanguage(this, locale)
    }

    protected open fun handleCheckedError(error: DataErrorType) {
        // CertificateError produces no dialog here.
        when (error) {
            is DataErrorType.CertificateError -> {
            }
            is DataErrorType.AuthError -> {
                // First auth failure tries a token refresh, later ones send the user to login
                if (errorViewModel.isLoggedIn && !authErrorOccurred) {
                    authErrorOccurred = true
                    errorViewModel.refreshToken()
                } else {
                    // The dismissal callback opens login with the stored link and credentials,
                    // then closes this screen. With no dialog present, nothing is shown.
                    errorDialog?.showDataErrorAlert(this, error) {
                        goToLoginAction.navigate(this, errorViewModel.m3uLink, errorViewModel.credentials)
                        finish()
                    }
                }
            }
            is DataErrorType.RegionError -> {
                errorDialog?.showDataErrorAlert(this, error) {
                    // Dismissing the region alert turns off the VPN warning flag in the view
                    // model.
                    errorViewModel.showVpnWarning = false
                }
            }
            else -> {
                // All other error types get a plain alert with no callback.
                errorDialog?.showDataErrorAlert(this, error)
            }
        }
    }
}
