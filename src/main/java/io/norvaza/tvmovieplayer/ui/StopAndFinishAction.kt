/*
 * Cancels the till-the-end alert, stops playback, then finishes the activity together with the
 * activities below it that share its affinity.
 */
package io.norvaza.tvmovieplayer.ui

class StopAndFinishAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.stop()
        fragment.activity?.finishAffinity()
    }
}
