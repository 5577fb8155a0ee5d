/*
 * Callback that cancels the sleep timer through the fragment's player view model.
 */
package io.norvaza.tvsportplayer.ui

internal class CancelSleepTimerAction(private val fragment: SportVLCPlayerFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.playerViewModel.cancelTimer()
    }
}
