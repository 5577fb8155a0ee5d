/*
 * Suspending callback that passes each player UI state to the fragment's updatePlayerUI method.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

internal class PlayerUiStateHandler(private val fragment: SportPlayerFragment) :
    suspend (SportPlayerUIState) -> Unit {
    override suspend fun invoke(state: SportPlayerUIState) {
        fragment.updatePlayerUI(state)
    }
}
