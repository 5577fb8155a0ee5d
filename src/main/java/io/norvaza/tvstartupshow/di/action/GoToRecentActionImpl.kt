package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToRecentAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToRecentAction interface: opens the recently watched items.
 */
class GoToRecentActionImpl @Inject constructor() : GoToRecentAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoRecent(context)
}
