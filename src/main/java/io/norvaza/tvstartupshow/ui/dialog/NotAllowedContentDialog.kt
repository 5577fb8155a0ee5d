/*
 * Shows a full-screen notice with a single cancel button that only dismisses it. The layout is
 * inflated in onCreate. show() then tints the button in the brand color, or in the accent color
 * when branding gives none, and gives it focus. setCancelable is never called, so the back key
 * also closes the dialog.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvstartupshow.R

class NotAllowedContentDialog(context: Context) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        /**
         * Alpha on the 0–255 scale, about 10% opacity, for the focused-button fill.
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.not_allowed_content_dialog_layout)
    }

    @Suppress("DEPRECATION")
    override fun show() {
        super.show()
        // BrandingUtils.getColor() may return null, and the accent color resource is used in that
        // case.
        val brandColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        findViewById<TextView>(R.id.cancel_text).setTextColor(brandColor)
        findViewById<ImageView>(R.id.cancel_icon).setColorFilter(brandColor)

        // The listener is set before requestFocus below, so the first focus gain already shows the
        // highlight.
        findViewById<LinearLayout>(R.id.cancel_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.cancel_button).requestFocus()
    }

    private fun getBackground(
        hasFocus: Boolean,
        focusColor: Int,
    ): Drawable? {
        // Each focus gain builds a fresh rounded drawable in the translucent color. Losing focus
        // switches back to the transparent color resource.
        return if (hasFocus) {
            val newView = GradientDrawable().apply {
                cornerRadius = context.resources.getDimension(R.dimen.remove_recent_dialog_focus_corner_radius)
                setColor(focusColor)
            }
            newView
        } else {
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }
}
