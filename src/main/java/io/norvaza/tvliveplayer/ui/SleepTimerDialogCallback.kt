/*
 * Shows the sleep timer dialog for the given time options and returns it. The chosen index goes to
 * a SleepTimerSelectionCallback that holds the same list, so each index maps to the option shown.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.showSleepTimerDialog

internal class SleepTimerDialogCallback(
    private val context: Context,
    private val timerOptions: List<Time>,
    private val fragment: LiveTvPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog {
        return showSleepTimerDialog(context, timerOptions, SleepTimerSelectionCallback(fragment, timerOptions))
    }
}
