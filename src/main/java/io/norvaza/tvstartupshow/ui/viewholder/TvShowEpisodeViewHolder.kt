/*
 * Fills an episode card from an `Episode`. It loads the episode art and the show poster, sets the
 * title, season/episode and description texts, shows a watch-progress bar, and formats a
 * duration-and-date line. When a branding colour exists, it tints the progress bar and builds the
 * focus frame. Through `ContentAccessUpdater`, `updateContentAccess` separately toggles the
 * "subscribers only" overlays on both images. It can be called independently of `update`.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.interfaces.playable.PlayableVod
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.TvShowEpisodeItemLayoutBinding

class TvShowEpisodeViewHolder(inflater: LayoutInflater,
                              parent: ViewGroup) : AbsSimpleAdapter.ViewHolder<Episode>(R.layout.tv_show_episode_item_layout,
                                                                                        inflater,
                                                                                        parent), ContentAccessUpdater {
    private val binding: TvShowEpisodeItemLayoutBinding by viewBinding(TvShowEpisodeItemLayoutBinding::bind)

    override fun update(item: Episode) {
        val ctx = itemView.context
        // Images load only when the view has a context. The text binding below runs either way.
        if (ctx != null) {
            val episodeImageWidth = ctx.resources.getDimensionPixelOffset(R.dimen.episode_image_width)
            ImageUtils.loadWithDrawable(ctx,
                                        item.imageUrl ?: item.tvShowBannerUrl,
                                        binding.artImage,
                                        defaultWidth = episodeImageWidth,
                                        placeholder = R.color.light_black,
                                        errorDrawable = R.drawable.episode_default_poster)
            val gridItemWidth = ctx.resources.getDimensionPixelOffset(R.dimen.grid_item_width)
            ImageUtils.loadWithDrawable(ctx,
                                        item.tvShowImageUrl,
                                        binding.tvShowImage,
                                        defaultWidth = gridItemWidth,
                                        placeholder = R.color.light_black,
                                        errorDrawable = R.drawable.film_default_poster)
        }
        binding.run {
            showTitleText.text = item.tvShowTitle
            showDescriptionText.text = itemView.context.getString(R.string.details_season_episode_full,
                                                                  item.seasonNumber.toString(),
                                                                  item.episodeNumber.toString())
            titleText.text = itemView.context.getString(R.string.dot_splitted_string,
                                                        item.episodeNumber.toString(),
                                                        item.title)
            descriptionText.text = item.description
            // Hidden when the description is null, empty or whitespace-only.
            descriptionText.isVisible = !binding.descriptionText.text.isNullOrBlank()
            // Items that are not `PlayableVod`, or have null progress, count as 0 through
            // `orZero()`. The bar therefore appears only when progress is above 30000.
            if ((item as? PlayableVod)?.progress.orZero() > 30000) {
                progressBar.isVisible = true
                // The percentage is multiplied by 100 before being set. For example, 45 becomes
                // 4500.
                progressBar.progress = item.progressPercentage.orZero() * 100
                progressBarGradient.isVisible = true
            } else {
                progressBar.isGone = true
                progressBarGradient.isGone = true
            }
            // The duration is widened to Long before being formatted as hours and minutes.
            val duration = TimeUtils.getHourMin(item.duration.toLong())
            val date = TimeUtils.getListDateString(item.date)
            // The duration and date are first joined with a comma, then wrapped by the
            // `details_braces` format.
            val content = itemView.context.getString(R.string.comma_splitted_string, duration, date)
            showDurationText.text = itemView.context.getString(R.string.details_braces, content)
        }

        // Without a branding colour, the progress colours and background are left as the layout or
        // an earlier bind set them.
        BrandingUtils.getColor()?.let { brandingColor ->
            val fillColor = ColorUtils.setAlphaComponent(brandingColor, 77)
            binding.progressBar.setProgressColor(brandingColor)
            binding.progressBar.setProgressBackgroundColor(fillColor)
            itemView.background = DrawableUtils.getSelectableFrame(
                    itemView.resources.getDimensionPixelSize(R.dimen.stroke_width),
                    brandingColor,
                    ContextCompat.getColor(itemView.context, R.color.gray_light),
                    Color.BLACK
            )
        }
        // Runs on every bind, whether or not a branding colour was found.
        itemView.applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
    }

    /**
     * Both overlays follow the same flag. The text and size are set on every call, even when the
     * overlays end up hidden.
     */
    override fun updateContentAccess(isContentUnavailable: Boolean) {
        binding.run {
            tvShowNotAllowedBackground.isVisible = isContentUnavailable
            tvShowNotAllowedText.isVisible = isContentUnavailable
            tvShowNotAllowedText.setText(R.string.for_subscribers_only_message)
            // `getDimension` returns pixels, so dividing by density converts the value back before
            // it is applied as SP. For example, 24px at density 2 becomes 12sp.
            tvShowNotAllowedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                             tvShowNotAllowedText.resources.getDimension(R.dimen.text_mini) /
                                                     tvShowNotAllowedText.resources.displayMetrics.density)
            artNotAllowedBackground.isVisible = isContentUnavailable
            artNotAllowedText.isVisible = isContentUnavailable
            artNotAllowedText.setText(R.string.for_subscribers_only_message)
            artNotAllowedText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                          artNotAllowedText.resources.getDimension(R.dimen.text_smaller) /
                                                  artNotAllowedText.resources.displayMetrics.density)
        }
    }
}
