package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToSportsVodHomeAction interface: opens the sport events home screen.
 */
class GoToSportsVodHomeActionImpl @Inject constructor() : GoToSportsVodHomeAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoSportsVodHome(context)
}
