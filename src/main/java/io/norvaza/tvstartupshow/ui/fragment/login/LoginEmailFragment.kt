/*
 * A TV login screen that takes an email and a password, checks them for blank input and asks
 * LoginViewModel to log in with a remote domain. A successful result arrives as ServiceInfo
 * through loginLiveData. It then applies branding, saves the web service host, sets the login
 * state and opens the profiles screen, finishing the current activity. The arguments bundle built
 * by create() can prefill both fields and trigger an immediate login. Wrong-credential errors get
 * their own dialog, and other errors go to the base fragment.
 */
package io.norvaza.tvstartupshow.ui.fragment.login

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.viewmodel.LoginViewModel
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.setupInputField
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLoginKeyboardBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.showLoginErrorDialog

class LoginEmailFragment : AbsFragment(R.layout.fragment_login_keyboard) {
    private val binding: FragmentLoginKeyboardBinding by viewBinding(FragmentLoginKeyboardBinding::bind)

    private val viewModel: LoginViewModel by viewModels { appViewModelFactory }

    /**
     * Reads the argument anew on each access; a missing bundle, a missing key or a value that is
     * not Credentials all give null, so nothing is prefilled.
     */
    private val credentials: Credentials?
        get() {
            val extra = arguments?.getSerializable(CREDENTIALS_ARG)
            return if (extra is Credentials) {
                extra
            } else null
        }

    /**
     * A missing bundle or key falls back to false, so auto-login happens only when requested.
     */
    private val shouldLogin: Boolean
        get() {
            return arguments?.getBoolean(SHOULD_LOGIN_ARG) ?: false
        }

    override fun initViewModels() {
        // The value delivered by loginLiveData is the ServiceInfo that onLogin uses to finish the
        // login flow.
        viewModel.loginLiveData.handle(this, {
            onLogin(it)
        })
    }

    override fun initViews() {
        // Fields are filled only when credentials were passed, and auto-login also needs
        // shouldLogin; even then login() still runs its blank checks before calling the view
        // model.
        credentials?.let { credentials ->
            binding.textLogin.setText(credentials.name)
            binding.textPassword.setText(credentials.password)
            if (shouldLogin) {
                login(credentials)
            }
        }

        setupFrames()
        setupInputFields()
        with(binding.loginButton) {
            // The button's background switches between the accent and white rounded drawables as
            // it gains and loses focus.
            applyFocusWithShadow(ambientShadowColor = ContextCompat.getColor(context, R.color.colorAccent)) { _, hasFocus ->
                background = ContextCompat.getDrawable(context, if (hasFocus) R.drawable.accent_color_rounded_background else R.drawable.white_rounded_background)
            }
            setOnClickListener {
                // The field text is read at click time, so edits made after a prefill are what
                // gets submitted.
                login(Credentials(binding.textLogin.text.toString(), binding.textPassword.text.toString()))
            }
        }
        // Focus starts on the email field so D-pad navigation begins at the top of the form.
        binding.textLogin.requestFocus()
    }

    /**
     * Only wrong-credential errors get the dedicated dialog, which receives the typed login and
     * password. If the activity is not an AbsActivity, or has no errorDialog, nothing is shown for
     * that case.
     */
    override fun handleCheckedError(error: DataErrorType) {
        when (error) {
            is DataErrorType.AuthError.WrongCredentialsError -> {
                (activity as? AbsActivity)?.errorDialog?.apply {
                    showWrongCredentialsDialog(
                            context = requireContext(),
                            dataError = error,
                            login = binding.textLogin.text.toString(),
                            password = binding.textPassword.text.toString()
                    )
                }
            }
            else -> {
                super.handleCheckedError(error)
            }
        }
    }

    /**
     * Both frames get the accent shadow colour and the round-rect outline used when their
     * elevation changes on focus.
     */
    private fun setupFrames() {
        binding.loginFrame.apply {
            applyShadowColor(ContextCompat.getColor(context, R.color.colorAccent))
            outlineProvider = RoundRectOutlineProvider
        }
        binding.passwordFrame.apply {
            applyShadowColor(ContextCompat.getColor(context, R.color.colorAccent))
            outlineProvider = RoundRectOutlineProvider
        }
    }

