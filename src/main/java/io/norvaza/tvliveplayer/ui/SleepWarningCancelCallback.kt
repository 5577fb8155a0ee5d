/*
 * When invoked, cancels the sleep timer through the fragment's player view model.
 */
package io.norvaza.tvliveplayer.ui

internal class SleepWarningCancelCallback(
    private val fragment: LiveTvPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.playerViewModel.cancelTimer()
    }
}
