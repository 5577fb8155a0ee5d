/*
 * Forwards navigate to NavigationUtils.gotoTvGuideHome with the caller's context, and the
 * no-argument @Inject constructor lets the graph create it.
 */
package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToTvGuideHomeAction interface: opens the TV guide.
 */
class GoToTvGuideHomeActionImpl @Inject constructor() : GoToTvGuideHomeAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoTvGuideHome(context)
}
