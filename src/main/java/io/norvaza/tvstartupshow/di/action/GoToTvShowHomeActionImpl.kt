package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToTvShowHomeAction interface: opens the TV shows home screen.
 */
class GoToTvShowHomeActionImpl @Inject constructor() : GoToTvShowHomeAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoTvShowHome(context)
}
