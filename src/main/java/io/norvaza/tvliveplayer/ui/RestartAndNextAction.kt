/*
 * Restarts the controller timer, if a controller exists, and then moves to the next item.
 */
package io.norvaza.tvliveplayer.ui

class RestartAndNextAction(private val fragment: LiveTvPlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.customPlayerController?.restartTimer()
        fragment.goToNextLiveTv()
    }
}
