/*
 * Describes a screen that renders FakePlayerUIState through one method per playback state, plus
 * hooks for elements, resize and animation. updatePlayerUI is the entry point. It calls at most
 * one state method, then always refreshes the elements and the resize mode.
 */
package io.norvaza.tvfakeplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState

interface FakePlayerScreen {
    fun showIdleStateUI(state: FakePlayerUIState)
    fun showBufferingStateUI(state: FakePlayerUIState)
    fun showReadyStateUI(state: FakePlayerUIState)
    fun showResizeStateUI(resizeMode: ResizeMode)
    fun showEndedStateUI(state: FakePlayerUIState)
    fun showErrorUIState(state: FakePlayerUIState)

    fun updateElementsUI(state: FakePlayerUIState)
    fun onAnimating(isAnimation: Boolean)

    fun updatePlayerUI(state: FakePlayerUIState) {
        // The checks run in priority order, so an error wins over every flag and buffering wins
        // over ready. A state with buffering and ready both true shows the buffering UI, and if no
        // flag is set no state method runs.
        when {
            (state.error != PlayerError.NO_ERROR) -> showErrorUIState(state)
            (state.idle) -> showIdleStateUI(state)
            (state.buffering) -> showBufferingStateUI(state)
            (state.ready) -> showReadyStateUI(state)
            (state.ended) -> showEndedStateUI(state)
        }

        updateElementsUI(state)
        showResizeStateUI(state.resizeMode)
    }
}
