/*
 * Screen where the user enters an M3U link and is routed either to a service login or to a plain
 * playlist load. The link from the text field, or from the creation arguments, goes to login().
 * That method parses credentials and a service from it and saves the link. If both credentials
 * parse, it logs in through LoginViewModel; otherwise it asks LinkViewModel for the playlist. A
 * successful login ends in onLogin and the profiles screen, while a successful playlist load ends
 * in onLinkResult and the link activity. Errors pass through handleError, which can retry once as
 * a playlist load, tracked by the shared tryLoadM3u flag.
 */
package io.norvaza.tvstartupshow.ui.fragment.login

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.analytics.logEnteredM3ULink
import io.norvaza.core.datasource.parser.CredentialsParser
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.isHostValid
import io.norvaza.core.viewmodel.LinkViewModel
import io.norvaza.core.viewmodel.LoginViewModel
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo
import io.norvaza.speedtesttv.extentions.getColorStatesList
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.setupInputField
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLinkKeyboardBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.showLoginErrorDialog

class LoginLinkFragment : AbsFragment(R.layout.fragment_link_keyboard) {


    /**
     * values
     */

    private val m3uLink: String? get() = arguments?.getString("M3U_LINK_ARG")
    /**
     * The result is false both when the key is absent and when the fragment has no arguments
     * bundle at all.
     */
    private val shouldLogin: Boolean get() = arguments?.getBoolean("SHOULD_LOGIN_ARG", false) ?: false
    /**
     * Set by login() and read later in onLogin, so it describes the last link that was submitted.
     */
    private var isRedirect = false
    /**
     * Guards the single playlist fallback in handleError. login() sets it back to true before each
     * credential login.
     */
    private var tryLoadM3u = true

    /**
     * This is lazy because the context is only available once the fragment is attached. It is
     * first read during initViews.
     */
    private val colorAccent by lazy { ContextCompat.getColor(requireContext(), R.color.colorAccent) }


    /**
     * viewModels
     */

    private val loginViewModel by viewModels<LoginViewModel> { appViewModelFactory }
    private val linkViewModel by viewModels<LinkViewModel>{ appViewModelFactory }


    /**
     * viewBinding
     */

    private val binding by viewBinding(FragmentLinkKeyboardBinding::bind)


    /**
     * initialization
     */

    override fun initViewModels() {
        // The emitted value is ignored. Any success ends the flow through onLinkResult.
        linkViewModel.liveTvCategoryLiveData.handle(this, { onLinkResult() }, )
        loginViewModel.loginLiveData.handle(this, { serviceInfo -> onLogin(serviceInfo) }, )
    }

