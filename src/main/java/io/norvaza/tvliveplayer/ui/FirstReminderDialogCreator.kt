/*
 * Creates the first-reminder-added dialog, shows it at once and returns it so the caller can hold
 * or dismiss it.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvliveplayer.ui.dialog.FirstReminderAddedDialog

internal class FirstReminderDialogCreator(
    private val contextNotNull: Context
) : () -> Dialog {

    override fun invoke(): Dialog {
        // Because show() runs inside apply, the returned dialog is already visible.
        return FirstReminderAddedDialog(contextNotNull).apply {
            show()
        }
    }

}
