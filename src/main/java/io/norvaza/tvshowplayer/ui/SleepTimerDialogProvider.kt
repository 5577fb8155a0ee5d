/*
 * Builds the sleep-timer dialog from timerOptions and passes the same list to
 * SleepTimerSelectionListener, so a chosen index maps back into it.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerEpisodeDialog

internal class SleepTimerDialogProvider(
    private val contextNotNull: Context,
    private val timerOptions: List<Time>,
    private val fragment: TvShowPlayerFragment
) : Function0<Dialog> {
    /**
     * The dialog and the listener must share one list; with different lists, an index would point
     * at another duration.
     */
    override fun invoke(): Dialog = showSleepTimerEpisodeDialog(contextNotNull,
        options = timerOptions,
        onChoose = SleepTimerSelectionListener(fragment, timerOptions)
    )
}
