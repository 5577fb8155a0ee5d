/*
 * The VLC counterpart of the live screen contract. updatePlayerUI maps a LiveVLCPlayerUIState to
 * one phase method and then always refreshes the controls and the resize mode.
 */
package io.norvaza.tvliveplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState

interface LiveVLCPlayerScreen {
    fun showResizeStateUI(resizeMode: VLCResizeMode)
    fun showOpeningStateUI(state: LiveVLCPlayerUIState)
    fun showBufferingStateUI(state: LiveVLCPlayerUIState)
    fun showReadyStateUI(state: LiveVLCPlayerUIState)
    fun showStoppedStateUI(state: LiveVLCPlayerUIState)
    fun showEndedStateUI(state: LiveVLCPlayerUIState)
    fun showErrorUIState(state: LiveVLCPlayerUIState)
    fun updateElementsUI(state: LiveVLCPlayerUIState)
    fun onAnimating(isAnimating: Boolean)

    fun updatePlayerUI(state: LiveVLCPlayerUIState) {
        when {
            // NETWORK is excluded from the error branch, so a network error falls through to the
            // phase flags. For example, with a NETWORK error and buffering set, the buffering UI
            // shows. The order sets the priority, and when nothing matches only the two updates
            // below run.
            state.error != PlayerError.NO_ERROR && state.error != PlayerError.NETWORK -> showErrorUIState(state)
            state.opening -> showOpeningStateUI(state)
            state.buffering -> showBufferingStateUI(state)
            state.ready -> showReadyStateUI(state)
            state.stopped -> showStoppedStateUI(state)
            state.ended -> showEndedStateUI(state)
        }
        updateElementsUI(state)
        showResizeStateUI(state.resizeMode)
    }
}
