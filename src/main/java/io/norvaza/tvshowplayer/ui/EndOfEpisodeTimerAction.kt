/*
 * Stops both the end-of-episode alert timer and the view model timer, then hands the current
 * player state to the fragment's episode-ended handling.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState

internal class EndOfEpisodeTimerAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.tillTheEndAlertTimer.cancel()
        fragment.playerViewModel.cancelTimer()

        // The cast expects playerStateFlow to hold a TvShowPlayerUIState right now; any other
        // value throws ClassCastException.
        fragment.onEpisodeEnded(
            state = fragment.playerViewModel.playerStateFlow.value as TvShowPlayerUIState
        )
    }
}
