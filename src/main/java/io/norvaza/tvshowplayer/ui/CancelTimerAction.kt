/*
 * Callback that cancels the timer through the fragment's player view model.
 */
package io.norvaza.tvshowplayer.ui

internal class CancelTimerAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.playerViewModel.cancelTimer()
    }
}
