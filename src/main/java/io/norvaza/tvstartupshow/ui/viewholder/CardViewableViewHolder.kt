/*
 * Binds one CardViewable item to a reusable card in a paged list, drawing its poster, an
 * age-restriction overlay, a playback progress bar, a favorite icon and optional bottom labels.
 * The constructor flags decide what update() shows. showAdditionalInfo picks a detailed movie or
 * episode label mode, and profileAge feeds the age check. init applies the branding color once per
 * holder, and update() then reruns for each bound item. updateContentAccess can later reuse the
 * same overlay views to show a subscribers-only message.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.PagingAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LocaleUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.utils.orZero
import io.norvaza.data.episodeNext
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.getRecentEpisode
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.data.interfaces.playable.PlayableVod
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.CardViewableItemLayoutBinding

@Deprecated(
    message = "CardViewableViewHolder is deprecated, because is not using placeholder feature",
    replaceWith = ReplaceWith(
        "CardViewableViewHolderWithPlaceholder<T>",
        "io.norvaza.tvstartupshow.ui.viewholder.CardViewableViewHolderWithPlaceholder"
    )
)
class CardViewableViewHolder<T : CardViewable>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val showAdditionalInfo: Boolean = false,
    private val profileAge: Int? = null
) : PagingAdapter.ViewHolder<T>(R.layout.card_viewable_item_layout, inflater, parent), ContentAccessUpdater {

    private val binding by viewBinding(CardViewableItemLayoutBinding::bind)

    init {
        // The card focus background and progress tint are changed only when a branding color
        // exists; otherwise the layout's own styling stays.
        BrandingUtils.getColor()?.let { color ->

            itemView.background = DrawableUtils.getCardFocusBackground(itemView.context)

            binding.progressBar.apply {
                setProgressColor(color)
                // The bar's track is the brand color with alpha 77 of 255, about 30% opacity.
                setProgressBackgroundColor(ColorUtils.setAlphaComponent(color, 77))
            }
        }
    }

    override fun update(item: T) {
        // The grid item width in pixels is passed to the image loader, which also gets a
        // light-black placeholder color and a default poster fallback.
        val requestWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.grid_item_width)
        itemView.context?.let { context ->
            ImageUtils.loadWithDrawable(
                context,
                item.imageUrl,
                binding.artImage,
                requestWidth,
                R.color.light_black,
                R.drawable.film_default_poster
            )
        }

        // The overlay is toggled only for MainDetailsHolder items, so other items keep whatever
        // overlay state the holder last had.
        if (item is MainDetailsHolder) {
            val isContentAvailable = item.ageRating.isContentAllowed(profileAge)
            binding.notAllowedBackground.isVisible = !isContentAvailable
            binding.notAllowedText.isVisible = !isContentAvailable
        }

        // A non-PlayableVod item gives null here, which orZero turns into 0, so its bar stays
        // hidden; a bar is shown only when progress exceeds 30000.
        if ((item as? PlayableVod)?.progress.orZero() > 30000L) {
            binding.progressBar.isVisible = true
            // playbackProgress is scaled by 100, so 0.25 becomes 25.
            binding.progressBar.progress = item.playbackProgress.orZero() * 100
            binding.progressBarGradient.isVisible = true
        } else {
            binding.progressBar.isGone = true
            binding.progressBarGradient.isGone = true
        }

        binding.iconFavorite.isVisible = item.isFavorite

        if (showAdditionalInfo) {
            var nextEpisode: Episode? = null
            // Detailed mode always hides the bar gradient but keeps its layout space, overriding
            // the earlier branch.
            binding.progressBarGradient.isInvisible = true

            if (item is Movie) {
                // For example, a duration of 5400 and progress of 1800 give 3600, which getHourMin
                // formats.
                val secondsRemaining = item.duration - item.progress

                binding.timeRemaining.isVisible = item.playbackProgress.orZero() * 100 != 0f

                // A finished movie gets null text even when the label itself is visible.
                binding.timeRemaining.text = if (!item.isFinished) {
                    TimeUtils.getHourMin(secondsRemaining)
                } else {
                    null
                }

                binding.progressBar.isVisible = item.playbackProgress.orZero() * 100 != 0f
                // This must run after timeRemaining's visibility is set, because the gradient
                // copies it.
                binding.gradientBottom.isVisible = binding.timeRemaining.isVisible
            }

            if (item is TvShow) {
                val currentEpisode = item.getRecentEpisode()
                // Without an unfinished recent episode, point to the next one (or the first one)
                if (currentEpisode == null || currentEpisode.isFinished) {
                    nextEpisode = item.getRecentEpisode()?.coordinates?.let {
                        item.episodeNext(it)
                    } ?: item.getAllEpisodes().firstOrNull()
                }

                // These are shown first and then hidden again further down when a next episode is
                // found.
                binding.timeRemaining.isVisible = true
                binding.gradientBottom.isVisible = true

                // Pointing to a next episode shows only its season and episode; the time label and
                // gradient are made invisible.
                if (nextEpisode != null) {
                    binding.currentEpisode.text = itemView.context.getString(
                        R.string.details_season_episode,
                        nextEpisode.seasonNumber.toString(),
                        nextEpisode.episodeNumber.toString()
                    )

                    binding.timeRemaining.isInvisible = true
                    binding.gradientBottom.isInvisible = true
                } else {
                    // This branch runs when the recent episode is unfinished, or when there is no
                    // recent episode and no episodes at all, in which case nothing is set.
                    val previousEpisode = item.getRecentEpisode()
                    if (previousEpisode != null) {
                        // A null episode duration throws here because of the !! operator.
                        binding.timeRemaining.text = TimeUtils.getHourMin(
                            previousEpisode.duration!!.minus(previousEpisode.progress)
                        )

                        binding.currentEpisode.text = itemView.context.getString(
                            R.string.details_season_episode,
                            previousEpisode.seasonNumber.toString(),
                            previousEpisode.episodeNumber.toString()
                        )

                        // A null or zero progressPercentage hides both the bar and the time label.
                        binding.progressBar.isGone = (previousEpisode.progressPercentage ?: 0f) * 100 == 0f
                        binding.timeRemaining.isGone = (previousEpisode.progressPercentage ?: 0f) * 100 == 0f
                        binding.gradientBottom.isVisible = binding.timeRemaining.isVisible
                        binding.progressBar.progress = (previousEpisode.progressPercentage ?: 0f) * 100
                    }
                }
            }
        } else if (item is TvShow) {
            // In compact mode the label is hidden only when the show has no last watched episode
            // and every looksWatchedEpisodes field is null.
            if (item.lastWatchedEpisode == null
                && item.looksWatchedEpisodes?.season == null
                && item.looksWatchedEpisodes?.episode == null
                && item.looksWatchedEpisodes?.seconds == null
                && item.looksWatchedEpisodes?.watched == null
                && item.looksWatchedEpisodes?.looksWatched == null
            ) {
                binding.timeRemaining.isGone = true
                binding.gradientBottom.isGone = true
            } else {

                binding.timeRemaining.isVisible = true
                binding.gradientBottom.isVisible = true

                if ((item.looksWatchedEpisodes?.seconds ?: 0) >= 30) {
                    binding.timeRemaining.text = itemView.context.getString(R.string.card_unwatched_episodes)
                }

                // The label reads "watched" only when fullWatchedEpisodes is non-null and equals
                // episodes; any other case gets the unwatched-episodes text.
                binding.timeRemaining.text =
                    if (item.looksWatchedEpisodes?.fullWatchedEpisodes != null
                        && item.looksWatchedEpisodes?.fullWatchedEpisodes == item.looksWatchedEpisodes?.episodes
                    ) {
                        itemView.context.getString(R.string.watched)
                    } else {
                        itemView.context.getString(R.string.card_unwatched_episodes)
                    }

                // The label uses 8 sp with no letter spacing when either the app locale or the
                // default locale is Russian, and 12 sp otherwise.
                if (LocaleUtils.getLocale()?.language != "ru"
                    && LocaleUtils.getDefaultLocale().language != "ru"
                ) {
                    binding.timeRemaining.setTextSize(12f)
                    binding.timeRemaining.letterSpacing = 0.04f
                } else {
                    binding.timeRemaining.setTextSize(8f)
                    binding.timeRemaining.letterSpacing = 0.0f
                }
            }
        } else {
            // Items that are neither in detailed mode nor TV shows get no bottom label.
            binding.timeRemaining.isGone = true
            binding.gradientBottom.isGone = true
        }
    }

    /**
     * The card is stretched to its parent's width instead of the fixed grid width.
     */
    fun setAdjustWidth() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Pressing up from this card moves focus to the view with the given id.
     */
    fun setNextFocus(nextFocusId: Int) {
        itemView.nextFocusUpId = nextFocusId
    }

    /**
     * There is no placeholder state for this holder, so nothing is drawn.
     */
    override fun placeholder() {}

    /**
     * The same overlay views used for the age check now show the subscribers-only text.
     */
    override fun updateContentAccess(isContentUnavailable: Boolean) {
        binding.notAllowedBackground.isVisible = isContentUnavailable
        binding.notAllowedText.apply {
            isVisible = isContentUnavailable
            setText(R.string.for_subscribers_only_message)
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                resources.getDimension(R.dimen.text_mini) / resources.displayMetrics.density
            )
        }
    }
}
