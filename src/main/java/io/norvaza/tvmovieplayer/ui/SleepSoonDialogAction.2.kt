/*
 * Opens the sleep-soon dialog and returns it, passing CancelTimerAction so the dialog can cancel
 * the player view model's timer.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

class SleepSoonDialogAction(
    private val contextNotNull: Context,
    private val fragment: MovieVLCPlayerFragment
) : () -> Dialog
{
    override fun invoke(): Dialog
    {
        return showSleepSoonDialog(contextNotNull, CancelTimerAction(fragment))
    }
}
