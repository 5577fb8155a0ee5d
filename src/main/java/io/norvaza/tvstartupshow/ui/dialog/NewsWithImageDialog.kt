/*
 * Shows a full-screen news message with a picture, a scrollable body and one brand-tinted OK
 * button. The views are wired in show(), after the base call has run onCreate and inflated the
 * layout. The picture comes from the news image URL. When that URL is null, it comes from a QR
 * code built from the news QR URL. OK reports the item through the callback and then dismisses the
 * dialog.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import io.norvaza.core.utils.generateQrCode
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.news.News
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

import timber.log.Timber

class NewsWithImageDialog(
    context: Context,
    private val news: News,
    private val readNewsCallback: (News) -> Unit = {}
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    companion object {
        /**
         * Alpha on the 0–255 scale for the focus highlight, which is about 10% opacity.
         */
        private const val ALPHA_VALUE = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_with_image_dialog_layout)
    }

    @Suppress("DEPRECATION")
    override fun show() {
        // The base call runs onCreate on first display, so the views below exist only after it
        // returns.
        super.show()
        val brandColor = context.getBrandColor()
        // For example, brand color 0xFF2196F3 becomes 0x192196F3, a faint tint behind the focused
        // button.
        val focusColor = ColorUtils.setAlphaComponent(brandColor, ALPHA_VALUE)

        val newsImage = findViewById<ImageView>(R.id.news_image)
        val newsTitle = findViewById<TextView>(R.id.news_title)
        val newsText = findViewById<TextView>(R.id.news_text)
        val okText = findViewById<TextView>(R.id.ok_text)
        val okIcon = findViewById<ImageView>(R.id.ok_icon)
        val okButton = findViewById<LinearLayout>(R.id.ok_button)

        // The back key does not close this dialog, so OK is the only way out.
        setCancelable(false)

        if (news.imageUrl != null) {
            ImageUtils.loadWithTransparent(context, news.imageUrl, newsImage)
        } else {
            // If building the QR code throws, the default poster is shown and the error is logged,
            // so the dialog still appears.
            try {
                val bitmap = news.qrCodeUrl.generateQrCode()
                newsImage?.setImageBitmap(bitmap)
            } catch (e: Exception) {
                newsImage?.setImageResource(R.drawable.episode_default_poster)
                Timber.e(e)
            }
        }

        newsTitle?.text = news.title

        newsText?.movementMethod = ScrollingMovementMethod.getInstance()
        newsText?.text = news.text
        // Caps the body at a sixth of the display height, so 1080 px gives 180 px, and longer text
        // scrolls inside that.
        newsText?.maxHeight = (window?.windowManager?.defaultDisplay?.height ?: 0) / 6

        okText?.setTextColor(context.getBrandColor())
        okIcon?.setColorFilter(context.getBrandColor())

        okButton?.setOnFocusChangeListener { v, hasFocus ->
            v.background = getBackground(hasFocus, focusColor)
        }
        okButton?.setOnClickListener {
            readNewsCallback.invoke(news)
            dismiss()
        }
        okButton?.requestFocus()
    }

    private fun getBackground(
        hasFocus: Boolean,
        focusColor: Int,
    ): Drawable? {
        // A focused button gets a new rounded rectangle filled with the translucent brand color.
        // An unfocused button gets the transparent color resource, which clears the highlight.
        return if (hasFocus) {
            val newView = GradientDrawable().apply {
                cornerRadius = context.resources.getDimension(R.dimen.default_corner_radius)
                setColor(focusColor)
            }
            newView
        } else {
            ContextCompat.getDrawable(context, R.color.transparent)
        }
    }
}
