/*
 * Builds a playback list row with an icon, an option text, a remaining-time text and a rounded
 * progress bar from an inflated layout. Focus handling is split in two. The focused property
 * recolors the text and icon, while the wrapped listener in setOnFocusChangeListener recolors the
 * progress bar and time text and then sets focused. The bar's track color is derived from whatever
 * progress color was just chosen, so it must be computed after that choice.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R

/**
 * The custom layout for playback info list items.
 */
class PlaybackInfoItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Lazy, so BrandingUtils is consulted on first focus change; the accent color is the fallback.
     */
    private val focusColor by lazy {
        BrandingUtils.getColor()
            ?: ContextCompat.getColor(context!!, R.color.colorAccent)
    }
    /**
     * Read eagerly during construction, unlike focusColor, so a null context throws here.
     */
    private val nonFocusColor = ContextCompat.getColor(context!!, R.color.white_tv)

    /**
     * Recolors text and icon before storing the value; the same value assigned twice still
     * recolors.
     */
    var focused: Boolean = false
        set(value) {
            val color = if (value) focusColor else nonFocusColor
            setColor(color)
            field = value
        }

    private val onFocusChanged: (hasFocus: Boolean) -> Unit = {
        this.focused = it
    }

    init {
        inflate(context, R.layout.playback_info_item_layout, this)
        // With a null context attributes are skipped and the row starts with no text or icon.
        context?.obtainStyledAttributes(attrs, R.styleable.PlaybackInfoItemView)?.apply {
            // index 1: option text, index 0: icon
            val text = getString(1)
            setOptionText(text)
            val icon = getDrawable(0)
            setIcon(icon)
            recycle()
        }
        // Called with no callback; the progress and time recoloring lives only in the
        // setOnFocusChangeListener override.
        applyFocusWithShadow()
    }

    /**
     * The caller's listener is invoked last, after every color, including the one set by focused,
     * has been applied.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener { v, hasFocus ->
            context?.apply {
                if (hasFocus) {
                    // Focused: bar and remaining time take the branding or accent color.
                    findViewById<RoundCornerProgressBar>(R.id.progress_bar).progressColor =
                        focusColor
                    findViewById<TextView>(R.id.time_remaining).setTextColor(focusColor)
                } else {
                    // Unfocused: the white color is looked up again here instead of reusing
                    // nonFocusColor.
                    findViewById<RoundCornerProgressBar>(R.id.progress_bar).progressColor =
                        ContextCompat.getColor(this, R.color.white_tv)
                    findViewById<TextView>(R.id.time_remaining).setTextColor(ContextCompat.getColor(this, R.color.white_tv))
                }
            }
            // The track color is the current progress color at alpha 77 of 255, about 30 percent
            // opacity, read back after the branch above so it follows the color just set.
            findViewById<RoundCornerProgressBar>(R.id.progress_bar).setProgressBackgroundColor(
                    ColorUtils.setAlphaComponent(findViewById<RoundCornerProgressBar>(R.id.progress_bar).progressColor, 77)
            )
            onFocusChanged.invoke(hasFocus)
            l?.onFocusChange(v, hasFocus)
        }
    }

    fun setOptionText(text: CharSequence?) {
        text?.apply {
            findViewById<TextView>(R.id.option_text).text = text
        }
    }

    /**
     * A null value leaves the previous remaining-time text shown.
     */
    fun setTimeRemainingText(timeRemainingText: CharSequence?) {
        timeRemainingText?.apply {
            findViewById<TextView>(R.id.time_remaining).text = timeRemainingText
        }
    }

    fun setIcon(icon: Int) {
        findViewById<ImageView>(R.id.option_icon).setImageResource(icon)
    }

    fun setIcon(icon: Drawable?) {
        findViewById<ImageView>(R.id.option_icon).setImageDrawable(icon)
    }

    /**
     * The value goes straight to the bar; its meaning depends on the bar's configured maximum.
     */
    fun setProgress(progress: Float) {
        findViewById<RoundCornerProgressBar>(R.id.progress_bar).setProgress(progress)
    }

    /**
     * Only option text and icon are tinted here; the time text and bar are handled in the focus
     * listener.
     */
    private fun setColor(color: Int?) {
        color?.apply {
            findViewById<TextView>(R.id.option_text).setTextColor(this)
            findViewById<ImageView>(R.id.option_icon).setColorFilter(this)
        }
    }
}
