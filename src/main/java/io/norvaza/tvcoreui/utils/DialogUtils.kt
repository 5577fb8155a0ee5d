/*
 * Holds helper functions that build or show the app's standard dialogs: Alert-based confirmations
 * and OK/cancel dialogs, and notices based on TrialAccountDialog. The show functions display a
 * dialog at once, while the create functions return an AlertDialog that the caller must show.
 * Functions that take a nullable Context do nothing when it is null.
 */
package io.norvaza.tvcoreui.utils

import android.content.Context

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.ui.dialog.TrialAccountDialog

const val IPS_COUNT_LIMIT_CODE = 429
const val TURN_OFF = -1
const val TURN_OFF_WITH_TILL_THE_END = -2
const val TILL_THE_END = -1

fun showDeleteProfileDialog(context: Context, onAgree: () -> Unit) {

    // After show, focus goes to the keep-profile button, so pressing select straight away keeps
    // the profile.
    Alert(context)
        .setTitle(R.string.delete_profile_dialog_title)
        .setPositiveButton(R.string.delete_profile) { _, _ -> onAgree.invoke() }
        .setNegativeButton(R.string.keep_profile) { _, _ -> }
        .show().run {
            this.getButton(AlertDialog.BUTTON_NEGATIVE)?.requestFocus()
        }
}

/**
 * The three notices share TrialAccountDialog and differ only in their title and message strings.
 */
fun showForSubscribersOnlyDialog(context: Context?) {
    context?.let {
        val title = it.getString(R.string.not_allowed_text)
        val message = it.getString(R.string.for_subscribers_only_message)
        TrialAccountDialog(it, title, message).show()
    }
}

fun showContentUnavailableDialog(context: Context?) {
    context?.let {
        val title = it.getString(R.string.not_allowed_text)
        val message = it.getString(R.string.content_not_allowed_message)
        TrialAccountDialog(it, title, message).show()
    }
}

fun showTrialAccountInfoDialog(context: Context?) {
    context?.let {
        val title = it.getString(R.string.trial_account_info_title)
        val message = it.getString(R.string.trial_account_info_message)
        TrialAccountDialog(it, title, message).show()
    }
}

/**
 * A null messageExt leaves the dialog without a message body, and a null onAgree makes OK just
 * close it. positiveTestId is a string resource.
 */
fun createOkDialog(
    context: Context,
    title: String,
    cancelable: Boolean = true,
    onAgree: (() -> Unit)? = null,
    @StringRes positiveTestId: Int = R.string.ok,
    messageExt: String? = null
): AlertDialog {
    return Alert(context)
        .setTitle(title)
        .setMessage(messageExt)
        .setCancelable(cancelable)
        .setPositiveButton(positiveTestId) { _, _ -> onAgree?.invoke() }
        .create()
}

fun showHomeExitDialog(context: Context, onAgree: () -> Unit) {

    Alert(context).setTitle(R.string.exit_dialog)
        .setPositiveButton(R.string.yes) { _, _ -> onAgree.invoke() }
        .setNegativeButton(R.string.no) { _, _ -> }
        .show().run {
            // Focus starts on No, so pressing select straight away does not exit.
            this.getButton(AlertDialog.BUTTON_NEGATIVE)?.requestFocus()
        }
}

/**
 * Works like createOkDialog but adds a negative button that runs onCancel. When cancelable is
 * true, a back press closes the dialog without running either callback.
 */
fun createCancelableDialog(
    context: Context,
    title: String,
    cancelable: Boolean = true,
    onAgree: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    @StringRes positiveTestId: Int = R.string.ok,
    @StringRes negativeTestId: Int = R.string.cancel,
    message: String? = null
): AlertDialog {
    return Alert(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveTestId) { _, _ -> onAgree?.invoke() }
        .setNegativeButton(negativeTestId) { _, _ -> onCancel?.invoke() }
        .create()
}

/**
 * The API error alert on its own, apart from any activity's error dialog. It is not cancelable, so
 * OK, which runs onAgree, is the only way out.
 */
fun Context.showApiErrorDialog(error: DataErrorType.ApiError, onAgree: () -> Unit) =
    ErrorDialog().showDataErrorAlert(this, error, onAgree)
