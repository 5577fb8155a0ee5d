/*
 * Builds the first-reminder dialog and shows it at once, then returns it so the caller can keep or
 * dismiss it.
 */
package io.norvaza.tvliveplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.tvliveplayer.ui.dialog.FirstReminderAddedDialog

class ReminderAddedDialogProvider(private val context: Context) : () -> Dialog {
    override fun invoke(): Dialog {
        return FirstReminderAddedDialog(context).apply { show() }
    }
}
