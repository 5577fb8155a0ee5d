/*
 * Contract for the ExoPlayer-based screen. Its default updatePlayerUI turns one UI state into a
 * single state-specific call, followed by the element, resize and rating updates that the
 * implementer supplies.
 */
package io.norvaza.tvshowplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState

interface TvShowPlayerScreen {

    fun updatePlayerUI(state: TvShowPlayerUIState) {
        // The first matching branch wins, so an error overrides every flag; error plus buffering
        // shows only the error. If no flag is set, no state method runs.
        when {
            state.error != PlayerError.NO_ERROR -> showErrorUIState(state)

            state.idle -> showIdleStateUI(state)

            state.buffering -> showBufferingStateUI(state)

            state.ready -> showReadyStateUI(state)

            state.ended -> showEndedStateUI(state)
        }

        // These three updates run on every state, whichever branch was taken.
        updateElementsUI(state)
        showResizeStateUI(state.resizeMode)
        updateUserRating(state.currentRating)
    }

    fun onAnimating(isAnimating: Boolean)

    fun onPlayButtonClick()

    fun showErrorUIState(state: TvShowPlayerUIState)

    fun showIdleStateUI(state: TvShowPlayerUIState)

    fun showBufferingStateUI(state: TvShowPlayerUIState)

    fun showReadyStateUI(state: TvShowPlayerUIState)

    fun showEndedStateUI(state: TvShowPlayerUIState)

    fun updateElementsUI(state: TvShowPlayerUIState)

    fun showResizeStateUI(resizeMode: ResizeMode)

    fun updateUserRating(currentRating: Int?)
}
