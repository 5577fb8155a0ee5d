/*
 * Builds the sleep soon dialog on demand and wires its action to cancel the sleep timer through
 * CancelSleepTimerAction.
 */
package io.norvaza.tvsportplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

internal class SleepSoonDialogProvider(
    private val context: Context,
    private val fragment: SportVLCPlayerFragment
) :
    () -> Dialog {
    override operator fun invoke(): Dialog {
        return showSleepSoonDialog(context, CancelSleepTimerAction(fragment))
    }

}
