/*
 * Runs the profile-and-settings page of the settings screen: it gives each row its focus colour,
 * forwards the row's key events to the parent SettingsFragment, and starts actions such as speed
 * test, changelog, cache clear, search-history clear, full data wipe and logout. A global focus
 * listener writes the id of the newly focused view into the MainFocusLayout, so focus can return
 * to that row later. The listener is added in initViews and removed in onDestroyView. Cache clear,
 * data wipe and logout all end by opening the login screen and finishing the activity.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.content.DialogInterface
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.showDeleteSnackBar
import io.norvaza.core.viewmodel.LinkViewModel
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.data.entity.Credentials
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingMainPageBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.showClearSearchHistoryDialog
import io.norvaza.tvstartupshow.objects.showClearUserAllDataDialog
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.MainFocusLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.currentPage
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class MainSettingsPageFragment :
        AbsSettingsPageFragment(
                R.layout.fragment_setting_main_page
        ) {

    companion object {
        /**
         * Profile id passed to activateProfile during logout, before the login screen is opened.
         */
        private const val DEFAULT_PROFILE_D = 1
    }

    private val binding by viewBinding(FragmentSettingMainPageBinding::bind)
    internal val profileViewModel: ProfileViewModel by viewModels { appViewModelFactory }
    private val settingsViewModel: SettingsViewModel by viewModels { appViewModelFactory }

    override val currentPageId: PageId get() = PageId.PROFILE_AND_SETTINGS

    override fun initViewModels() {
        super.initViewModels()

        // If the event view model has no navigation graph yet, initViewModels returns here and
        // currentPage is never called for this page.
        currentPage(
                eventViewModel.navigationGraph ?: return,
                currentPageId,
                this
        ) { }
    }

    override fun blockFocus() {
        super.blockFocus()
        // Stops the rows from taking focus while the page is inactive; enableFocus switches back
        // to FOCUS_AFTER_DESCENDANTS so the rows can take focus again.
        binding.mainSettingPage.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    override fun enableFocus() {
        super.enableFocus()
        binding.mainSettingPage.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onPageSelected() {
        val context = context ?: return
        // Fades the page background from settings_secondary to black when the page becomes
        // selected; onPageUnselected runs the reverse fade.
        val animation = getColorAnimatorForTransition(
                ContextCompat.getColor(context, R.color.settings_secondary),
                ContextCompat.getColor(context, R.color.black),
                binding.mainSettingPage
        )
        animation.start()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        val context = context ?: return
        val animation = getColorAnimatorForTransition(
                ContextCompat.getColor(context, R.color.black),
                ContextCompat.getColor(context, R.color.settings_secondary),
                binding.mainSettingPage
        )
        animation.start()
    }

    // Remembers the last focused item so focus returns to it when the page is re-entered
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocused ->
        view?.findViewById<MainFocusLayout>(R.id.main_setting_page)?.let {
            // If focus is cleared, newFocused is null and the previous id is kept, so the
            // remembered row never becomes empty.
            it.lastSelectedPos = newFocused?.id ?: it.lastSelectedPos
        }
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView while the binding still points at a live view,
        // matching the registration in initViews.
        binding.mainSettingPage.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()

        val parent = parentFragment as? SettingsFragment

        // Before any focus change happens, the app language row is the remembered position.
        binding.mainSettingPage.lastSelectedPos = binding.appLanguageSetting.id
        binding.mainSettingPage.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

        binding.appLanguageSetting.onFocusColor(brandingColor, ComponentId.APP_LANGUAGE)
        // Every row sends key events to the parent SettingsFragment; if this fragment is not
        // hosted there, the cast gives null and the listener returns false, so the event is not
        // consumed.
        binding.appLanguageSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.saveLogInSetting.onFocusColor(brandingColor, ComponentId.SAVE_LOG_IN)
        binding.saveLogInSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.rememberProfileSetting.onFocusColor(brandingColor, ComponentId.REMEMBER_PROFILE)
        binding.rememberProfileSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.dateTimeSetting.onFocusColor(brandingColor, ComponentId.DATE_AND_TIME)
        binding.dateTimeSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.accountInfoSetting.onFocusColor(brandingColor, ComponentId.ACCOUNT_INFO)
        binding.accountInfoSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.contentSetting.onFocusColor(brandingColor, ComponentId.CONTENT_SETTINGS)
        binding.contentSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.playerSetting.onFocusColor(brandingColor, ComponentId.PLAYER_SETTINGS)
        binding.playerSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.audioSetting.onFocusColor(brandingColor, ComponentId.AUDIO_SETTINGS)
        binding.audioSetting.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.launchSpeedTest.onFocusColor(
                focusedBackgroundColor = brandingColor,
                componentId = ComponentId.LAUNCH_SPEED_TEST
        )
        binding.launchSpeedTest.setOnClickListener {
            NavigationUtils.gotoNewSpeedTest(requireContext())
        }
        binding.launchSpeedTest.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.openChangelog.onFocusColor(
                focusedBackgroundColor = brandingColor,
                componentId = ComponentId.WHATS_NEW
        )
        binding.openChangelog.setOnClickListener {
            // The changelog is opened only when a network connection is present.
            ifNetworkConnected {
                NavigationUtils.goToRecentChangelogs(requireContext())
            }
        }
        binding.openChangelog.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.clearCache.onFocusColor(
                focusedBackgroundColor = brandingColor,
                componentId = ComponentId.CLEAR_CACHE
        )
        binding.clearCache.setOnClickListener {
            showClearCacheAlert()
        }
        binding.clearCache.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.clearCategorySearchHistory.onFocusColor(
                focusedBackgroundColor = brandingColor,
                componentId = ComponentId.CLEAR_SEARCH_HISTORY
        )
        binding.clearCategorySearchHistory.setOnClickListener {
            // The lambda runs only after the user confirms the dialog; it clears the search
            // history and then shows a snackbar.
            showClearSearchHistoryDialog(requireContext()) {
                viewModel.clearSearchHistory()
                showDeleteSnackBar(R.string.search_history_cleared)
            }
        }
        binding.clearCategorySearchHistory.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        binding.clearUserAllData.onFocusColor(
                focusedBackgroundColor = brandingColor,
                componentId = ComponentId.CLEAR_USER_ALL_DATA
        )
        binding.clearUserAllData.setOnClickListener {
            // Connectivity is checked before the dialog is shown and again on confirmation,
            // because the connection can drop while the dialog is open. clearCache is called last
            // because it opens the login screen and finishes the activity.
            ifNetworkConnected {
                showClearUserAllDataDialog(requireContext()) {
                    ifNetworkConnected {
                        viewModel.clearSearchHistory()
                        profileViewModel.clearAllProfileInfo()
                        clearCache(showToast = false)
                    }
                }
            }
        }
        binding.clearUserAllData.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        // The logout row passes four explicit colours instead of the branding colour that every
        // other row uses.
        binding.logOutButton.onFocusColor(
                ContextCompat.getColor(requireContext(), R.color.dark_gray),
                ContextCompat.getColor(requireContext(), R.color.light_red),
                ContextCompat.getColor(requireContext(), R.color.black),
                ContextCompat.getColor(requireContext(), R.color.light_red),
                ComponentId.LOG_OUT
        )
        binding.logOutButton.setOnClickListener {
            showLogOutDialog()
        }
        binding.logOutButton.setOnKeyListener { _, _, ev ->
            parent?.onKeyEvent(ev) ?: false
        }

        // Clips the scroll view's content to the shape that ScrollOutlineProvider supplies.
        binding.scrollView.outlineProvider = ScrollOutlineProvider
        binding.scrollView.clipToOutline = true

    }


    private fun showLogOutDialog() {
        // After show, the negative button is fetched and given focus, so the default D-pad target
        // is cancel, not logout.
        val negativeButton = Alert(requireContext())
                .setTitle(getString(R.string.dialog_log_out_message))
                .setNegativeButton(getString(R.string.dialog_log_out_negative), null)
                .setPositiveButton(getString(R.string.dialog_log_out_positive)) { _, _ ->
                    ViewModelProvider(this, appViewModelFactory)
                            .get(LinkViewModel::class.java)
                            .logout()
                    // Order after the LinkViewModel logout: the default profile is activated, then
                    // settings are logged out, then login is opened with the current link and
                    // credentials, then the activity finishes. The LinkViewModel is scoped to this
                    // fragment through ViewModelProvider(this).
                    profileViewModel.activateProfile(DEFAULT_PROFILE_D)
                    settingsViewModel.logout()
                    NavigationUtils.gotoLogin(requireContext(), viewModel.m3uLink, viewModel.credentials)
                    activity?.finish()
                }
                .show()
                .getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton?.requestFocus()
    }

    private fun showClearCacheAlert() {
        val negativeButton = Alert(requireContext())
                .setTitle(getString(R.string.dialog_clear_cache))
                .setNegativeButton(
                        getString(R.string.dialog_clear_cache_negative),
                        null
                )
                .setPositiveButton(getString(R.string.dialog_clear_cache_positive)) { _, _ ->
                    clearCache()
                }
                .show()
                .getButton(DialogInterface.BUTTON_NEGATIVE)
        // As in the logout dialog, cancel gets the initial focus.
        negativeButton?.requestFocus()
    }

    internal fun clearCache(showToast: Boolean = true) {
        // Both values are read before viewModel.clearCache() runs, so they survive whatever it
        // clears. With saveLogin true, the stored link and credentials are passed to login; with
        // false, both are null.
        val saveLogInM3uLink: String? = if (viewModel.saveLogin) viewModel.m3uLink else null
        val saveLogInCredentials: Credentials? = if (viewModel.saveLogin) viewModel.credentials else null
        viewModel.clearCache()
        // The data-wipe path passes showToast = false, so no toast is shown there; the direct
        // cache-clear dialog uses the default true.
        if (showToast) Toast.makeText(
                context,
                R.string.cache_cleared_message,
                Toast.LENGTH_SHORT
        ).show()
        NavigationUtils.gotoLogin(
                requireContext(),
                saveLogInM3uLink,
                saveLogInCredentials
        )
        // The activity finishes right after login is started, so this settings screen is not left
        // on the back stack.
        activity?.finish()
    }
}
