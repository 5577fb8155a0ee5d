/*
 * Shows the end-of-movie sleep dialog with two actions: EndedCheckAction stops the timers and may
 * show the ended state, and StopAndFinishAction stops playback and closes the activities.
 */
package io.norvaza.tvmovieplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonInTheEndDialog

class SleepSoonInTheEndDialogAction(
    private val context: Context,
    private val fragment: MoviePlayerFragment
) : () -> Dialog {

    override fun invoke(): Dialog {
        return showSleepSoonInTheEndDialog(
            context,
            EndedCheckAction(fragment),
            StopAndFinishAction(fragment)
        )
    }
}
