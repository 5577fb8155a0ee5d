package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToMovieHomeAction interface: opens the movies home screen.
 */
class GoToMovieHomeActionImpl @Inject constructor() : GoToMovieHomeAction {

    override fun navigate(context: Context) =
        NavigationUtils.gotoMovieHome(context)
}
