/*
 * Binds a nullable SportEvent into a grid card. The constructor picks the small-card or regular
 * layout from useSmallCards. It also looks up each view and, when BrandingUtils returns a color,
 * paints the focus background and progress bar with it. update fills the banner, titles, time,
 * progress and favorite icon for each bound item. updateContentAccess only touches the
 * subscribers-only overlay, so it can run before or after update without undoing it. setNextFocus
 * and setAdjustWidth adjust the item view itself for the caller's focus path and width.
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
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R

class SportEventGridItemViewHolderWithPlaceholder(
        val context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val useSmallCards: Boolean = false
) : PagingAdapter.ViewHolder<SportEvent?>(
        if (useSmallCards) R.layout.small_cards_item_layout else R.layout.sport_event_grid_item_layout,
        inflater,
        parent
), ContentAccessUpdater {

    /**
     * Both layouts must define every id looked up here, since each field is declared non-null.
     */
    private val progressBar: RoundCornerProgressBar = itemView.findViewById(R.id.progress_bar)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val programTitleText: TextView = itemView.findViewById(R.id.program_title_text)
    private val timeText: TextView = itemView.findViewById(R.id.time_text)
    private val iconFavorite: ImageView = itemView.findViewById(R.id.icon_favorite)
    private val notAllowedBackground: View = itemView.findViewById(R.id.not_allowed_background)
    private val notAllowedText: TextView = itemView.findViewById(R.id.not_allowed_text)
    private val bannerImage: ImageView = itemView.findViewById(R.id.banner_image)

    init {
        progressBar.visibility = View.VISIBLE
        // Without a brand color, the layout's own background and bar colors stay. Alpha 77 of 255
        // makes the bar track about 30% opaque.
        BrandingUtils.getColor()?.let { color ->
            itemView.background = DrawableUtils.getCardFocusBackground(itemView.context)
            progressBar.setProgressColor(color)
            progressBar.setProgressBackgroundColor(ColorUtils.setAlphaComponent(color, 77))
        }
    }

    override fun update(item: SportEvent?) {
        // A null item returns early, leaving whatever the recycled views showed before.
        item ?: return
        val dp250 = itemView.context.resources.getDimensionPixelSize(R.dimen.live_tv_item_width)
        itemView.context?.let { ImageUtils.loadWithTransparent(it, item.imageUrl, bannerImage, dp250) }
        val category: Category? = item.category
        // Falls back to the no_info string when the event has no category or the category has no
        // title.
        val title = category?.title ?: itemView.context.getString(R.string.no_info)
        titleText.text = title
        programTitleText.text = item.title
        // RTL text scrolls as a marquee instead of being cut with a trailing ellipsis.
        programTitleText.ellipsize = if (itemView.context.isRtl()) TextUtils.TruncateAt.MARQUEE
        else TextUtils.TruncateAt.END
        // The bar shows only above 30000 progress. Its value is progress over duration_2 as a
        // percentage, so 45000 of 90000 gives 50.
        progressBar.visibility = if (item.progress > 30000) View.VISIBLE else View.GONE
        progressBar.progress = ((item.progress.toFloat() / item.duration_2) * 100)
        progressBar.setProgress(((item.progress.toFloat() / item.duration_2) * 100))
        timeText.text = TimeUtils.getListDateString(item.date)
        iconFavorite.visibility = if (item.isFavorite) View.VISIBLE else View.GONE
    }

    fun setNextFocus(id: Int) {
        itemView.nextFocusUpId = id
    }

    fun setAdjustWidth() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun updateContentAccess(isContentUnavailable: Boolean) {
        notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
        notAllowedText.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
        notAllowedText.setText(R.string.for_subscribers_only_message)
        // Small cards use text_smaller. The pixel size divided by density is passed as sp, so 24px
        // at density 2 becomes 12.
        val size = if (useSmallCards) R.dimen.text_smaller else R.dimen.text_mini
        notAllowedText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                notAllowedText.resources.getDimension(size) / notAllowedText.resources.displayMetrics.density
        )
    }

    override fun placeholder() {}
}
