/*
 * Binds a CardViewable item into a poster card in a paging list. It loads the artwork, dims the
 * card when an age rating or access check forbids the content, and draws playback progress,
 * remaining time and season/episode labels. init tints the progress bar with the branding colour
 * once. update then redraws the overlays for each bound item, in a detailed layout or a compact
 * watched summary chosen by showAdditionalInfo. updateContentAccess can later reuse the same
 * dimming views to show a subscriber-only message, so whichever of it and the age check runs last
 * decides what the card shows.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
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
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.getRecentEpisode
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.data.interfaces.playable.PlayableVod
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.CardViewableItemLayoutBinding

/**
 * showAdditionalInfo picks the detailed movie/episode overlay over the compact watched summary,
 * and profileAge is the limit passed to the age check.
 */
class CardViewableViewHolderWithPlaceholder<T : CardViewable>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val showAdditionalInfo: Boolean = false,
    private val profileAge: Int? = null
) : PagingAdapter.ViewHolder<T?>(R.layout.card_viewable_item_layout, inflater, parent), ContentAccessUpdater {

    private val binding: CardViewableItemLayoutBinding by viewBinding { CardViewableItemLayoutBinding.bind(it.itemView) }

    /**
     * Branding is applied only when BrandingUtils returns a colour; otherwise the layout's default
     * focus background and bar colours stay.
     */
    init {
        BrandingUtils.getColor()?.let {
            itemView.apply {
                background = DrawableUtils.getCardFocusBackground(context)
            }

            binding.apply {
                binding.progressBar.progressColor = it
                // An alpha of 77 out of 255 leaves the bar's track at roughly 30% opacity of the
                // brand colour.
                binding.progressBar.progressBackgroundColor = ColorUtils.setAlphaComponent(it, 77)
            }
        }
    }

    /**
     * Nothing is drawn for a pending item, and update also returns early on null.
     */
    override fun placeholder() = Unit

    @SuppressLint("CheckResult")
    override fun update(item: T?) {
        // A null item leaves every view as it was, so a recycled card keeps its previous content.
        item ?: return
        // The grid cell width in pixels sizes the image request, with a light-black fill and a
        // default poster drawable given as fallbacks.
        val width = itemView.context.resources.getDimensionPixelSize(R.dimen.grid_item_width)
        itemView.context?.let { context ->
            ImageUtils.loadWithDrawable(
                context,
                item.imageUrl,
                binding.artImage,
                width,
                R.color.light_black,
                R.drawable.film_default_poster
            )
        }

        // Only items carrying main details get the age check; for other items the dimming views
        // keep their last state.
        if (item is MainDetailsHolder) {
            val isAllowed = isContentAllowed(item.ageRating, profileAge)
            binding.apply {
                notAllowedBackground.isVisible = !isAllowed
                notAllowedText.isVisible = !isAllowed
            }
        }

        // Progress is only shown after more than 30 seconds of playback
        if ((item as? PlayableVod)?.progress.orZero() > 30 * 1000) {
            binding.progressBar.isVisible = true
            // playbackProgress is a fraction scaled to a percentage, so 0.42 draws 42 on the bar.
            binding.progressBar.progress = item.playbackProgress.orZero() * 100
            binding.progressBarGradient.isVisible = true
        } else {
            binding.progressBar.isGone = true
            binding.progressBarGradient.isGone = true
        }
        binding.iconFavorite.isVisible = item.isFavorite

        // Assigned only in the movie branch below.
        val progress: Long

        if (showAdditionalInfo) {
            if (item is Movie) {
                // Remaining time is duration minus watched progress; for example, 5400 minus 1800
                // passes 3600 to getHourMin.
                progress = item.duration.minus(item.progress)

                // For movies in the detailed layout, any non-zero fraction shows the label and
                // bar, which overrides the 30-second rule above. A finished movie keeps the label
                // visible but empties its text.
                binding.timeRemaining.isVisible =
                    item.playbackProgress.orZero() * 100 != 0f

                binding.timeRemaining.text = if (item.isFinished) {
                    null
                } else {
                    TimeUtils.getHourMin(progress)
                }

                binding.progressBar.isVisible =
                    item.playbackProgress.orZero() * 100 != 0f

                binding.gradientBottom.isVisible = binding.timeRemaining.isVisible
            }

            // If the recent episode is missing or finished, the card points at the episode after
            // its coordinates, or else at the show's first episode. If the recent episode is
            // unfinished, currentEpisode stays null and the else branch shows that episode's
            // remaining time.
            if (item is TvShow) {
                val recentEpisode: Episode? = item.getRecentEpisode()
                var currentEpisode: Episode? = null

                if (recentEpisode == null || recentEpisode.isFinished) {
                    currentEpisode =
                        item.getRecentEpisode()?.coordinates?.let { episodeCoordinates ->
                            item.episodeNext(
                                episodeCoordinates
                            )
                        }
                            ?: item.getAllEpisodes().firstOrNull()
                }

                binding.gradientBottom.isVisible = true
                binding.timeRemaining.isVisible = true

                if (currentEpisode != null) {
                    binding.currentEpisode.text =
                        itemView.context.getString(
                            R.string.details_season_episode,
                            currentEpisode.seasonNumber.toString(),
                            currentEpisode.episodeNumber.toString()
                        )

                    // isInvisible hides the time label but keeps its space in the layout.
                    binding.timeRemaining.isInvisible = true
                } else {
                    // For example, an episode duration of 2400 with progress 600 gives 1800 for
                    // the remaining-time label.
                    item.getRecentEpisode()?.let { recentEpisode ->
                        binding.timeRemaining.text = TimeUtils.getHourMin(
                            recentEpisode.duration!!.minus(recentEpisode.progress)
                        )
                        binding.currentEpisode.text = itemView.context.getString(
                            R.string.details_season_episode,
                            recentEpisode.seasonNumber.toString(),
                            recentEpisode.episodeNumber.toString()
                        )

                        // A null progressPercentage counts as zero, which hides the bar, the time
                        // label and the gradient.
                        binding.progressBar.isVisible = (recentEpisode.progressPercentage ?: 0f) * 100 != 0f
                        binding.timeRemaining.isVisible = (recentEpisode.progressPercentage ?: 0f) * 100 != 0f
                        binding.gradientBottom.isVisible =
                            binding.timeRemaining.isVisible
                        binding.progressBar.progress = (recentEpisode.progressPercentage ?: 0f) * 100
                    }
                }
            }
        } else {
            // In compact mode the label appears only when the show has a last-watched episode or
            // any watch-history field set.
            if (item is TvShow) {
                if (item.lastWatchedEpisode == null &&
                    item.looksWatchedEpisodes?.season == null &&
                    item.looksWatchedEpisodes?.episode == null &&
                    item.looksWatchedEpisodes?.seconds == null &&
                    item.looksWatchedEpisodes?.watched == null &&
                    item.looksWatchedEpisodes?.looksWatched == null
                ) {
                    binding.timeRemaining.isVisible = false
                    binding.gradientBottom.isVisible = false
                } else {
                    binding.timeRemaining.isVisible = true
                    binding.gradientBottom.isVisible = true
                    if ((item.looksWatchedEpisodes?.seconds ?: 0) >= 30) {
                        binding.timeRemaining.text = itemView.context.getString(R.string.card_unwatched_episodes)
                    }
                    // This overwrites any text set just above. Without watch counts the card reads
                    // as unwatched.
                    binding.timeRemaining.text =
                        if (item.looksWatchedEpisodes?.fullWatchedEpisodes != null &&
                            item.looksWatchedEpisodes?.fullWatchedEpisodes ==
                            item.looksWatchedEpisodes?.episodes
                        ) {
                            // Reads as watched only when a full-watch count exists and equals the
                            // episode count. For example, 10 of 10 gives watched, while 9 of 10 or
                            // a null count gives the unwatched text.
                            itemView.context.getString(
                                R.string.watched
                            )
                        } else {
                            itemView.context.getString(
                                R.string.card_unwatched_episodes
                            )
                        }

                    // If either the current or the default locale is Russian, the text shrinks to
                    // 9sp with no letter spacing; otherwise it is 12sp with 0.04 spacing.
                    if (LocaleUtils.getLocale()?.language
                            .equals("ru") || LocaleUtils.getDefaultLocale().language
                            .equals("ru")
                    ) {
                        binding.timeRemaining.textSize = 9f
                        binding.timeRemaining.letterSpacing = 0f
                    } else {
                        binding.timeRemaining.textSize = 12f
                        binding.timeRemaining.letterSpacing = 0.04f
                    }
                }
            } else {
                // Items that are not shows hide the label and gradient in compact mode.
                binding.timeRemaining.isVisible = false
                binding.gradientBottom.isVisible = false
            }
        }
    }

    /**
     * Requires itemView to already have layout params; the card is stretched to its parent's
     * width.
     */
    fun setAdjustWidth() {
        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Sets which view receives focus when moving up from this card.
     */
    fun setNextFocus(@IdRes id: Int) = itemView.setNextFocusUpId(id)

    /**
     * This shares the dimming views with the age check in update and replaces their text with the
     * subscriber-only message.
     */
    override fun updateContentAccess(isContentUnavailable: Boolean) = with(binding) {
        notAllowedBackground.isVisible = isContentUnavailable
        notAllowedText.isVisible = isContentUnavailable
        notAllowedText.setText(R.string.for_subscribers_only_message)
        // The dimension in pixels is divided by density to get a dp number that is then applied as
        // sp; for example, 24px at density 2 gives 12sp.
        notAllowedText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            notAllowedText.resources.getDimension(R.dimen.text_mini) /
                    notAllowedText.resources.displayMetrics.density
        )
    }
}
