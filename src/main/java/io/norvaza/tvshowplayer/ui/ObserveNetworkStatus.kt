/*
 * Passes each network type emitted by the connectivity observer to updateNetworkStatus.
 */
package io.norvaza.tvshowplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowPlayerFragment.observeNetworkStatus() {
    networkConnectivityObserver.networkFlow.collectLatest { networkType ->
        updateNetworkStatus(networkType)
    }
}
