/*
 * Helpers for TV confirm and error dialogs. Each one moves focus to a chosen button once the
 * dialog is visible, so D-pad input starts there. Confirmations that clear data focus the negative
 * button. Single-button error dialogs focus the positive one. Callers pass lambdas that run only
 * when the matching button is clicked.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.createOkDialog
import io.norvaza.tvstartupshow.R

fun Context.showLoginErrorDialog(@StringRes messageRes: Int) {
    val errorString = getString(messageRes)

    createOkDialog(this, errorString).apply {
        show()
        // getButton returns a button only after show() has built the dialog, so focus is requested
        // after showing. The null-safe call skips focus if no button comes back.
        getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
    }
}

fun showClearSearchHistoryDialog(context: Context, onAgree: () -> Unit) {
    // Focus starts on Cancel, so pressing select straight away does not clear the search history.
    Alert(context)
        .setTitle(R.string.clear_all_search_history_quetion)
        .setPositiveButton(R.string.settings_clear) { _, _ -> onAgree() }
        .setNegativeButton(R.string.cancel) { _, _ -> }
        .show().getButton(AlertDialog.BUTTON_NEGATIVE)?.requestFocus()
}

fun showClearUserAllDataDialog(context: Context, onAgree: () -> Unit) {
    Alert(context)
        .setTitle(R.string.clear_user_all_data_question)
        .setMessage(R.string.clear_user_all_data_alert_text)
        .setPositiveButton(R.string.settings_clear) { _, _ -> onAgree() }
        .setNegativeButton(R.string.cancel) { _, _ -> }
        .show().getButton(AlertDialog.BUTTON_NEGATIVE)?.requestFocus()
}

/**
 * Not cancelable, so the back key and outside taps do not close it. The user has to pick Yes or
 * No, which runs onAgree or onDecline.
 */
fun showDeleteDebugDialog(context: Context, onAgree: () -> Unit, onDecline: () -> Unit) {
    Alert(context)
        .setTitle(context.getString(R.string.remove_old_version))
        .setPositiveButton(R.string.yes) { _, _ -> onAgree() }
        .setNegativeButton(R.string.no) { _, _ -> onDecline() }
        .setCancelable(false).show().getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
}

/**
 * Same flow as showLoginErrorDialog, but with a fixed message and the context passed as a
 * parameter.
 */
fun showInvalidSearchQuery(context: Context) {
    val errorString = context.getString(R.string.search_invalid_query)

    createOkDialog(context, errorString).apply {
        show()
        getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
    }
}
