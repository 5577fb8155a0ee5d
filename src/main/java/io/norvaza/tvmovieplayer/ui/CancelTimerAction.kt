/*
 * Cancels the player view model's timer each time it is invoked.
 */
package io.norvaza.tvmovieplayer.ui

class CancelTimerAction(private val fragment: MoviePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.playerViewModel.cancelTimer()
    }
}
