/*
 * Builds the end-of-episode sleep dialog with two actions, each of which cancels
 * tillTheEndAlertTimer first.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState

class ShowSleepSoonInTheEndDialogAction(
    private val contextNotNull: Context,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog = showSleepSoonInTheEndDialog(contextNotNull,
        {
            // Continuing cancels the sleep timer and runs the normal episode-ended flow; the cast
            // requires playerStateFlow to hold a TvShowVLCPlayerUIState.
            fragment.tillTheEndAlertTimer.cancel()
            fragment.playerViewModel.cancelTimer()
            fragment.onEpisodeEnded(fragment.playerViewModel.playerStateFlow.value as TvShowVLCPlayerUIState)
        },
        {
            // Stopping halts the player, then finishes every activity in the task through
            // finishAffinity.
            fragment.tillTheEndAlertTimer.cancel()
            fragment.playerViewModel.stop()
            fragment.activity?.finishAffinity()
        })
}
