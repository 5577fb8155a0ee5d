/*
 * Full-screen dialog that shows the first-reminder-added layout and styles its OK button each time
 * it is shown. The button text and icon take the branding color, or colorAccent when branding
 * gives none. Focus swaps the button background between a rounded translucent fill and
 * transparent, and a click dismisses the dialog. All styling sits in show() after super.show(),
 * because the content view set in onCreate must exist before findViewById can find the views.
 */
package io.norvaza.tvliveplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvliveplayer.R

class FirstReminderAddedDialog(context: Context) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        /**
         * Alpha on the 0–255 scale, so the focus fill is about 25/255 ≈ 10% opaque.
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_reminder_added_dialog_layout)
    }

    override fun show() {
        // Runs onCreate on the first show, so the views below are available; listeners are set
        // again on every later show.
        super.show()

        val color = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
        val focusColor = ColorUtils.setAlphaComponent(color, ALPHA_VALUE)

        val okText: TextView = findViewById(R.id.ok_text)
        val okIcon: ImageView = findViewById(R.id.ok_icon)
        val okButton: LinearLayout = findViewById(R.id.ok_button)

        okText.setTextColor(color)
        okIcon.setColorFilter(color)

        okButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            v.background = getBackground(hasFocus, focusColor)
        }

        okButton.setOnClickListener {
            dismiss()
        }

        // Puts D-pad focus on OK at once, which also fires the focus listener and paints the
        // highlight.
        okButton.requestFocus()
    }


    private fun getBackground(hasFocus: Boolean, focusColor: Int): Drawable? {
        return if (hasFocus) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = context.resources.getDimension(R.dimen.default_corner_radius)
            drawable.setColor(focusColor)
            drawable
        } else {
            // The unfocused state uses a transparent color resource as the drawable.
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }
}
