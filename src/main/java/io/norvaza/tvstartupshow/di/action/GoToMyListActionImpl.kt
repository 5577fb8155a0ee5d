package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToMyListAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToMyListAction interface: opens My List (the favourites).
 */
class GoToMyListActionImpl @Inject constructor() : GoToMyListAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoMyList(context)
}
