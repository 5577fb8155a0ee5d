/*
 * Builds the end-of-episode sleep dialog. Cancelling runs EndOfEpisodeTimerAction, which goes on
 * to episode-ended handling. Turning off stops playback and finishes the activity's affinity
 * stack.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog

internal class SleepSoonInTheEndDialogProvider(
    private val contextNotNull: Context,
    private val fragment: TvShowPlayerFragment
) : Function0<Dialog> {
    override fun invoke(): Dialog = showSleepSoonInTheEndDialog(contextNotNull,
        onCancelTimer = EndOfEpisodeTimerAction(fragment),
        onTurnOff = StopPlaybackAction(fragment)
    )
}
