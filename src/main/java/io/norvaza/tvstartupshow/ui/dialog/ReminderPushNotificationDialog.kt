/*
 * Shows a full-screen reminder with a title, a subtitle and two brand-tinted buttons, Watch and
 * Close. show() fills in the texts and wires the buttons after the base call has inflated the
 * layout in onCreate. Watch runs the callback and then dismisses. Close and the back key only
 * dismiss, without the callback.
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

class ReminderPushNotificationDialog(
    context: Context,
    private val title: String,
    private val subtitle: String,
    private val watchCallback: () -> Unit,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        /**
         * An alpha of 25 out of 255 gives roughly 10% opacity for the focused-button fill.
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reminder_push_notification_dialog_layout)
    }

    @Suppress("DEPRECATION")
    override fun show() {
        super.show()
        // Falls back to the accent color resource when no brand color is set.
        val brandColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        // For example, 0xFFE53935 becomes 0x19E53935.
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        findViewById<TextView>(R.id.title_text)
            .setText(title)
        findViewById<TextView>(R.id.subtitle_text)
            .setText(subtitle)

        findViewById<LinearLayout>(R.id.watch_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.watch_button).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            watchCallback.invoke()
            dismiss()
        }
        // Initial D-pad focus goes to Watch, so pressing select right away runs the watch
        // callback.
        findViewById<LinearLayout>(R.id.watch_button).requestFocus()

        findViewById<TextView>(R.id.watch_text).setTextColor(brandColor)
        findViewById<ImageView>(R.id.watch_icon).setColorFilter(brandColor)

        findViewById<TextView>(R.id.close_text).setTextColor(brandColor)
        findViewById<ImageView>(R.id.close_icon).setColorFilter(brandColor)

        // Close shares the same focus highlight as Watch, so the tint follows focus between them.
        findViewById<LinearLayout>(R.id.close_button).setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        findViewById<LinearLayout>(R.id.close_button).setOnClickListener {
            dismiss()
        }
    }

    private fun getBackground(
        hasFocus: Boolean,
        focusColor: Int,
    ): Drawable? {
        // A focused button gets a new rounded rectangle in the translucent brand color. An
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
