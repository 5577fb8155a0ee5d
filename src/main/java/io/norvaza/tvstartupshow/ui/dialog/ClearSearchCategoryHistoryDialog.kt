/*
 * Shows a fullscreen confirmation dialog with clear and close buttons tinted in the brand color.
 * The layout is inflated in onCreate, and show() then looks up the views and wires their focus and
 * click handlers, so it relies on super.show() having run onCreate first. Clearing runs
 * clearCallback before dismissing, while closing only dismisses.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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

class ClearSearchCategoryHistoryDialog(context: Context, private val clearCallback: () -> Unit) :
    Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.clear_search_category_history_dialog_layout)
    }

    override fun show() {
        super.show()

        // Falls back to colorAccent when BrandingUtils.getColor() returns null.
        val brandColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        // Replaces the alpha with 25 of 255, about 10% opacity. For example, brand 0xFF2196F3
        // becomes 0x192196F3, which is used only as the fill of a focused button.
        val color = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        // The views are looked up after super.show() because the content view exists only once
        // onCreate has run. Each lookup is used null-safely below.
        val clearButton = findViewById<LinearLayout>(R.id.clear_button)
        val clearText = findViewById<TextView>(R.id.clear_text)
        val clearIcon = findViewById<ImageView>(R.id.clear_icon)
        val closeButton = findViewById<LinearLayout>(R.id.close_button)
        val closeText = findViewById<TextView>(R.id.close_text)
        val closeIcon = findViewById<ImageView>(R.id.close_icon)

        clearButton?.setOnFocusChangeListener { v, hasFocus -> v.background = getBackground(hasFocus, color) }
        clearButton?.setOnClickListener {
            clearCallback()
            dismiss()
        }
        // D-pad focus starts on the clear button, and gaining focus fires its listener, which
        // paints its highlight.
        clearButton?.requestFocus()
        clearText?.setTextColor(brandColor)
        clearIcon?.colorFilter = PorterDuffColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP)
        closeText?.setTextColor(brandColor)
        closeIcon?.colorFilter = PorterDuffColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP)
        closeButton?.setOnFocusChangeListener { v, hasFocus -> v.background = getBackground(hasFocus, color) }
        closeButton?.setOnClickListener { dismiss() }

    }

    /**
     * Builds a new rounded fill in focusColor each time focus is gained. On focus loss it returns
     * the transparent color resource as a drawable.
     */
    private fun getBackground(hasFocus: Boolean, focusColor: Int): Drawable?{
        return if (hasFocus){
            GradientDrawable().apply {
                cornerRadius = context.resources.getDimension(R.dimen.remove_recent_dialog_focus_corner_radius)
                setColor(focusColor)
            }
        } else {
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }

    companion object {

        private const val ALPHA_VALUE = 25

    }

}
