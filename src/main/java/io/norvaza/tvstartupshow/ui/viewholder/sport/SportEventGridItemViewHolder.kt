/*
 * Binds a SportEvent to a grid card, using either the small card layout or the regular grid layout
 * as chosen by useSmallCards at construction. Views are looked up once when the holder is created,
 * and branding colors are applied in init. Each update then fills the banner, category title,
 * event title, time, progress and favorite icon. updateContentAccess separately shows or hides a
 * subscribers-only overlay, sizing its text and width by card type, while placeholder does
 * nothing. The class is marked deprecated in favor of the placeholder-capable variant.
 */
package io.norvaza.tvstartupshow.ui.viewholder.sport

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar

import io.norvaza.core.adapter.PagingAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

@Deprecated(
    message = "SportEventGridItemViewHolder is deprecated, because is not using placeholder feature",
    replaceWith = ReplaceWith(
        expression = "SportEventGridItemViewHolderWithPlaceholder",
        imports = arrayOf("io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventGridItemViewHolderWithPlaceholder")
    )
)
class SportEventGridItemViewHolder(
    val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val useSmallCards: Boolean = false
) : PagingAdapter.ViewHolder<SportEvent>(
    if (useSmallCards) R.layout.small_cards_item_layout else R.layout.sport_event_grid_item_layout,
    inflater,
    parent
),
    ContentAccessUpdater {

    // Every lookup expects the chosen layout to hold the id. A missing one returns null and fails
    // construction on the non-null property.
    private val progressBar: RoundCornerProgressBar = itemView.findViewById(R.id.progress_bar)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val programTitleText: TextView = itemView.findViewById(R.id.program_title_text)
    private val timeText: TextView = itemView.findViewById(R.id.time_text)
    private val iconFavorite: ImageView = itemView.findViewById(R.id.icon_favorite)
    private val notAllowedBackground: View = itemView.findViewById(R.id.not_allowed_background)
    private val notAllowedText: TextView = itemView.findViewById(R.id.not_allowed_text)
    private val bannerImage: ImageView = itemView.findViewById(R.id.banner_image)

    init {
        // Without a branding color, the card keeps the layout's own background and progress
        // colors.
        BrandingUtils.getColor()
            ?.let { color ->
                itemView.background = DrawableUtils.getCardFocusBackground(itemView.context)
                progressBar.progressColor = color
                // The track color is the brand color at alpha 77 of 255, roughly 30% opaque.
                progressBar.progressBackgroundColor = ColorUtils.setAlphaComponent(color, 77)
            }
    }

    override fun update(item: SportEvent) {
        with(itemView) {

            val imageWidth = context.resources.getDimensionPixelSize(R.dimen.live_tv_item_width)
            context?.let {
                ImageUtils.loadWithTransparent(
                    context = it,
                    url = item.imageUrl,
                    view = bannerImage,
                    defaultWidth = imageWidth
                )
            }

            // Falls back to the no-info string when the event has no category or the category has
            // no title.
            titleText.text = item.category?.title ?: context.getString(R.string.no_info)
            programTitleText.text = item.title
            // In RTL contexts the title scrolls as a marquee instead of being cut with an ellipsis
            // at the end.
            programTitleText.ellipsize = if (context.isRtl()) {
                TextUtils.TruncateAt.MARQUEE
            } else {
                TextUtils.TruncateAt.END
            }
            // The bar appears only once progress exceeds 30000, in the same units as progress.
            progressBar.visibility = if (item.progress > 30 * 1000) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Gives the percentage of duration_2. For example, progress 45000 over duration 90000
            // gives 50. A duration_2 of 0 yields an infinite or NaN value under float division.
            progressBar.progress = (item.progress / item.duration_2.toFloat()) * 100
            timeText.text = item.date.let { TimeUtils.getListDateString(it) }
            iconFavorite.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
        }
    }

    override fun placeholder() {}

    // Pressing D-pad up from this card moves focus to the view with that id.
    fun setNextFocus(id: Int) {
        itemView.nextFocusUpId = id
    }

    // Stretches the card to its parent's width instead of the layout's own width, taking effect
    // when the view is next laid out.
    fun setAdjustWidth() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun updateContentAccess(isContentUnavailable: Boolean) {
        notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
        notAllowedText.apply {
            visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
            setText(R.string.for_subscribers_only_message)
            // getDimension returns pixels, so dividing by density turns the value back into a dp
            // figure, which is then applied as sp. For example, a 10dp dimension at density 2
            // gives 20 / 2 = 10sp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                resources.getDimension(
                    if (useSmallCards) R.dimen.text_smaller else R.dimen.text_mini
                ) /
                        resources.displayMetrics.density
            )
            // Reassigning the params, even the same object, makes the view request a new layout
            // with the new width.
            layoutParams = layoutParams.apply {
                // Small cards take the not_allowed_text_width_big dimension and regular cards take
                // not_allowed_text_width_small.
                width = resources.getDimensionPixelSize(
                    if (useSmallCards) R.dimen.not_allowed_text_width_big
                    else R.dimen.not_allowed_text_width_small
                )
            }
        }
    }

}
