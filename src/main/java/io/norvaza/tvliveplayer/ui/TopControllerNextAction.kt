/*
 * Restarts the controller timer when a controller exists, then moves the fragment to the next live
 * TV item.
 */
package io.norvaza.tvliveplayer.ui

class TopControllerNextAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        fragment.goToNextLiveTv()
    }
}