    private fun setupInputFields() {
        binding.textLogin.apply {
            // D-pad down moves focus to the password field. While the field is focused its frame
            // shows an accent stroke and is raised; otherwise it shows a transparent foreground.
            setupInputField(onDpadDownAction = {
                binding.textPassword.requestFocus()
            }) { hasFocus ->
                binding.loginFrame.apply {
                    foreground = if (hasFocus) {
                        DrawableUtils.getColoredStrokeDrawable(
                                strokeColor = ContextCompat.getColor(requireContext(), R.color.colorAccent),
                                strokeWidth = getDimension(R.dimen.stroke_width),
                                cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                        )
                    } else {
                        ContextCompat.getDrawable(requireContext(), R.color.transparent)
                    }
                    setFocusElevation(hasFocus)
                }
            }
            elevation = this@LoginEmailFragment.getDimensionFloat(R.dimen.focus_elevation)
        }
        binding.textPassword.apply {
            // The first two lambdas move focus back to the email field and on to the login button.
            // The last one gives the password frame the same focus styling as the email frame.
            setupInputField({
                binding.textLogin.requestFocus()
            }, {
                binding.loginButton.requestFocus()
            }) { hasFocus ->
                binding.passwordFrame.apply {
                    foreground = if (hasFocus) {
                        DrawableUtils.getColoredStrokeDrawable(
                                strokeColor = ContextCompat.getColor(requireContext(), R.color.colorAccent),
                                strokeWidth = getDimension(R.dimen.stroke_width),
                                cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                        )
                    } else {
                        ContextCompat.getDrawable(requireContext(), R.color.transparent)
                    }
                    setFocusElevation(hasFocus)
                }
            }
        }
    }

    private fun login(credentials: Credentials) {
        when {
            // The checks run in this order so that two empty fields get their own message first.
            // For example, a name of "  " with password "x" reaches the empty_email case, because
            // isBlank counts whitespace as blank.
            credentials.name.isBlank() && credentials.password.isBlank() -> {
                requireContext().showLoginErrorDialog(R.string.empty_credentials)
            }
            credentials.name.isBlank() -> {
                requireContext().showLoginErrorDialog(R.string.empty_email)
            }
            credentials.password.isBlank() -> {
                requireContext().showLoginErrorDialog(R.string.empty_password)
            }
            else -> {
                viewModel.loginWithRemoteDomain(credentials, true)
            }
        }
    }

    /**
     * Branding is set up from the returned service info before the host is saved, the state is
     * marked LOGGED_SERVICE and navigation starts.
     */
    private fun onLogin(serviceInfo: ServiceInfo) {
        BrandingUtils.init(serviceInfo.brandingInfo)
        viewModel.saveService(WebServiceModule.host)
        viewModel.loginState = UserRepository.LoginState.LOGGED_SERVICE
        goToProfiles()
    }

    private fun goToProfiles() {
        // Does nothing when the fragment has no activity. Otherwise it finishes the activity after
        // opening profiles, so Back does not return to the login screen.
        activity?.let {
            NavigationUtils.goToProfilesScreen(it, isGoHome = false)
            it.finish()
        }
    }

    companion object {
        private const val CREDENTIALS_ARG = "CREDENTIALS_ARG"
        private const val SHOULD_LOGIN_ARG = "SHOULD_LOGIN_ARG"

        /**
         * Stores both values under the keys read by credentials and shouldLogin. A null
         * credentials value is read back as no prefill.
         */
        fun create(credentials: Credentials? = null, shouldLogin: Boolean = false) = LoginEmailFragment().apply {
            arguments = bundleOf(
                    CREDENTIALS_ARG to credentials,
                    SHOULD_LOGIN_ARG to shouldLogin
            )
        }
    }
}