    override fun initViews() {
        setupDebugLinks()

        // A link passed to create() prefills the field. It is submitted at once only when
        // shouldLogin was also true.
        m3uLink?.let {
            binding.textM3u.setText(it)

            if (shouldLogin) {
                login(it)
            }
        }

        setupFrames()

        setupInputFields()

        binding.loginButton.apply {
            applyFocusWithShadow(ambientShadowColor = colorAccent) { _, hasFocus ->
                background = ContextCompat.getDrawable(context, if (hasFocus) R.drawable.accent_color_rounded_background else R.drawable.white_rounded_background)
            }
            // Reads the field at click time, so user edits to a prefilled link are the ones
            // submitted.
            setOnClickListener { login(binding.textM3u.text.toString()) }
        }

        binding.textM3u.requestFocus()

        binding.useConfBucket.apply {
            // The checkbox is hidden, but it stays wired to the view model.
            visibility = View.GONE
            setOnCheckedChangeListener { _, isChecked ->
                loginViewModel.useConfBucket = isChecked
            }
            // The listener is attached first, so this assignment writes the current value back
            // into loginViewModel.useConfBucket.
            isChecked = loginViewModel.useConfBucket
            // Pointing up-focus at itself keeps the D-pad from moving focus above the checkbox.
            nextFocusUpId = id

            applyFocusWithShadow(
                ambientShadowColor = colorAccent,
                outlineProvider = RoundRectOutlineProvider
            )
            background = DrawableUtils.getBackground(
                backgroundColor = ContextCompat.getColor(context, R.color.black),
                frameFocusedColor = colorAccent,
                cornerRadius = resources.getDimension(R.dimen.default_rounded_corner),
                strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
            )
            setTextColor(
                getColorStatesList(
                    focusedStateColor = colorAccent,
                    nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.white_tv)
                )
            )
        }
    }


    /**
     * frames
     */

    private fun setupFrames() = with(binding) {
        m3uFrame.run {
            applyShadowColor(colorAccent)
            elevation = getDimensionFloat(R.dimen.zero)
        }
    }


    /**
     * input field
     */

    private fun setupInputFields() {
        // D-pad up does nothing here, so focus cannot leave the field upward. D-pad down moves to
        // the login button.
        binding.textM3u.setupInputField(
            onDpadUpAction = { },
            onDpadDownAction = { binding.loginButton.requestFocus() },
            onFocusChangeAction = { hasFocus ->
                binding.m3uFrame.apply {
                    // An accent stroke is drawn over the frame only while the field has focus.
                    // Otherwise a transparent drawable clears it.
                    foreground = if (hasFocus)
                        DrawableUtils.getColoredStrokeDrawable(
                            ContextCompat.getColor(requireContext(), R.color.colorAccent),
                            getDimension(R.dimen.stroke_width),
                            getDimensionFloat(R.dimen.default_corner_radius)
                        )
                    else
                        ContextCompat.getDrawable(requireContext(), R.color.transparent)
                    setFocusElevation(hasFocus)
                }
            }
        )

        binding.textM3u.requestFocus()
    }


    /**
     * login
     */

    private fun login(m3uLink: String) {
        // Whitespace-only input counts as empty here as well.
        if (m3uLink.isBlank()) {
            requireContext().showLoginErrorDialog(R.string.empty_m3u)
             return
        }

        // save redirect flag
        isRedirect = CredentialsParser.isRedirect(m3uLink)

        // parse M3u
        val login = CredentialsParser.parseLogin(m3uLink)
        val password = CredentialsParser.parsePassword(m3uLink)
        val service = CredentialsParser.parseService(m3uLink)

        // save M3uLink and try to get categories
        linkViewModel.save(m3uLink)

        // Both parts are required. A link that yields only a login, or only a password, is treated
        // as a plain playlist link.
        if (login != null && password != null) {
            val credentials = Credentials(login, password)
            tryLoadM3u = true
            loginViewModel.loginWithRemoteDomain(credentials, isRedirect, service)
        } else {
            linkViewModel.updateM3u()
        }
    }

    private fun onLogin(info: ServiceInfo) {
        // Branding is applied before navigation, so the next screen already sees it.
        BrandingUtils.init(info.brandingInfo)

        // check next overwrite value
        if (isRedirect) {
            // if next value is valid host
            if (WebServiceModule.host.isHostValid())
            // overwrite value
                loginViewModel.saveService(WebServiceModule.host)
            else
            // show error dialog
                showHostError()
        }

        // This state is set after the redirect check, whichever branch that check took.
        loginViewModel.loginState = UserRepository.LoginState.LOGGED_SERVICE
        goToProfiles()
    }

    /**
     * If the fragment is detached and activity is null, nothing happens and no navigation occurs.
     */
    private fun goToProfiles() = activity?.let { activity ->
        NavigationUtils.goToProfilesScreen(activity, isGoHome = false)
        activity.finish()
    }

    private fun showHostError() {
        (activity as? AbsActivity)?.errorDialog?.showDataErrorAlert(requireContext(), DataErrorType.HostError)
    }


    /**
     * error handler
     */

    override fun handleError(error: DataErrorType) {
        // Branch order matters. For example, a network error after a credential login first hits
        // the second branch, triggers updateM3u and clears the flag. If the same error repeats, it
        // falls through to super, and an UnknownError is shown as a HostError. Auth errors never
        // take the fallback.
        when {
            error is DataErrorType.HostError -> showHostError()
            error !is DataErrorType.AuthError && tryLoadM3u -> {
                linkViewModel.updateM3u()
                tryLoadM3u = false
            }
            error is DataErrorType.UnknownError -> super.handleError(DataErrorType.HostError)
            else -> super.handleError(error)
        }
    }

    /**
     * Wrong-credential errors get a dialog that carries the current field text. All other checked
     * errors go to the base handling.
     */
    override fun handleCheckedError(error: DataErrorType) {
        if (error is DataErrorType.AuthError.WrongCredentialsError) {
            (activity as? AbsActivity)?.errorDialog?.showWrongCredentialsDialog(
                context = requireContext(),
                dataError = error,
                m3uLink = binding.textM3u.text.toString()
            )
        } else {
            super.handleCheckedError(error)
        }
    }


    /**
     * navigation
     */

    private fun onLinkResult() {
        // The service is re-parsed from the field text at result time, not taken from the link
        // that login() received. A link without a service skips the host check.
        CredentialsParser.parseService(binding.textM3u.text.toString())?.let { service ->
            // check if it's valid host
            if (service.isHostValid()) {
                loginViewModel.saveService(service)
            } else
                showHostError()
        }

        // Marks a link-only session, in contrast to LOGGED_SERVICE in onLogin.
        loginViewModel.loginState = UserRepository.LoginState.LOGGED_LINK
        activity?.let { activity ->
            logEnteredM3ULink(binding.textM3u.text.toString())
            NavigationUtils.gotoLinkActivity(activity)
            activity.finish()
        }
    }


    /**
     * debug
     */

    private fun setupDebugLinks() {}


    /**
     * other
     */

    companion object {

        /**
         * The bundle keys must match the ones read by the m3uLink and shouldLogin getters.
         */
        fun create(
            m3uLink: String? = null,
            shouldLogin: Boolean = false
        ) = LoginLinkFragment().apply {
            arguments = bundleOf(
                "M3U_LINK_ARG" to m3uLink,
                "SHOULD_LOGIN_ARG" to shouldLogin
            )
        }
    }

}
