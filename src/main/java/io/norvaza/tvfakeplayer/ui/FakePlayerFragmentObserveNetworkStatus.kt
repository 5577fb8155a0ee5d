/*
 * Forwards each network connectivity value to updateNetworkStatus, and collectLatest cancels an
 * unfinished update when a newer value arrives.
 */
package io.norvaza.tvfakeplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FakePlayerFragment.observeNetworkStatus() {
    networkConnectivityObserver.networkFlow.collectLatest { type ->
        updateNetworkStatus(type)
    }
}
