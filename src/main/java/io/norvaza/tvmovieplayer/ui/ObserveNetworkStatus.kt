/*
 * Passes each network status from the connectivity observer to the fragment until collection is
 * cancelled.
 */
package io.norvaza.tvmovieplayer.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun MovieVLCPlayerFragment.observeNetworkStatus() {
    networkConnectivityObserver.networkFlow.collectLatest { networkStatus ->
        updateNetworkStatus(networkStatus)
    }
}
