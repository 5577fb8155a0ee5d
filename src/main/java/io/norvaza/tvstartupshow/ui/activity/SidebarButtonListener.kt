/*
 * Handles sidebar button presses in two passes. First, pressing the already enabled button either
 * goes back from a reminder screen (for live TV, guide and my list) or just drops sidebar focus.
 * Then the button is routed through NavigationUtils, and most content buttons also save their
 * category as the app's last category.
 */
package io.norvaza.tvstartupshow.ui.activity

import io.norvaza.core.enums.AppCategory
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment
import io.norvaza.tvstartupshow.ui.widget.sidebar.Sidebar

internal class SidebarButtonListener(
    private val sidebar: Sidebar,
    private val activity: MainActivity
) : (Sidebar.Button) -> Unit {
    override fun invoke(button: Sidebar.Button) {
        // A re-press of the active button still falls through to the navigation below; this block
        // only adds the back or focus handling.
        if (button == sidebar.enabledButton) {
            when (button) {
                Sidebar.Button.LIVE_TV,
                Sidebar.Button.TV_GUIDE,
                Sidebar.Button.MY_LIST -> {
                    // Only the last fragment in the manager is checked, so a reminder under
                    // another fragment is not handled by back.
                    if (activity.supportFragmentManager.fragments.lastOrNull() is ReminderFragment) {
                        activity.onBackPressed()
                    } else {
                        sidebar.clearFocus()
                    }
                }
                else -> sidebar.clearFocus()
            }
        }
        when (button) {
            Sidebar.Button.TV_SHOWS -> {
                NavigationUtils.gotoTvShowHome(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.TV_SHOWS
            }
            Sidebar.Button.MOVIES -> {
                NavigationUtils.gotoMovieHome(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.MOVIES
            }
            Sidebar.Button.LIVE_TV -> {
                NavigationUtils.gotoLiveTvHome(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.LIVE_TV
            }
            Sidebar.Button.MY_LIST -> {
                NavigationUtils.gotoMyList(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.MY_LIST
            }
            Sidebar.Button.SPORTS_VOD -> {
                NavigationUtils.gotoSportsVodHome(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.SPORTS_VOD
            }
            Sidebar.Button.TV_GUIDE -> {
                // Unlike the other sections, the TV guide is reopened only when it is not already
                // enabled, though its category is still saved.
                if (button != sidebar.enabledButton) NavigationUtils.gotoTvGuideHome(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.TV_GUIDE
            }
            // Search, settings, profile and trial leave appLastCategory untouched, so the
            // previously saved category stays.
            Sidebar.Button.SEARCH -> NavigationUtils.gotoSearch(activity)
            Sidebar.Button.SETTINGS -> NavigationUtils.gotoSettings(activity)
            Sidebar.Button.PROFILE -> {
                activity.ifNetworkConnected {
                    NavigationUtils.goToProfilesScreen(activity, false, false, activity.profileViewModel.getActiveProfileId())
                }
            }
            Sidebar.Button.TRIAL -> {
                activity.onTrialButtonClick()
                // After the trial action, focus moves to the last fragment's view, if it has one.
                activity.getLastFragment().view?.requestFocus()
            }
            Sidebar.Button.RECENT -> {
                NavigationUtils.gotoRecent(activity)
                activity.settingsViewModel.appLastCategory = AppCategory.RECENT
            }
            else -> {}
        }
    }

}
