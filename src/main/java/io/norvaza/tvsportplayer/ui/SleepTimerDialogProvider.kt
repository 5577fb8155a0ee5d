/*
 * Builds the sleep timer dialog from a list of Time options. The same list goes to
 * SleepTimerSelectionAction, so a selected index maps back to that entry.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerSportEventDialog

internal class SleepTimerDialogProvider(
    private val context: Context,
    private val timerOptions: List<Time>,
    private val fragment: SportVLCPlayerFragment
) :
    () -> Dialog {
    override operator fun invoke(): Dialog {
        return showSleepTimerSportEventDialog(
            context,
            timerOptions,
            SleepTimerSelectionAction(fragment, timerOptions)
        )
    }

}
