/*
 * Cancels the till-the-end alert timer, then stops playback, then finishes this activity along
 * with the activities below it that share its affinity.
 */
package io.norvaza.tvsportplayer.ui

internal class StopAndFinishAction(private val fragment: SportVLCPlayerFragment) : () -> Unit {
    override operator fun invoke() {
        with(fragment) {
            tillTheEndAlertTimer.cancel()
            playerViewModel.stop()
            activity?.finishAffinity()
        }
    }
}
