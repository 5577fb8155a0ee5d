/*
 * Restarts the controller timer when a controller exists, then moves the fragment to the previous
 * live TV item.
 */
package io.norvaza.tvliveplayer.ui

class TopControllerPreviousAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        fragment.goToPreviousLiveTv()

    }
}
