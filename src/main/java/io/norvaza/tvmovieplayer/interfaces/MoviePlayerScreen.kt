/*
 * Contract for the ExoPlayer-based movie screen. updatePlayerUI picks at most one state-specific
 * display by priority, then always refreshes the elements, the resize mode and the rating.
 */
package io.norvaza.tvmovieplayer.interfaces

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState

interface MoviePlayerScreen {

    fun onAnimating(isAnimating: Boolean)

    fun onPlayButtonClick()

    fun showIdleStateUI(state: MoviePlayerUIState)

    fun showBufferingStateUI(state: MoviePlayerUIState)

    fun showReadyStateUI(state: MoviePlayerUIState)

    fun showErrorUIState(state: MoviePlayerUIState)

    fun showEndedStateUI(state: MoviePlayerUIState)

    fun showResizeStateUI(resizeMode: ResizeMode)

    fun updateElementsUI(state: MoviePlayerUIState)

    fun updateUserRating(currentRating: Int?)

    fun updatePlayerUI(state: MoviePlayerUIState) {
        // The order sets precedence: an error wins even if the state also says playing, then come
        // stopped, loading, playing and ended. When none of these hold, no state method runs, but
        // the trailing updates still do.
        when {
            state.error != PlayerError.NO_ERROR -> showErrorUIState(state)
            state.isStopped -> showIdleStateUI(state)
            state.isLoading -> showBufferingStateUI(state)
            state.isPlaying -> showReadyStateUI(state)
            state.ended -> showEndedStateUI(state)
            else -> Unit
        }
        updateElementsUI(state)
        showResizeStateUI(state.resizeMode)
        updateUserRating(state.userRating)
    }
}
