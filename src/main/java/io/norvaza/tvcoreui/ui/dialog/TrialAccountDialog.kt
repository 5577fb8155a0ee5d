/*
 * Shows a full-screen notice with a given title and description and one OK button that dismisses
 * it. The content is filled in show(), not onCreate(), after super.show() has inflated the layout,
 * so each call reapplies text, colors and focus. The OK text uses the brand color, or the accent
 * color when there is none. Its focused background is a rounded shape in that color at alpha 25 of
 * 255.
 */
package io.norvaza.tvcoreui.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.tvcoreui.R

class TrialAccountDialog(
    context: Context,
    private val title: String,
    private val description: String
) : Dialog(
    context,
    R.style.Theme_MyTheme_FullscreenDialog
) {

    companion object {
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trial_account_dialog_layout)
    }

    override fun show() {
        super.show()

        val brandingColor = BrandingUtils.getColor() ?: ContextCompat.getColor(
            context,
            R.color.colorAccent
        )

        val backgroundColor = ColorUtils.setAlphaComponent(
            brandingColor,
            ALPHA_VALUE
        )

        findViewById<TextView>(R.id.title_text)?.let {
            it.text = title
        }

        findViewById<TextView>(R.id.description_text)?.let {
            it.text = description
            // In right-to-left locales the description aligns right, and otherwise it aligns left.
            it.gravity = if (it.context.isRtl()) Gravity.RIGHT else Gravity.LEFT
        }

        findViewById<TextView>(R.id.ok_button)?.let {
            it.setTextColor(brandingColor)
            it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                v.background = getBackground(hasFocus, backgroundColor)
            }
            it.setOnClickListener {
                dismiss()
            }
            it.requestFocus()
        }
    }

    /**
     * For the focused state a new rounded GradientDrawable is built on each focus change. For the
     * unfocused state the transparent color resource is loaded as a drawable.
     */
    private fun getBackground(hasFocus: Boolean, focusColor: Int): Drawable? {
        return if (hasFocus) {
            val drawable = GradientDrawable()
            drawable.cornerRadius =  context.resources.getDimension(R.dimen.default_corner_radius)

      drawable.setColor(focusColor)
      drawable
    } else {
      ContextCompat.getDrawable(context, R.color.transparent)
    }
  }
}
