/*
 * Returns an action that opens the sleep-timer dialog with the given options. The same options
 * list also goes to ShowSleepTimerOptionAction, built for this fragment, which the dialog gets as
 * its handler.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerEpisodeDialog

@Suppress("FunctionName")
internal fun SleepTimerEpisodeDialogProvider(
    context: Context, timerOptions: List<Time>,
    fragment: TvShowVLCPlayerFragment
) =
    { showSleepTimerEpisodeDialog(context, timerOptions, ShowSleepTimerOptionAction(fragment, timerOptions)) }
