/*
 * Contract for the VLC-based screen. Its default updatePlayerUI routes one state to a single
 * state-specific method in a fixed priority order. It then always refreshes the elements, progress
 * position, resize mode and rating through the implementer's methods.
 */
package io.norvaza.tvshowplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState

interface TvShowVLCPlayerScreen {

    fun updatePlayerUI(state: TvShowVLCPlayerUIState) {
        when {
            // A NETWORK error is deliberately kept out of this branch, so the state falls through
            // to the flag checks. Opening, playing or buffering still shows then.
            state.error != PlayerError.NO_ERROR && state.error != PlayerError.NETWORK -> showErrorUIState(
                state
            )

            // Order sets precedence: a state that is both playing and buffering shows as playing,
            // and ended is reached only when no earlier flag is set.
            state.opening -> showOpeningStateUI(state)

            state.playing -> showPlayingStateUI(state)

            state.buffering -> showBufferingStateUI(state)

            state.ready -> showReadyStateUI(state)

            state.stopped -> showStoppedStateUI(state)

            state.ended -> showEndedStateUI(state)
        }

        updateElementsUI(state)
        // The position is pushed on every update, including error states, so the progress display
        // tracks each emitted state.
        updateProgressPosition(state.currentPosition)
        showResizeStateUI(state.resizeMode)
        updateUserRating(state.currentRating)
    }

    fun onAnimating(isAnimating: Boolean)

    fun onPlayButtonClick()

    fun showErrorUIState(state: TvShowVLCPlayerUIState)

    fun showOpeningStateUI(state: TvShowVLCPlayerUIState)

    fun showPlayingStateUI(state: TvShowVLCPlayerUIState)

    fun showBufferingStateUI(state: TvShowVLCPlayerUIState)

    fun showReadyStateUI(state: TvShowVLCPlayerUIState)

    fun showStoppedStateUI(state: TvShowVLCPlayerUIState)

    fun showEndedStateUI(state: TvShowVLCPlayerUIState)

    fun updateElementsUI(state: TvShowVLCPlayerUIState)

    fun updateProgressPosition(position: Long)

    fun showResizeStateUI(resizeMode: VLCResizeMode)

    fun updateUserRating(currentRating: Int?)
}
