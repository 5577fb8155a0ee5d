/*
 * Routes profile-related navigation requests to NavigationUtils and PlayerUtils and keeps no state
 * of its own. The profile screen methods narrow the incoming Context with a safe cast to
 * ProfileActivity, so any other Context, or null, reaches NavigationUtils as null. Changelog, live
 * TV and home requests pass the Context through unchanged, and navigateToHome picks one home
 * screen per AppCategory.
 */
package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.general.ProfileNavigationAction
import io.norvaza.core.enums.AppCategory
import io.norvaza.tvprofiles.ui.activity.ProfileActivity
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import javax.inject.Inject

/**
 * Implementation of ProfileNavigationAction interface.
 * This class provides the navigation logic to profile screens.
 */

class ProfileNavigationActionImpl @Inject constructor() : ProfileNavigationAction {

    // Profile screens are only reachable from a ProfileActivity; other contexts pass null.
    override fun navigateToAboutProfile(context: Context?, shouldBack: Boolean) =
        NavigationUtils.goToAboutProfile(context as? ProfileActivity)

    /**
     * Uses the same safe cast as the method above, so an Activity that is not a ProfileActivity
     * becomes null instead of throwing ClassCastException.
     */
    override fun navigateToChooseProfile(context: Context?) =
        NavigationUtils.goToChooseProfile(context as? ProfileActivity)

    override fun navigateToCreateProfile(context: Context?) =
        NavigationUtils.goToCreateProfile(context as? ProfileActivity)

    override fun navigateToProfileDetails(context: Context?) =
        NavigationUtils.goToProfileDetails(context as? ProfileActivity)

    override fun navigateToProfileAvatars(context: Context?) =
        NavigationUtils.goToProfileAvatar(context as? ProfileActivity)

    /**
     * The auto-start flag and the optional channel id are forwarded unchanged, and a null
     * autoStartLiveTvId is passed on as null.
     */
    override fun navigateToCurrentChangelog(
        context: Context,
        isAutoStartLiveTv: Boolean,
        autoStartLiveTvId: String?
    ) = NavigationUtils.goToCurrentChangelog(context, isAutoStartLiveTv, autoStartLiveTvId)

    /**
     * Uses the same PlayerUtils.play call as GoToLiveTvPlayerActionImpl, so both entry points
     * start playback the same way.
     */
    override fun navigateToLiveTvPlayer(context: Context, liveTvId: String) =
        PlayerUtils.play(context, liveTvId)

    /**
     * Maps seven AppCategory values to one NavigationUtils home call each, so RECENT, for example,
     * opens gotoRecent. A null category, or one not listed, falls to the else branch and does
     * nothing.
     */
    override fun navigateToHome(context: Context, appCategory: AppCategory?) {
        when (appCategory) {
            AppCategory.MOVIES -> NavigationUtils.gotoMovieHome(context)
            AppCategory.TV_SHOWS -> NavigationUtils.gotoTvShowHome(context)
            AppCategory.SPORTS_VOD -> NavigationUtils.gotoSportsVodHome(context)
            AppCategory.LIVE_TV -> NavigationUtils.gotoLiveTvHome(context)
            AppCategory.TV_GUIDE -> NavigationUtils.gotoTvGuideHome(context)
            AppCategory.MY_LIST -> NavigationUtils.gotoMyList(context)
            AppCategory.RECENT -> NavigationUtils.gotoRecent(context)
            else -> Unit
        }
    }

    /**
     * Current version name of the application.
     */
    override fun getVersionName(): String = "241012"
}
