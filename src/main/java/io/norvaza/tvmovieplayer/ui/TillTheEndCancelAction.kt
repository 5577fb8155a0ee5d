/*
 * Cancels the till-the-end alert timer and the view model's timer, then restores the ended-state
 * UI when the controller is hidden.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.core.view.isInvisible

class TillTheEndCancelAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.cancelTimer()

        val bottomController = fragment.controllerLayoutBinding?.bottomController

        // Only an existing, invisible bottom controller triggers the ended-state UI, which is
        // drawn from the current player state.
        if (bottomController != null && bottomController.isInvisible)
        {
            fragment.showEndedStateUI(fragment.playerViewModel.playerStateFlow.value)
        }
    }
}
