/*
 * Stateless singleton predicate that reports whether the device is connected by delegating to
 * NetworkUtils.isConnected.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context

import io.norvaza.core.utils.NetworkUtils

object NetworkConnectionCheck : Function1<Context, Boolean> {
    override fun invoke(it: Context): Boolean {
        return NetworkUtils.isConnected(it)
    }
}
