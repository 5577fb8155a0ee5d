package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.general.GoToConcreteChangelogAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToConcreteChangelogAction interface for navigating to a changelog.
 * This class provides the implementation that handles the navigation to the changelog.
 */
class GoToConcreteChangelogActionImpl @Inject constructor() :
    GoToConcreteChangelogAction {
    /**
     * Navigates to the specified changelog.
     *
     * This function should navigate to the specified changelog. The `version` parameter
     * should indicate the version of the changelog to be navigated to, and the `isNewChangelog`
     * parameter should indicate whether this is a new changelog or not.
     *
     * @param context The context from which the navigation is triggered.
     * @param version The version of the changelog to be navigated to.
     * @param isNewChangelog A boolean indicating whether this is a new changelog or not.
     */
    override fun navigate(context: Context, version: String, isNewChangelog: Boolean) =
        NavigationUtils.goToConcreteChangelog(context, version, isNewChangelog)
}
