package io.norvaza.core.di.actions.general

import android.content.Context
import io.norvaza.core.enums.AppCategory

/**
 * The routes out of the profile screens. The fragment routes give the fragment transaction's
 * commit id, or null when there was no profile activity to commit on.
 */
interface ProfileNavigationAction {
    fun navigateToAboutProfile(context: Context?, shouldBack: Boolean = false): Int?

    fun navigateToChooseProfile(context: Context?): Int?

    fun navigateToCreateProfile(context: Context?): Int?

    fun navigateToProfileDetails(context: Context?): Int?

    fun navigateToProfileAvatars(context: Context?): Int?

    fun navigateToCurrentChangelog(context: Context, isAutoStartLiveTv: Boolean, autoStartLiveTvId: String?)

    fun navigateToLiveTvPlayer(context: Context, liveTvId: String)

    fun navigateToHome(context: Context, appCategory: AppCategory?)

    fun getVersionName(): String
}
