/*
 * Binds one live TV channel to a card, showing its logo, title, the program airing now with its
 * time span, and a favorite mark. Two layouts share this holder, chosen by useSmallCards, so both
 * must contain every view id looked up at construction. update fills in the content and, after a
 * post, adds a branded focus frame. updateContentAccess separately shows or hides a
 * subscribers-only overlay, so the two can be called in either order on a recycled card.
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
import android.widget.LinearLayout
import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar

import io.norvaza.core.adapter.PagingAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.orZero
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

class LiveTvItemViewHolder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup, private val useSmallCards: Boolean = false
) : PagingAdapter.ViewHolder<LiveTv>(
    if (useSmallCards) R.layout.small_cards_item_layout else R.layout.sport_event_grid_item_layout,
    inflater,
    parent
), ContentAccessUpdater {

    private val progressBar: RoundCornerProgressBar = itemView.findViewById(R.id.progress_bar)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val programTitleText: TextView = itemView.findViewById(R.id.program_title_text)
    private val timeText: TextView = itemView.findViewById(R.id.time_text)
    private val iconFavorite: ImageView = itemView.findViewById(R.id.icon_favorite)
    private val notAllowedBackground: View = itemView.findViewById(R.id.not_allowed_background)
    private val notAllowedText: TextView = itemView.findViewById(R.id.not_allowed_text)
    private val bannerImage: ImageView = itemView.findViewById(R.id.banner_image)

    override fun update(item: LiveTv) {
        with(itemView) {
            val liveTvItemImageWidth = itemView.context
                .resources
                .getDimensionPixelSize(R.dimen.live_tv_item_width)

            progressBar.visibility = View.GONE

            // Loads the channel image at the live TV item width when a URL exists. Otherwise it
            // falls back to a bundled icon. Loading is skipped entirely if no context is
            // available.
            context?.let {
                if (item.imageUrl != null) {
                    ImageUtils.loadWithTransparent(
                        it,
                        item.imageUrl,
                        bannerImage,
                        liveTvItemImageWidth
                    )
                } else {
                    ImageUtils.loadWithTransparent(
                        it,
                        R.drawable.ic_live_tv,
                        bannerImage
                    )
                }
            }

            titleText.text = item.title

            // Program that is on air right now
            val currentTime = System.currentTimeMillis()
            // Matches inclusively on both ends and treats a null start or stop as 0. A program
            // with no start therefore matches as long as its stop has not passed. A program with
            // no stop gives currentTime <= 0, which is false, so it never matches. When nothing
            // matches, the title and the time both fall back to no_info.
            val program = item.programs
                ?.find {
                    currentTime >= it?.start?.time.orZero() &&
                            currentTime <= it?.stop?.time.orZero()
                }

            programTitleText.text = program?.title ?: context.getString(R.string.no_info)

            // Right-to-left layouts scroll an overflowing title as a marquee. Left-to-right
            // layouts cut it off with an ellipsis at the end.
            programTitleText.ellipsize = if (context.isRtl()) {
                TextUtils.TruncateAt.MARQUEE
            } else {
                TextUtils.TruncateAt.END
            }

            val startTime = TimeUtils.getTimeString(program?.start)
            val stopTime = TimeUtils.getTimeString(program?.stop)

            // The text falls back to no_info only when both strings are null or empty. If either
            // side is present, both are passed unchanged to the time format, including a missing
            // one.
            timeText.text =
                if (startTime.isNullOrEmpty()) {
                    if (stopTime.isNullOrEmpty()) {
                        itemView.context.getString(R.string.no_info)
                    } else {
                        itemView.context.getString(R.string.time, startTime, stopTime)
                    }
                } else {
                    itemView.context.getString(
                        R.string.time, startTime,
                        stopTime
                    )
                }

            iconFavorite.visibility = if (item.isFavorite) View.VISIBLE else View.GONE

            // Deferred with post so it runs after the current frame. With no branding color
            // nothing changes, so a recycled card keeps any foreground it had before. The frame is
            // drawn only in the focused state and only when the item view is a FrameLayout.
            post {
                val parsedColor = BrandingUtils.color

                parsedColor?.let {
                    val backgroundDrawable = DrawableUtils.getBackground(
                        frameFocusedColor = it.toInt(),
                        frameSelectedColor = it.toInt(),
                        cornerRadius = itemView.resources.getDimension(R.dimen.default_corner_size),
                        strokeWidth = itemView.resources
                            .getDimension(R.dimen.stroke_width).toInt()
                    )

                    val focusDrawable = StateListDrawable()
                    focusDrawable.addState(
                        intArrayOf(android.R.attr.state_focused),
                        backgroundDrawable
                    )

                    (itemView as? FrameLayout)?.foreground = focusDrawable
                }
            }
        }
    }

    /**
     * Sets the view that D-pad "up" navigation moves to from this card.
     */
    fun setNextFocus(id: Int) {
        itemView.nextFocusUpId = id
    }

    fun setAdjustWidth() {
        // Mutates the existing params in place, so the new width applies on the next layout pass.
        itemView.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun updateContentAccess(isContentUnavailable: Boolean) {
        notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE

        notAllowedText.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE

        notAllowedText.setText(R.string.for_subscribers_only_message)

        val textSize = if (useSmallCards) R.dimen.text_smaller else R.dimen.text_mini
        // The dimension is converted to pixels, then divided by density, and the result is applied
        // as sp. For example, 12dp at density 2 becomes 24px, then 12, then 12sp, so the user's
        // font scale still applies.
        notAllowedText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            notAllowedText.resources.getDimension(textSize) /
                    notAllowedText.resources.displayMetrics.density
        )

        val textWidth =
            if (useSmallCards) {
                R.dimen.not_allowed_text_width_big
            } else {
                R.dimen.not_allowed_text_width_small
            }

        // Reassigning the params, rather than only mutating them, makes the view pick up the new
        // width. Small cards take the big width and regular cards the small one.
        notAllowedText.layoutParams =
            notAllowedText.layoutParams.apply {
                width = notAllowedText.resources.getDimensionPixelSize(textWidth)
            }

    }

    /**
     * This card draws no placeholder state.
     */
    override fun placeholder() = Unit

}
