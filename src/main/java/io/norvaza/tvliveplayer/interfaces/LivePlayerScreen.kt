/*
 * Turns one ExoPlayer UI state into screen calls. Implementers show each playback phase, and
 * updatePlayerUI picks one phase and then always refreshes the controls and the resize mode.
 */
package io.norvaza.tvliveplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState

interface LivePlayerScreen {
    fun showResizeStateUI(resizeMode: ResizeMode)
    fun showIdleStateUI(state: LivePlayerUIState)
    fun showBufferingStateUI(state: LivePlayerUIState)
    fun showReadyStateUI(state: LivePlayerUIState)
    fun showEndedStateUI(state: LivePlayerUIState)
    fun showErrorUIState(state: LivePlayerUIState)
    fun updateElementsUI(state: LivePlayerUIState)
    fun onAnimating(isAnimation: Boolean)

    fun updatePlayerUI(state: LivePlayerUIState) {
        // Only the first true branch runs, so an error beats all flags. When no flag is set, no
        // phase method is called.
        when {
            state.error != PlayerError.NO_ERROR -> showErrorUIState(state)
            state.idle -> showIdleStateUI(state)
            state.buffering -> showBufferingStateUI(state)
            state.ready -> showReadyStateUI(state)
            state.ended -> showEndedStateUI(state)
        }

        // These two run on every update, whatever phase was chosen.
        updateElementsUI(state)
        showResizeStateUI(state.resizeMode)
    }
}
