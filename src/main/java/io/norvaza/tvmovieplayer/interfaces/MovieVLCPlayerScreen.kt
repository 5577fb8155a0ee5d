/*
 * Contract for the LibVLC-based movie screen. It follows MoviePlayerScreen but has more playback
 * states and a separate progress-position update, all driven from one state object by
 * updatePlayerUI.
 */
package io.norvaza.tvmovieplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState

interface MovieVLCPlayerScreen {

    fun onAnimating(isAnimating: Boolean)

    fun onPlayButtonClick()

    fun showOpeningStateUI(state: MovieVLCPlayerUIState)

    fun showBufferingStateUI(state: MovieVLCPlayerUIState)

    fun showReadyStateUI(state: MovieVLCPlayerUIState)

    fun showPlayingStateUI(state: MovieVLCPlayerUIState)

    fun showErrorUIState(state: MovieVLCPlayerUIState)

    fun showStoppedStateUI(state: MovieVLCPlayerUIState)

    fun showEndedStateUI(state: MovieVLCPlayerUIState)

    fun showResizeStateUI(resizeMode: VLCResizeMode)

    fun updateElementsUI(state: MovieVLCPlayerUIState)

    fun updateProgressPosition(position: Long)

    fun updateUserRating(currentRating: Int?)

    fun updatePlayerUI(state: MovieVLCPlayerUIState) {
        // Checked top-down, so only the first true flag is shown; a state that is both playing and
        // buffering shows playing. NETWORK errors are left out here, so they fall through to the
        // normal state flags instead of the error display.
        when {
            (state.error != PlayerError.NO_ERROR &&
             state.error != PlayerError.NETWORK) -> showErrorUIState(state)
            state.opening -> showOpeningStateUI(state)
            state.playing -> showPlayingStateUI(state)
            state.buffering -> showBufferingStateUI(state)
            state.ready -> showReadyStateUI(state)
            state.stopped -> showStoppedStateUI(state)
            state.ended -> showEndedStateUI(state)
            else -> Unit
        }
        // These run for every state, including errors and when no flag matched, so the elements,
        // progress, resize mode and rating stay current.
        updateElementsUI(state)
        updateProgressPosition(state.currentPosition)
        showResizeStateUI(state.resizeMode)
        updateUserRating(state.currentRating)
    }
}
