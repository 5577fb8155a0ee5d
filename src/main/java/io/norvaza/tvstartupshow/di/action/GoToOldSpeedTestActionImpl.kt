package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToOldSpeedTestAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToOldSpeedTestAction interface for navigating to the old Speed Test screen for TV.
 * This class provides the implementation that handles the navigation to the Speed Test screen.
 *
 * @constructor Constructs an instance of GoToOldSpeedTestActionImpl.
 */
class GoToOldSpeedTestActionImpl @Inject constructor(

) : GoToOldSpeedTestAction {

    /**
     * Navigates to the old Speed Test screen.
     *
     * @param context The context from which the navigation is triggered.
     */
    override fun navigate(context: Context) =
        NavigationUtils.gotoOldSpeedTest(context)
}
