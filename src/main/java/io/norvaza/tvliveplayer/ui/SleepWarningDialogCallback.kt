/*
 * Shows the sleep-soon warning dialog and returns it. Its cancel action stops the sleep timer
 * through a SleepWarningCancelCallback.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvcoreplayer.utils.showSleepSoonDialog

internal class SleepWarningDialogCallback(
    private val context: Context,
    private val fragment: LiveTvPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog {
        return showSleepSoonDialog(context, SleepWarningCancelCallback(fragment))
    }
}
