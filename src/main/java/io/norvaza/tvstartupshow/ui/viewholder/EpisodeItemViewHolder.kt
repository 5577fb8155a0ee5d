/*
 * Binds an Episode to a list card with artwork, a playback progress bar, a watched mark, title,
 * description, duration and date, and season and episode labels. Branding colors tint the progress
 * bar and build the selectable frame. updateWatched can be called on its own to refresh just the
 * watched icon and progress. updateContentAccess swaps the info block for a subscriber-only
 * overlay.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.EpisodeItemLayoutBinding

class EpisodeItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : AbsSimpleAdapter.ViewHolder<Episode>(R.layout.episode_item_layout, inflater, parent),
    ContentAccessUpdater {

    private val binding by viewBinding(EpisodeItemLayoutBinding::bind)

    override fun update(item: Episode) = with(itemView) {
        // The image is requested at a fixed dimension width, not at the measured view size.
        val width = context.resources.getDimensionPixelSize(R.dimen.episode_image_width)

        context?.run {
            ImageUtils.loadWithDrawable(
                this,
                item.imageUrl ?: item.tvShowBannerUrl,
                binding.artImage,
                width,
                errorDrawable = R.drawable.episode_default_poster,
            )
        }
        // progressPercentage is scaled by 100, so 0.25 becomes 25, and a null value becomes 0.
        binding.progressBar.progress = (item.progressPercentage ?: 0f) * 100
        // The bar is hidden but still takes space unless item.progress exceeds 30_000.
        binding.progressBar.visibility = if (item.progress > 30_000) View.VISIBLE else View.INVISIBLE
        updateWatched(item)
        binding.titleText.text =
            context.getString(
                R.string.dot_splitted_string,
                item.episodeNumber.toString(),
                item.title
            )

        binding.descriptionText.text = item.description

        // The duration and date are joined by comma_splitted_string and then wrapped by
        // details_braces into one label.
        val hourMin = TimeUtils.getHourMin(item.duration)
        val dateString2 = TimeUtils.getListDateString(item.date)
        val year = context.getString(R.string.comma_splitted_string, hourMin, dateString2)
        binding.durationText.text = context.getString(R.string.details_braces, year)

        binding.seasonEpisodeText.text = context.getString(
            R.string.details_season_episode,
            item.seasonNumber.toString(),
            item.episodeNumber.toString()
        )

        BrandingUtils.color?.run {
            // An alpha of 77 out of 255 makes the bar's track about 30% opaque in the brand color.
            val transparentColor = ColorUtils.setAlphaComponent(this, 77)

            binding.progressBar.progressColor = this
            binding.progressBar.progressBackgroundColor = transparentColor
            val grayColor = ContextCompat.getColor(context, R.color.gray_light)
            // The selectable frame is only set when a brand color exists, but the shadow and
            // outline below are applied either way.
            background = DrawableUtils.getSelectableFrame(
                width = resources.getDimensionPixelSize(R.dimen.stroke_width),
                focusColor = this@run,
                selectColor = grayColor,
                backgroundFocusedColor = Color.BLACK
            )
        }
        applyShadowColor()
        outlineProvider = RoundRectOutlineProvider
    }

    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        super.setOnFocusChangedListener { hasFocus ->
            with(itemView) {
                setFocusElevation(hasFocus)
                onFocusChanged(hasFocus)
            }
        }
    }

    /**
     * The lambda's return value is passed back to the view, so returning true consumes the key
     * event.
     */
    fun setOnKeyListener(onKey: (event: KeyEvent) -> Boolean) {
        itemView.setOnKeyListener { _, _, event -> onKey(event) }
    }

    fun updateWatched(item: Episode) {
        with(itemView) {
            // A null looksWatched hides the icon, the same as false.
            binding.watchedIcon.isVisible = item.looksWatched == true
            binding.watchedIcon.setColorFilter(context.getBrandColor())
            binding.progressBar.progress = (item.progressPercentage ?: 0f) * 100
            binding.progressBar.visibility = if (item.progress > 30_000) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Unavailable content shows the overlay and message and hides the episode info, and available
     * content does the reverse.
     */
    override fun updateContentAccess(isContentUnavailable: Boolean) = with(binding) {
        notAllowedBackground.isVisible = isContentUnavailable
        notAllowedText.isVisible = isContentUnavailable
        notAllowedText.setText(R.string.for_subscribers_only_message)
        // getDimension returns pixels, and dividing by density gives the value that is applied as
        // sp: for example, 24px at density 2 gives 12sp.
        notAllowedText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            notAllowedText.resources.getDimension(R.dimen.text_smaller) /
                    notAllowedText.resources.displayMetrics.density
        )
        episodeInfoLayout.isVisible = !isContentUnavailable
    }
}
