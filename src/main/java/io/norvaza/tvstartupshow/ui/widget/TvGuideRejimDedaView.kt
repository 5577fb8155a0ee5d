/*
 * Shows a banner for the channel that is playing now, with its current program, that program's
 * time range and a tinted "playing now" label. A caller sets the font mode with setMode and the
 * playing channel with changeCurrentPlayingLiveTv. Each onProgramSelected call then sets
 * visibility and refreshes the texts from that stored channel, not from its arguments. In SMALL
 * mode, the default, every selection hides the view.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvstartupshow.R
import kotlinx.android.synthetic.main.tv_guide_rejim_deda.view.*

class TvGuideRejimDedaView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val noInfoString by lazy { context.noInfoStringFrom() }
    // The color from BrandingUtils is used when it supplies one; otherwise the theme's colorAccent
    // colors the label text and icon tint.
    private val brandingColor = BrandingUtils.getColor() ?: context.getColorFromAttr(R.attr.colorAccent)
    // Set only through changeCurrentPlayingLiveTv; while it is null, onProgramSelected keeps the
    // view hidden.
    private var currentPlayingLiveTv: LiveTv? = null

    private var fontMode = TvGuideFontSize.SMALL

    init {
        inflate(context, R.layout.tv_guide_rejim_deda, this)

        // Resolve the lazy placeholder text up front
        noInfoString

        // Marquee scrolling starts only after a short delay
        rejim_deda_channel.isSelected = false
        rejim_deda_program_title.isSelected = false
        rejim_deda_time.isSelected = false
        // Each field is selected after TEXT_DELAY (1500 ms), and that selection is what starts its
        // marquee scrolling.
        rejim_deda_channel.launchWithDelay(TEXT_DELAY) { rejim_deda_channel.isSelected = true }
        rejim_deda_program_title.launchWithDelay(TEXT_DELAY) { rejim_deda_program_title.isSelected = true }
        rejim_deda_time.launchWithDelay(TEXT_DELAY) { rejim_deda_time.isSelected = true }
    }

    private fun getDurationTime(program: LiveTv.Program): String {
        // If getTimeString returns A for the start and B for the stop, the result is "A - B".
        return TimeUtils.getTimeString(program.start) + " - " + TimeUtils.getTimeString(program.stop)
    }

    fun onProgramSelected(liveTv: LiveTv, program: LiveTv.Program) {
        if(fontMode == TvGuideFontSize.SMALL) {
            isVisible = false
            return
        }

        // The texts come from the playing channel's current program; the program passed in is used
        // only in the visibility check.
        val currentTimeProgram = currentPlayingLiveTv?.getCurrentTimeProgram()

        if (currentPlayingLiveTv == null) isVisible = false
        else {

            // The view is hidden when the highlighted program is the one on air now, so it appears
            // only while the guide points at another program.
            if (program != currentTimeProgram) isVisible = true else isVisible = false

            rejim_deda_channel?.apply {
                text = currentPlayingLiveTv?.title ?: noInfoString
            }

            rejim_deda_program_title?.text = currentTimeProgram?.title ?: noInfoString
            rejim_deda_time?.text = currentTimeProgram?.let { getDurationTime(it) }

            rejim_deda_playing_now?.apply {
                setTextColor(brandingColor)
                text = context.getString(R.string.tv_guide_playing_now)
                drawableStart(R.drawable.ic_sensors, R.dimen.default_margin_medium, brandingColor)
            }
        }
    }

    fun setMode(tvGuideMode : TvGuideFontSize) {
        fontMode = tvGuideMode
        // MEDIUM and LARGE both apply the DedMedium appearance to the program title, while SMALL
        // leaves the style unchanged.
        when (fontMode) {
            TvGuideFontSize.MEDIUM -> {
                TextViewCompat.setTextAppearance(rejim_deda_program_title, R.style.TextAppearance_MyTheme_DedMedium)
            }
            TvGuideFontSize.LARGE -> {
                TextViewCompat.setTextAppearance(rejim_deda_program_title, R.style.TextAppearance_MyTheme_DedMedium)
            }
            else -> {}
        }
    }

    fun changeCurrentPlayingLiveTv(playingLiveTv: LiveTv?) {
        currentPlayingLiveTv = playingLiveTv
    }

    companion object {
        private const val TEXT_DELAY = 1500L
    }

    private fun MaterialTextView.drawableStart(@DrawableRes startDrawable: Int, @DimenRes dimenRes: Int, colorInt: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, startDrawable)
        val resources = context.resources
        val width = resources.getDimensionPixelSize(dimenRes)

        // setCompoundDrawables draws the drawable at the bounds it already has, so they are set
        // here to a square whose side is the dimen's pixel size.
        drawable?.setBounds(0, 0, width, width)

        // The tint list has a single entry, which gives colorInt to the non-focused state.
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_focused)),
                intArrayOf(colorInt)
            )
        )

        setCompoundDrawables(drawable, null, null, null)
    }

}
