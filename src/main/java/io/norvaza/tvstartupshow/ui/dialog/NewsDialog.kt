/*
 * Shows one news item in a fullscreen, non-cancelable dialog whose only exit is an OK button.
 * show() fills the title and a scrollable body, then tints and wires the button. Pressing it
 * reports the news through readNewsCallback and then dismisses the dialog.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.news.News
import io.norvaza.tvstartupshow.R

class NewsDialog(
    context: Context,
    private val news: News,
    private val readNewsCallback: (News) -> Unit = {}
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_dialog_layout)
    }

    override fun show() {
        super.show()

        val brandColor = context.getBrandColor()
        // An alpha of 25 out of 255 gives a faint brand-colored fill for the focused OK button.
        val color = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        val title = findViewById<TextView>(R.id.news_title)
        val text = findViewById<TextView>(R.id.news_text)
        val ok = findViewById<TextView>(R.id.ok_text)
        val okIcon = findViewById<ImageView>(R.id.ok_icon)
        val okButton = findViewById<LinearLayout>(R.id.ok_button)

        // With back presses and outside touches disabled, the user can close the dialog only
        // through OK, which calls readNewsCallback first.
        setCancelable(false)
        title?.text = news.title
        text?.movementMethod = ScrollingMovementMethod.getInstance()
        text?.text = news.text
        // Caps the body at a third of the display height, so 1920 px gives 640 px, and the text
        // scrolls beyond that. If the window, window manager or display is null, the cap becomes
        // 0.
        text?.maxHeight = window?.windowManager?.defaultDisplay?.height?.let {
            it / 3
        } ?: 0
        ok?.setTextColor(context.getBrandColor())
        okIcon?.colorFilter = PorterDuffColorFilter(context.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
        okButton?.setOnFocusChangeListener { v, hasFocus -> v.background = getBackground(hasFocus, color) }
        okButton?.setOnClickListener {
            readNewsCallback(news)
            dismiss()
        }
        okButton?.requestFocus()
    }

    // Same focus fill as the clear-history dialog but with default_corner_radius. Losing focus
    // restores the transparent color resource.
    private fun getBackground(hasFocus: Boolean, focusColor: Int): Drawable? {
        return if (hasFocus) {
            GradientDrawable().apply {
                cornerRadius = context.resources.getDimension(R.dimen.default_corner_radius)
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
