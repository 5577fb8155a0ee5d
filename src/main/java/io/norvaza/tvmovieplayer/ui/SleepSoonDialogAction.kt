/*
 * Shows the sleep-soon dialog, whose action cancels the player timer through CancelTimerAction,
 * and returns the created dialog to the caller.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

class SleepSoonDialogAction(
    private val context: Context,
    private val fragment: MoviePlayerFragment
) : () -> Dialog {

    override fun invoke(): Dialog {
        return showSleepSoonDialog(context, CancelTimerAction(fragment))
    }
}
