/*
 * Shows an update prompt and a download progress dialog through one shared dialog slot from
 * AbsDialogManager. showUpdateDialog does nothing while any dialog in that slot is visible.
 * showUpdateProgressDialog instead dismisses whatever is showing and takes the slot. With the
 * prompt, the Download button closes the dialog only when onAgree returns true.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.isTrue
import io.norvaza.tvcoreui.utils.AbsDialogManager
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvstartupshow.R

object UpdateDialog : AbsDialogManager() {

    fun showUpdateDialog(context: Context, onAgree: () -> Boolean) {
        if (dialog?.isShowing.isTrue) {
            return
        }

        // The positive button gets a null listener here, and its real click listener is set once
        // the dialog is shown. That replaces the builder's auto-dismiss, so the prompt stays open
        // when onAgree returns false.
        dialog = AlertDialog.Builder(context, R.style.AppTheme_PopUp)
                .setTitle(R.string.update_app_title)
                .setMessage(R.string.update_app_subtitle)
                .setPositiveButton(R.string.button_download, null)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
                .apply {
                    setOnShowListener {
                        // With a branding color set, the buttons get a focus-aware text color
                        // derived from white and that color. Without one, the theme colors stay.
                        BrandingUtils.color?.let { branding ->
                            val dialogTextColor = DrawableUtils.getFocusableColor(ContextCompat.getColor(context, R.color.white), branding)

                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(dialogTextColor)
                            getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(dialogTextColor)
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(dialogTextColor)
                        }

                        // Installed in the show listener because the button views exist only after
                        // the dialog is shown.
                        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            if (onAgree()) {
                                dismiss()
                            }
                        }
                    }

                    show()
                    getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
                }
    }

    fun showUpdateProgressDialog(context: Context) {
        if (dialog?.isShowing.isTrue) {
            // Any visible dialog in the slot, including an open update prompt, is closed before
            // being replaced.
            dialog?.dismiss()
        }

        // Not cancelable, so the back key and outside taps do not close the progress dialog.
        dialog = Alert(context)
            .setTitle(context.getString(R.string.update_app_download_title, context.getString(R.string.app_name)))
            .setView(R.layout.dialog_update_progress)
            .setCancelable(false)
            .show()
    }

}
