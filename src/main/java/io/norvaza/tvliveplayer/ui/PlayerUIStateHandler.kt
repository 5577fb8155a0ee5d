/*
 * Applies each player UI state emitted by the flow to the screen by calling the fragment's
 * updatePlayerUI.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState

internal class PlayerUIStateHandler(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (LiveVLCPlayerUIState) -> Unit {
    override suspend fun invoke(state: LiveVLCPlayerUIState) {
        fragment.updatePlayerUI(state)
    }
}
