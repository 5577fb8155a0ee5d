/*
 * Opens the till-the-end sleep dialog and returns it, with one callback that cancels the timers
 * and one that stops playback and finishes the activity's affinity.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog

class SleepSoonInTheEndDialogAction(
    private val contextNotNull: Context,
    private val fragment: MovieVLCPlayerFragment
) : () -> Dialog
{
    override fun invoke(): Dialog
    {
        return showSleepSoonInTheEndDialog(
            contextNotNull, TillTheEndCancelAction(fragment),
            TillTheEndStopAction(fragment)
        )
    }
}
