/*
 * Builds and shows the sleep-soon dialog on demand, and its turn-off action cancels the timer
 * through CancelTimerAction.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

internal class SleepSoonDialogProvider(
    private val contextNotNull: Context,
    private val fragment: TvShowPlayerFragment
) : Function0<Dialog> {
    /**
     * Every invoke creates a new dialog.
     */
    override fun invoke(): Dialog = showSleepSoonDialog(contextNotNull,
        onTurnOff = CancelTimerAction(fragment)
    )
}
