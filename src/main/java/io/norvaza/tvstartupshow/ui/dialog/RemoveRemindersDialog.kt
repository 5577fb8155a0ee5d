/*
 * Asks the user, full screen, to confirm removing reminders, with a delete button and a cancel
 * button. show() wires both buttons after the base call has inflated the layout in onCreate.
 * Delete runs the callback and then dismisses, while cancel and the back key only dismiss. Initial
 * focus is on cancel, so a quick select press does not remove anything.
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

class RemoveRemindersDialog(
    context: Context,
    private val removeRemindersCallback: () -> Unit,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remove_reminders_dialog_layout)
    }

    @Suppress("DEPRECATION")
    override fun show() {
        super.show()
        // Uses the brand color if one is set, otherwise the accent color resource.
        val brandColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        // Here only the delete button's focus highlight uses the brand color. Its text and icon
        // keep the layout's colors.
        findViewById<LinearLayout>(R.id.delete_reminders_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.delete_reminders_button).setOnClickListener {
            removeRemindersCallback.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.cancel_text).setTextColor(brandColor)

        findViewById<ImageView>(R.id.cancel_icon).setColorFilter(brandColor)

        findViewById<LinearLayout>(R.id.cancel_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        // Focus is requested after the listener is set, so the highlight appears on cancel at
        // once.
        findViewById<LinearLayout>(R.id.cancel_button).requestFocus()
    }

    private fun getBackground(
        hasFocus: Boolean,
        focusColor: Int,
    ): Drawable? {
        // A focused button gets a fresh rounded rectangle in the 10%-alpha brand color. An
        // unfocused button gets the transparent color resource.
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
