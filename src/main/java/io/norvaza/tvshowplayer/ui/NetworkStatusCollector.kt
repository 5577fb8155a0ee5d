/*
 * Forwards each network status from the connectivity observer to the fragment, dropping an
 * unfinished update when a newer status arrives.
 */
package io.norvaza.tvshowplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal class NetworkStatusCollector(
    private val fragment: TvShowVLCPlayerFragment,
) {
    suspend fun collect() {
        fragment.networkConnectivityObserver.networkFlow.collectLatest { networkStatus ->
            fragment.updateNetworkStatus(networkStatus)
        }
    }
}
