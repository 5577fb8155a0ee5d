/*
 * Cancels the alert timer, stops the player, then finishes the activity together with its
 * affinity.
 */
package io.norvaza.tvmovieplayer.ui

class TillTheEndStopAction(private val fragment: MovieVLCPlayerFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.stop()
        fragment.activity?.finishAffinity()
    }
}
