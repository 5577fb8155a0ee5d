/*
 * Stateless singleton predicate that reports whether the given context has network connectivity,
 * via NetworkUtils.isConnected.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import io.norvaza.core.utils.NetworkUtils

object NetworkConnectedCheck : (Context) -> Boolean
{
    override fun invoke(context: Context): Boolean
    {
        return NetworkUtils.isConnected(context)
    }
}
