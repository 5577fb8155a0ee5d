/*
 * Renders one channel row of a TV guide. It inflates its layout into this ConstraintLayout and
 * sets a dark background rounded only at the top-right corner. update then fills the serial
 * number, logo, title, favorite icon and autoplay tint from a ProgramGuideChannel, and focus
 * changes swap the title color. Every setter and update method looks children up with
 * findViewById, so the inflation in init must happen first.
 */
package io.norvaza.tvguideview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.textAppearance
import io.norvaza.tvguideview.utils.DrawableUtils
import io.norvaza.tvguideview.utils.ImageUtils
import kotlin.LazyThreadSafetyMode.NONE

class ChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This block sits above the property declarations, so the children exist before any property
     * setter runs.
     */
    init {
        inflate(context, R.layout.program_guide_item_channel, this)
        background = DrawableUtils.getBackground(
            bgColor = ContextCompat.getColor(context, R.color.dark_gray),
            topRight = resources.getDimension(R.dimen.default_rounded_corner)
        )
    }

    /**
     * Built on first focus update without synchronization, so it should be read only from the UI
     * thread.
     */
    private val textColorState by lazy(NONE) { createTextColorState(context) }

    /**
     * The initial defStyleAttr is stored without running this setter, so no appearance reaches the
     * title until a value is assigned.
     */
    var textAppearance: Int = defStyleAttr
        set(value) {
            field = value
            findViewById<MaterialTextView>(R.id.guide_channel_name).apply {
                textAppearance(this@apply, value)

                ellipsize = TextUtils.TruncateAt.END
                // Card titles wrap to two lines and other styles to one, and both are cut with an
                // ellipsis at the end.
                maxLines = if (value == R.style.TextAppearance_MyTheme_CardTitle) 2 else 1
            }
        }

    var showPlayIcon: Boolean = false
        set(value) {
            field = value
            findViewById<ImageView>(R.id.guide_channel_icon_autoplay).apply {
                // INVISIBLE keeps the icon's space, while the favorite icon uses GONE and
                // collapses.
                visibility = if (value) VISIBLE else INVISIBLE
            }
        }

    private fun onColorState(colors: IntArray, hasFocus: Boolean): Int {
        // The array needs at least two entries: index 1 when focused, index 0 otherwise.
        return if (hasFocus) colors[1] else colors[0]
    }

    fun updateFavorite(isFavorite: Boolean) {
        findViewById<ImageView>(R.id.guide_channel_icon_favorite).apply {
            visibility = if (isFavorite) VISIBLE else GONE
        }
    }

    fun updateFocusState(hasFocus: Boolean) {
        findViewById<MaterialTextView>(R.id.guide_channel_name).apply {
            setTextColor(onColorState(textColorState, hasFocus))
        }
    }

    fun updateSerialNumber(number: Int) {
        findViewById<MaterialTextView>(R.id.guide_channel_serial_number).apply {
            text = number.toString()
        }
    }

    fun update(channel: ProgramGuideChannel?) {
        // A null channel leaves whatever the view showed before.
        if (channel == null) return
        updateSerialNumber(channel.serialNumber)

        val liveTv = channel.liveTv
        ImageUtils.loadWithDrawable(
            context, liveTv.imageUrl, findViewById<AppCompatImageView>(R.id.guide_channel_logo),
            resources.getDimensionPixelSize(R.dimen.tv_guide_channel_logo_size), R.drawable.ic_live_tv
        )

        findViewById<MaterialTextView>(R.id.guide_channel_name).apply {
            text = liveTv.title
        }

        updateFavorite(liveTv.isFavorite)
        findViewById<ImageView>(R.id.guide_channel_icon_autoplay).apply {
            // Only the tint is set here; visibility stays with showPlayIcon.
            setColorFilter(context.getBrandColor())
        }
    }
}
