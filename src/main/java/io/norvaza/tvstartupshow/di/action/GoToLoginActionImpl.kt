package io.norvaza.tvstartupshow.di.action

import android.content.Context
import io.norvaza.core.di.actions.mobile.GoToLoginAction
import io.norvaza.data.entity.Credentials
import io.norvaza.tvstartupshow.objects.NavigationUtils
import javax.inject.Inject

/**
 * Implementation of GoToLoginAction interface: opens the login screen filled with the given M3U
 * link or credentials, without logging in by itself.
 */
class GoToLoginActionImpl @Inject constructor() : GoToLoginAction {

    override fun navigate(context: Context, m3uLink: String?, credentials: Credentials?) =
        NavigationUtils.gotoLogin(context, m3uLink, credentials)
}
