/*
 * Suspending callback that forwards each received connection type to the fragment's
 * updateNetworkStatus method.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.core.utils.NetworkUtils

internal class NetworkStatusHandler(private val fragment: SportPlayerFragment) :
    suspend (NetworkUtils.ConnectionType) -> Unit {

    override suspend fun invoke(type: NetworkUtils.ConnectionType) {
        fragment.updateNetworkStatus(type)
    }
}
