/*
 * Base TV fragment that ties Dagger injection, a loading dialog, error dialogs and focus handling
 * into the fragment lifecycle. Injection runs in onAttach, before errorViewModel, which is built
 * by the injected factory, is first used in onViewCreated. Errors given to handleError pass
 * through ErrorViewModel's LiveData and come back to handleCheckedError, which picks a dialog on
 * the host activity. Subclasses supply initViewModels and initViews, which run after the error
 * observer is registered.
 */
package io.norvaza.tvcoreui.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import io.norvaza.core.di.actions.mobile.GoToLoginAction
import io.norvaza.core.di.viewmodel.AppViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.interfaces.StateLiveDataHandler
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.tvcoreui.ActivityComponentViewModel
import io.norvaza.tvcoreui.utils.ErrorDialog
import io.norvaza.tvcoreui.utils.FragmentTransactionUtils
import io.norvaza.tvcoreui.utils.LoadingDialog
import javax.inject.Inject

abstract class AbsFragment(
    @LayoutRes contentLayoutId: Int,
    var showLoading: Boolean = true,
    private val shouldFocusSpinner: Boolean = true,
    private val destroyLoadingDialog: Boolean = true
) : Fragment(contentLayoutId), StateLiveDataHandler {

    var isBackPressed = false

    /**
     * The setter pushes the value into each child AbsFragment, whose own setter does the same, so
     * every nested level follows the parent's position.
     */
    var stackPosition: StackPosition = StackPosition.TOP
        set(value) {
            field = value
            // Propagate the position to nested fragments as well
            childFragmentManager.fragments.forEach { fragment ->
                (fragment as? AbsFragment)?.let { absFragment ->
                    absFragment.stackPosition = stackPosition
                }
            }
        }

    @Inject
    lateinit var appViewModelFactory: AppViewModelFactory
    @Inject
    lateinit var goToLoginAction: GoToLoginAction

    private val activityComponentViewModel: ActivityComponentViewModel by activityViewModels()
    private val errorViewModel: ErrorViewModel by viewModels { appViewModelFactory }

    private var loadingDialog: LoadingDialog? = null
    private var focusSpinnerController: FocusSpinnerController? = null

    /**
     * True only when recreated from saved state, because onSaveInstanceState always writes true; a
     * fresh instance has no bundle and stays false.
     */
    protected var isRestore: Boolean = false

    private var authErrorOccurred = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must come before any use of errorViewModel, because its factory is the lateinit
        // appViewModelFactory that is filled here.
        activityComponentViewModel.daggerComponent.inject(this)
        // This is null when the host activity does not implement FocusSpinnerController, and every
        // later use is null-safe.
        focusSpinnerController = activity as? FocusSpinnerController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { isRestore = it.getBoolean(KEY_RESTORE_STATE) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()

        loadingDialog = LoadingDialog

        // The observer is registered before initViewModels, so errors raised during subclass setup
        // already reach handleCheckedError; it is tied to viewLifecycleOwner and stops when the
        // view is destroyed.
        errorViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            handleCheckedError(error)
        }

        initViewModels()
        initViews()

        // Focus is normalized across the parent's fragments only after recreation from saved
        // state.
        if (isRestore) {
            FragmentTransactionUtils.normalizeFocus(parentFragmentManager)
        }
    }

    override fun onStart() {
        super.onStart()
        isBackPressed = false

        // Reassigned because onStop clears it when destroyLoadingDialog is true.
        loadingDialog = LoadingDialog
        focusSpinnerController?.shouldFocusSpinner = shouldFocusSpinner
    }

    override fun onStop() {
        super.onStop()
        if (destroyLoadingDialog) {
            loadingDialog?.destroyDialog()
            loadingDialog = null
        }
        // Puts back the default of true, so the next fragment sees true until its own onStart
        // overrides it.
        focusSpinnerController?.shouldFocusSpinner = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RESTORE_STATE, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (destroyLoadingDialog) {
            loadingDialog?.destroyDialog()
            loadingDialog = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        focusSpinnerController = null
    }

    open fun onBackPressed() {
        isBackPressed = true
    }

    protected abstract fun initViewModels()

    protected abstract fun initViews()

    /**
     * The dialog shows only when isLoading and showLoading are both true; any other combination
     * dismisses it, for example isLoading true with showLoading false. Nothing happens while
     * detached, when context is null.
     */
    override fun handleLoading(isLoading: Boolean) {
        context?.let {
            if (isLoading && showLoading) {
                loadingDialog?.showLoadingDialog(it)
            } else {
                loadingDialog?.destroyDialog()
            }
        }
    }

    override fun handleError(error: DataErrorType) {
        context?.let { context ->
            when {
                // No network overrides the reported error: a failed request made while offline is
                // shown as ConnectionError.
                !NetworkUtils.isConnected(context) -> errorViewModel.handleError(DataErrorType.ConnectionError)
                else -> errorViewModel.handleError(error)
            }
        }
    }

    /**
     * The host activity must be an AbsActivity for the casts below. A CertificateError shows no
     * dialog at all.
     */
    protected open fun handleCheckedError(error: DataErrorType) {
        context?.let {
            when (error) {
                is DataErrorType.CertificateError -> return
                is DataErrorType.RegionError -> {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(it, error) {
                        // When the dialog is dismissed, the VPN warning flag on the ViewModel is
                        // cleared.
                        errorViewModel.showVpnWarning = false
                    }
                }
                is DataErrorType.AuthError.ExpiredSubscriptionError -> {
                    (activity as AbsActivity).errorDialog?.showExpiredSubscriptionError(it, error) {
                        // Sends the user to login with the stored link and credentials, then
                        // finishes the current activity.
                        goToLoginAction.navigate(it, errorViewModel.m3uLink, errorViewModel.credentials)
                        activity?.finish()
                    }
                }
                is DataErrorType.AuthError.ExpiredTokenError -> {
                    (activity as AbsActivity).errorDialog?.showExpiredTokenErrorDialog(it, error) {
                        goToLoginAction.navigate(it, errorViewModel.m3uLink, errorViewModel.credentials)
                        activity?.finish()
                    }
                }
                else -> {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(it, error)
                }
            }
        }
    }

    enum class StackPosition {
        TOP, MIDDLE, BOTTOM
    }

    companion object {
        private const val KEY_RESTORE_STATE = "KEY_RESTORE_STATE"
    }
}
