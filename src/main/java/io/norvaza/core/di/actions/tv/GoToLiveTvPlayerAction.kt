package io.norvaza.core.di.actions.tv

import android.content.Context

/**
 * Starts the live TV player on one channel.
 */
interface GoToLiveTvPlayerAction {
    fun navigate(context: Context, liveTvId: String)
}
