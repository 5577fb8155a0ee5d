/*
 * Wraps NetworkUtils.isConnected as a stateless (Context) -> Boolean object, so the connectivity
 * check can be passed as a function.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context

import io.norvaza.core.utils.NetworkUtils

internal object NetworkConnectedCheck: (Context) -> Boolean {
    override fun invoke(context: Context): Boolean = NetworkUtils.isConnected(context)
}
