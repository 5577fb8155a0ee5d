package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToLiveTvHomeAction interface: opens the live TV home screen.
 */
class GoToLiveTvHomeActionImpl @Inject constructor() : GoToLiveTvHomeAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoLiveTvHome(context)
}
