/*
 * Cancels the sleep timer on the fragment's player view model each time it is invoked.
 */
package io.norvaza.tvliveplayer.ui

class CancelSleepTimerAction(private val fragment: LiveTvVLCPlayerFragment):(()-> Unit) {
    override fun invoke() {

        fragment.playerViewModel.cancelTimer()
    }

}
