/*
 * Restarts the controller timer when a controller is present, then moves to the previous channel
 * either way.
 */
package io.norvaza.tvliveplayer.ui

internal class RestartTimerThenPreviousAction(
    private val fragment: LiveTvVLCPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.restartTimer()

        fragment.goToPreviousLiveTv()
    }

}
