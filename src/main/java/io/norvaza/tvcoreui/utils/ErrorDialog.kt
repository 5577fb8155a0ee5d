/*
 * Shows alert dialogs for data and authentication errors, with texts taken from string resources
 * and an optional status-code line. showDataErrorAlert picks a dialog layout from the
 * DataErrorType subtype, shows it, moves focus to a button and keeps it in the inherited dialog
 * field, so a later call returns early while that dialog is still showing. The three auth methods
 * each build a single-button dialog from createOkDialog. In every method the dialog is shown
 * before any button is looked up, because an AlertDialog only hands out its buttons once it has
 * been shown.
 */
package io.norvaza.tvcoreui.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.isFullyVisible
import io.norvaza.core.utils.isTrue
import io.norvaza.tvcoreui.R

import timber.log.Timber

/**
 * Relies on the dialog field, createOkDialog and Alert from AbsDialogManager to build and track
 * dialogs.
 */
class ErrorDialog : AbsDialogManager(){

    fun showDataErrorAlert(
        context: Context,
        dataError: DataErrorType,
        onAgree: (() -> Unit)? = null,
        onNeutralOption: (() -> Unit)? = null
    ) {
        // Only one data error alert is allowed at a time, so a second error that arrives while the
        // stored dialog is showing is dropped rather than stacked.
        if (dialog?.isShowing.isTrue()) return

        val dialog = when {
            dataError is DataErrorType.ConnectionError -> createOkDialog(
                context,
                context.getString(R.string.network_error)
            )
            dataError is DataErrorType.HostError -> createOkDialog(
                context,
                context.getString(R.string.host_error)
            )
            // The server's message is preferred over the generic text, and the status code is
            // always added, since a ServerError code is passed without a null check.
            dataError is DataErrorType.ServerError -> createOkDialog(
                context,
                (dataError.message)
                    ?: context.getString(R.string.server_error),
                messageExt = context.getString(R.string.status_code, dataError.code)
            )
            dataError is DataErrorType.TimeoutError -> createOkDialog(
                context,
                context.getString(R.string.timeout_error)
            )
            // Offers reload/back when a neutral option is given, except for "too many requests" (429)
            dataError is DataErrorType.ApiError && onNeutralOption != null && dataError.code != 429 -> {
                Alert(context)
                    .setTitle(
                        (dataError.message)
                            ?: context.getString(R.string.api_error)
                    )
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.reload)) { _, _ ->
                        onAgree?.invoke()
                    }
                    .setNegativeButton(R.string.back) { _, _ ->
                        onNeutralOption.invoke()
                    }
                    .create()
            }
            // The third argument is true exactly when no onAgree callback was given. The status
            // line is left out when the code is null.
            dataError is DataErrorType.ApiError -> createOkDialog(
                context,
                (dataError.message)
                    ?: context.getString(R.string.api_error),
                onAgree == null,
                onAgree,
                messageExt = dataError.code?.let { context.getString(R.string.status_code, it) }
            )
            // The button roles are swapped here: the negative "ok" button runs onAgree, while the
            // positive "never show again" button runs onNeutralOption.
            dataError is DataErrorType.RegionError -> Alert(context)
                .setTitle(context.getString(R.string.region_error))
                .setCancelable(false)
                .setNegativeButton(R.string.ok) { _, _ -> onAgree?.invoke() }
                .setPositiveButton(R.string.never_show_again) { _, _ -> onNeutralOption?.invoke() }
                .create()
            else -> {
                // Any other subtype, such as the auth errors served by the methods below, is only
                // logged. It returns before show, so the dialog field is left unchanged.
                Timber.e("Unknown error: $dataError")
                return
            }
        }
        dialog.show()
        // API errors focus the negative button when it is fully on screen, otherwise the positive one
        if (dataError is DataErrorType.ApiError && dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
            val button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            when {
                // The negative button is preferred but only focused when isFullyVisible reports it
                // is fully on screen. If it is not, focus falls back to the positive button.
                button2 != null && button2.isFullyVisible() -> button2.requestFocus()
                button1 != null -> button1.requestFocus()
            }
        } else {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button?.requestFocus()
        }
        // The dialog is stored only after it is shown, which is what lets the check at the start
        // of this method block a duplicate.
        this.dialog = dialog
    }

    fun showWrongCredentialsDialog(context: Context,
                                   dataError: DataErrorType.AuthError.WrongCredentialsError,
                                   m3uLink: String? = null,
                                   login: String? = null,
                                   password: String? = null){
        val title = dataError.message ?: context.getString(R.string.auth_error)
        // With no credentials the text is just the status line, or null without a code. Otherwise,
        // with code 401, login "a" and no m3uLink, the text becomes the status line, then a login
        // line ending in "a" and a password line. When an m3uLink is given it replaces both
        // credential lines.
        val text = when {
            m3uLink == null && login == null && password == null ->
                (dataError.code)?.let { context.getString(R.string.status_code, it) }
            else -> {
                (dataError.code)?.let { context.getString(R.string.status_code, it) }.orEmpty() +
                        if (m3uLink == null)
                            "\n${context.getString(R.string.login_hint)}: $login" +
                                    "\n${context.getString(R.string.password_hint)}: $password"
                        else
                            "\n$m3uLink"
            }
        }
        // The dialog is cancelable and not stored in the dialog field, so the duplicate check in
        // showDataErrorAlert does not see it.
        val dialog = createOkDialog(
            context,
            title,
            cancelable = true,
            messageExt = text
        )
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
    }

    fun showExpiredTokenErrorDialog(
        context: Context, dataError: DataErrorType.AuthError.ExpiredTokenError, onAgree: () -> Unit
    ) {
        val dialog = createOkDialog(
            context,
            context.getString(R.string.auth_error),
            onAgree = onAgree,
            messageExt = dataError.code?.let { context.getString(R.string.status_code, it) }
        )
        // Cancelable is turned off after creation so that Back cannot dismiss the dialog, leaving
        // the button with onAgree as the only way out.
        dialog.setCancelable(false)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
    }

    fun showExpiredSubscriptionError(
        context: Context,
        dataError: DataErrorType.AuthError.ExpiredSubscriptionError,
        onAgree: () -> Unit
    ) {
        val dialog = createOkDialog(
            context,
            context.getString(R.string.expired_token_error),
            onAgree = onAgree,
            messageExt = dataError.code?.let {
                context.getString(
                    R.string.expired_token_error_message,
                    dataError.retailWebsite
                ) + "\n" + context.getString(R.string.status_code, it)
            }
        )
        dialog.setCancelable(false)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
    }
}
