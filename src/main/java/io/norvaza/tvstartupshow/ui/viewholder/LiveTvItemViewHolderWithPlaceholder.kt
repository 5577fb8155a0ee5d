/*
 * Binds one nullable LiveTv channel to a card in a paging list, choosing the small or the grid
 * layout when the holder is built. update fills in the banner, the channel title, the program
 * airing now with its time range, and the favorite icon. It then posts a step that adds a
 * branding-colored focus frame. updateContentAccess shows or hides a subscribers-only overlay on
 * its own, so content and access state can be set in either order.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import io.norvaza.core.adapter.PagingAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

class LiveTvItemViewHolderWithPlaceholder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup,
    useSmallCards: Boolean = false
) : PagingAdapter.ViewHolder<LiveTv?>(
    if (useSmallCards) {
        R.layout.small_cards_item_layout
    } else {
        R.layout.sport_event_grid_item_layout
    }, inflater, parent
), ContentAccessUpdater {

    private val progressBar: RoundCornerProgressBar = itemView.findViewById(R.id.progress_bar)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val programTitleText: TextView = itemView.findViewById(R.id.program_title_text)
    private val timeText: TextView = itemView.findViewById(R.id.time_text)
    private val iconFavorite: ImageView = itemView.findViewById(R.id.icon_favorite)
    private val notAllowedBackground = itemView.findViewById<View>(R.id.not_allowed_background)
    private val notAllowedText = itemView.findViewById<TextView>(R.id.not_allowed_text)
    private val bannerImage: ImageView = itemView.findViewById(R.id.banner_image)

    override fun update(item: LiveTv?) {
        if (item == null) return
        val view = itemView
        // Pixel width handed to the image loader for a remote banner; the fallback drawable call
        // takes no width.
        val width = view.context.resources.getDimensionPixelSize(R.dimen.live_tv_item_width)
        // The progress bar is hidden on every bind, and nothing in this class makes it visible.
        progressBar.visibility = View.GONE
        view.context?.let {
            if (item.imageUrl != null) {
                ImageUtils.loadWithTransparent(it, item.imageUrl, bannerImage, width)
            } else {
                ImageUtils.loadWithTransparent(it, R.drawable.ic_live_tv, bannerImage)
            }
        }
        titleText.text = item.title
        val time = System.currentTimeMillis()
        // The program currently on air, if any
        val program = item.programs.firstOrNull {
            // A program matches when now lies in start..stop inclusive; a missing time counts as 0
            // through orZero, so a program with no stop never matches, while one with no start but
            // a future stop does.
            time >= it?.start?.time.orZero() && time <= it?.stop?.time.orZero()
        }
        programTitleText.text = program?.title ?: view.context.getString(R.string.no_info)
        // Right-to-left contexts get a marquee instead of an end ellipsis.
        programTitleText.ellipsize = if (view.context.isRtl()) {
            TextUtils.TruncateAt.MARQUEE
        } else {
            TextUtils.TruncateAt.END
        }

        val timeStart = TimeUtils.getTimeString(program?.start)
        val timeEnd = TimeUtils.getTimeString(program?.stop)
        // The fallback text is shown only when both strings are null or empty; if only one exists,
        // the time format still gets both values.
        timeText.text = if (timeStart.isNullOrEmpty() && timeEnd.isNullOrEmpty()) {
            view.context.getString(R.string.no_info)
        } else {
            view.context.getString(R.string.time, timeStart, timeEnd)
        }
        iconFavorite.visibility = if (item.isFavorite) View.VISIBLE else View.GONE

        // Runs later on the view's message queue; a null branding color leaves the current
        // foreground untouched, and only FrameLayout roots receive the frame.
        itemView.post {
            val brandingColor = BrandingUtils.getColor()
            if (brandingColor != null) {
                val color: Int = brandingColor
                val cornerRadius: Float = itemView.resources.getDimension(R.dimen.default_corner_size)
                val strokeWidth = itemView.resources.getDimension(R.dimen.stroke_width).toInt()
                val cardBackground = DrawableUtils.getBackground(
                    frameFocusedColor = color,
                    frameSelectedColor = color,
                    cornerRadius = cornerRadius,
                    strokeWidth = strokeWidth
                )

                (itemView as? FrameLayout)?.run {
                    val selector = StateListDrawable()
                    // With only a focused state in the selector, the frame is drawn while the card
                    // has focus and nothing is drawn otherwise.
                    selector.addState(intArrayOf(android.R.attr.state_focused), cardBackground)
                    foreground = selector
                }
            }
        }
    }

    fun setNextFocus(nextUpId: Int) {
        // Sets the id of the view that takes focus when the user moves up from this card.
        itemView.nextFocusUpId = nextUpId
    }

    fun setAdjustWidth() {
        // Changes the existing layout params in place, so the new width applies when the view is
        // next laid out.
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun updateContentAccess(isContentUnavailable: Boolean) {
        notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
        notAllowedText.run {
            visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
            // The text and its size are set on every call, even when the overlay is hidden.
            setText(R.string.for_subscribers_only_message)
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                resources.getDimension(R.dimen.text_mini) / resources.displayMetrics.density
            )
        }
    }

    // No placeholder state is drawn for this card.
    override fun placeholder() {}
}
