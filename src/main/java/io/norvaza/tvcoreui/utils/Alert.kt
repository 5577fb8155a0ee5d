/*
 * Builds AlertDialogs with a fixed pop-up theme and recolors their buttons each time the dialog is
 * shown.
 */
package io.norvaza.tvcoreui.utils

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import android.content.Context

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvcoreui.R

/**
 *  Alert that supports setting theme
 */
class Alert(context: Context) :
    AlertDialog.Builder(
        context,
        R.style.AppTheme_PopUp
    ) {
        override fun create(): AlertDialog {
            val dialog = super.create()

            // The buttons are read in the show listener, when the dialog's views exist. All three
            // buttons share one text color state list built by DrawableUtils.getFocusableColor
            // from white and the brand color, with colorAccent as the fallback when BrandingUtils
            // gives no color.
            dialog.setOnShowListener {
                val color = BrandingUtils.getColor() ?: ContextCompat.getColor(
                    dialog.context,
                    R.color.colorAccent
                )
                val textColorStateList = DrawableUtils.getFocusableColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.white
                    ),
                    color
                )
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColorStateList)
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(textColorStateList)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColorStateList)
            }

            return dialog
        }

}
