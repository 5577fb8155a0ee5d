package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.media3.common.Player
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

abstract class TvGuideMetadata @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {
    protected val noInfoString: String by lazy { context.getString(R.string.no_info) }

    protected val brandingColor: Int by lazy { ContextCompat.getColor(context, R.color.branding_color) }

    protected var currentPlayingLiveTv: LiveTv? = null

    private var fontMode = TvGuideFontSize.SMALL

    init {
        // Resolve the lazy values up front
        noInfoString
        brandingColor
    }

    /**
     * set player from the container
     * [player] for access controller
     */
    abstract fun setPlayer(player: Player?)

    /**
     * Called when a program is selected
     * [liveTv] Live tv object
     * [program] for access program data
     * [reminders] reminders of the user
     */
    abstract fun onProgramSelected(liveTv: LiveTv, program: LiveTv.Program, reminders: List<Reminder>)

    open fun setMode(tvGuideMode: TvGuideFontSize) {
        this.fontMode = tvGuideMode
    }

    open fun changeCurrentPlayingLiveTv(playingLiveTv: LiveTv?) {
        currentPlayingLiveTv = playingLiveTv
    }

    /**
     * Set Channel Logo
     * [channelLogo] data to display
     */
    protected fun setChannelLogo(channelLogo: String?) {
        // A null logo falls back to the built-in live TV icon, loaded without the explicit size.
        context?.let { context ->
            val channelLogoSize = context.resources.getDimensionPixelSize(R.dimen.tv_guide_image_size)
            if (channelLogo != null) {
                ImageUtils.loadWithTransparent(context, channelLogo, findViewById<ImageView>(R.id.channel_image), channelLogoSize)
            } else {
                ImageUtils.loadWithTransparent(context, R.drawable.ic_live_tv, findViewById<ImageView>(R.id.channel_image))
            }
        }
    }

    /**
     * Set left compound drawable
     * [drawableId] for add drawable
     * [drawableSize] for add size dimen
     * [colorInt] for add tint color
     */
    protected fun MaterialTextView.drawableStart(
        @DrawableRes drawableId: Int,
        @DimenRes drawableSize: Int,
        @ColorInt colorInt: Int
    ) {
        // setCompoundDrawables uses the drawable's own bounds. Without setBounds the icon would
        // have zero size.
        var drawable = ContextCompat.getDrawable(context, drawableId)
        val size = resources.getDimensionPixelSize(drawableSize)
        // The icon is a size x size square taken from the dimension resource.
        drawable?.setBounds(0, 0, size, size)
        TextViewCompat.setCompoundDrawableTintList(
            this,
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_focused)),
                intArrayOf(colorInt)
            )
        )
        setCompoundDrawables(drawable, null, null, null)
    }

    protected fun LiveTv.Program.getDurationDisplay(): String {
        // Start and stop times are joined with " - ", each formatted by TimeUtils.getTimeString.
        return TimeUtils.getTimeString(this.start) + " - " + TimeUtils.getTimeString(this.stop)
    }
}

/**
 * The text the guide views show where a channel or program has none.
 */
internal fun Context.noInfoStringFrom(): String = getString(R.string.no_info)
