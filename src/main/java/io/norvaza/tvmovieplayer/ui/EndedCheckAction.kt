/*
 * Stops the till-the-end alert timer and the player timer, then shows the ended state only while
 * the bottom controller is hidden.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.View

import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState

class EndedCheckAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.cancelTimer()
        // With no binding the safe calls yield null, the comparison is false, and nothing is
        // shown.
        if (fragment.controllerLayoutBinding?.bottomController?.visibility == View.INVISIBLE)
            // The cast requires the flow's current value to be a MoviePlayerUIState.
            fragment.showEndedStateUI(fragment.playerViewModel.playerStateFlow.value as MoviePlayerUIState)
    }
}
