package io.norvaza.core.di.actions.mobile

import android.content.Context
import io.norvaza.data.entity.Credentials

/**
 * Opens the login screen, filled with the stored M3U link or credentials when there are any.
 */
interface GoToLoginAction {
    fun navigate(context: Context, m3uLink: String?, credentials: Credentials?)
}
