/*
 * Cancels both the till-the-end alert timer and the sleep timer. It then redraws the ended-state
 * UI when the bottom controller is invisible.
 */
package io.norvaza.tvsportplayer.ui

import android.view.View

import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

internal class TillEndSleepCheckAction(private val fragment: SportVLCPlayerFragment) :
    () -> Unit {
    override operator fun invoke() {
        with(fragment) {
            tillTheEndAlertTimer.cancel()
            playerViewModel.cancelTimer()
            // A null binding never equals INVISIBLE, so in that case nothing is redrawn.
            if (controllerLayoutBinding?.bottomController?.visibility == View.INVISIBLE) {
                showEndedStateUI(playerViewModel.playerStateFlow.value as SportVLCPlayerUIState)
            }
        }
    }

}
