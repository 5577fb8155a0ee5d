/*
 * Cancels the player view model's timer each time it is invoked.
 */
package io.norvaza.tvmovieplayer.ui

class CancelTimerAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.playerViewModel.cancelTimer()
    }
}
