/*
 * Binds an Episode to a row in a more-episodes list: it loads artwork, fills in the text, shows
 * watched progress, draws a brand-coloured focus frame, and hides the play button for the episode
 * reported as current. The row also implements ContentAccessUpdater, which toggles a
 * subscribers-only overlay. Both bind and updateContentAccess set the play button's visibility, so
 * whichever runs last decides it.
 */
package io.norvaza.tvshowplayer.ui.viewholder

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvshowplayer.R
import io.norvaza.tvshowplayer.databinding.MoreEpisodesItemLayoutBinding

@Suppress("UNUSED")
class EpisodeTvShowViewHolder(private val currentEpisode: (() -> String?)?, private val binding : MoreEpisodesItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), ContentAccessUpdater {

    fun bind(item : Episode){
        itemView.context?.let { context ->
            binding.apply {
                // When the episode has no image of its own, the show's banner is used instead.
                val imageURL : String? = item.imageUrl ?: item.tvShowBannerUrl
                ImageUtils.loadWithDrawable(
                    context = context,
                    url = imageURL,
                    view = artImageEpisode,
                    defaultWidth = context.resources.getDimensionPixelSize(R.dimen.episode_image_more_episodes),
                    placeholder =  R.drawable.episode_default_poster
                )
                descriptionTextEpisode.text = item.description
                durationTextEpisode.text = TimeUtils.getHourMin(item.duration)
                // The button is reset to visible first, because a recycled row may have hidden it
                // for a previous item.
                playButtonEpisode.visibility = View.VISIBLE
                titleTextEpisode.text = context.getString(R.string.episode_title, item.episodeNumber.toString(), item.title)
            }
        }
        updateProgress(item.progress, item.duration)
        itemView.apply {
            // This sets the starting selected state to match focus at bind time, before any focus
            // change happens.
            binding.titleTextEpisode.isSelected = isFocused
            setOnFocusChangeListener { v, hasFocus ->
                postDelayed({
                    binding.titleTextEpisode.isSelected = hasFocus && v.isFocused
                }, TEXT_DELAY)
                // On losing focus, selection is cleared at once rather than after the delay.
                if (!hasFocus) {
                    binding.titleTextEpisode.isSelected = false
                }
            }
        }

        BrandingUtils.getColor()?.let { themeColor ->
            val lightThemeColor = ColorUtils.setAlphaComponent(themeColor, 77)
            binding.progressBarEpisode.setProgressColor(themeColor)
            binding.progressBarEpisode.setProgressBackgroundColor(lightThemeColor)
            itemView.background = DrawableUtils.getSelectableFrame(
                itemView.resources.getDimensionPixelSize(R.dimen.stroke_width),
                themeColor,
                ContextCompat.getColor(itemView.context, R.color.gray_light),
                0
            )
        }

        // If the lambda is null or returns null, the play button stays visible as set above.
        currentEpisode?.invoke()?.let { currentEpisodeId ->
            binding.playButtonEpisode.visibility = if (item.id == currentEpisodeId) View.GONE else View.VISIBLE
        }
    }

    fun updateProgress(progress : Long, duration : Long): Any = with(binding) {
        // Progress of 30000 or less, or a duration of 0, hides the bar. Otherwise it shows percent
        // watched, e.g. progress 60000 of duration 120000 gives 50.
        if(progress.orZero() > 30000L && duration > 0L){
            val mediaProgress = (progress.toFloat() / duration) * 100
            progressBarEpisode.apply {
                visibility = View.VISIBLE
                setProgress(mediaProgress)
            }
        }else{
            progressBarEpisode.visibility = View.GONE
        }
    }

    override fun updateContentAccess(isContentUnavailable: Boolean) {
        binding.apply {
            notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
            notAllowedText.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
            notAllowedText.setText(R.string.for_subscribers_only_message)
            // getDimension returns pixels, so dividing by density gives a density-independent
            // number that is then applied as sp. For example, 24 px at density 2.0 gives 12 sp.
            notAllowedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, notAllowedText.resources.getDimension(R.dimen.text_smaller) / notAllowedText.resources.displayMetrics.density)
            episodeInfoLayout.visibility = if (!isContentUnavailable) View.VISIBLE else View.GONE
            // The button is only hidden here and never shown again, so a later bind is what
            // restores it.
            if(isContentUnavailable) playButtonEpisode.visibility = View.GONE
        }

    }

    companion object{
        private const val TEXT_DELAY = 2000L
    }
}
