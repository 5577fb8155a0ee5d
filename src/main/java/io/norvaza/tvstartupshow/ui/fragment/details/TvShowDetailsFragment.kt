/*
 * Shows the details screen for one TV show and turns its watch history into the play, resume and
 * episodes controls. When a show arrives, onData hides the playback controls if there are no
 * seasons. updatePlayButton picks resume, play or play-next from the most recent episode and
 * stores the chosen episode in nextEpisode, which play() then prefers over its own choice.
 * nextEpisode, a reduced copy of the show and the content-unavailable flag are saved to the Bundle
 * and restored in onCreate. For trial accounts, checkEpisodeIsUnavailable decides whether each
 * episode is reported as unavailable to the player.
 */
package io.norvaza.tvstartupshow.ui.fragment.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.core.utils.notNull
import io.norvaza.core.utils.orZero
import io.norvaza.core.viewmodel.details.DetailsTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.core.viewmodel.update.rating.UpdateRatingTvShowViewModel
import io.norvaza.data.episodeAt
import io.norvaza.data.episodeNext
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.getLastWatchedEpisode
import io.norvaza.data.getRecentEpisode
import io.norvaza.data.getSeasonSize
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentTvShowDetailsBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusDetailsLinearLayout
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowDetailsViewHolder

class TvShowDetailsFragment :
    AbsDetailsFragment<TvShow>(R.layout.fragment_tv_show_details) {

    override val ratingViewModel by viewModels<UpdateRatingTvShowViewModel> { appViewModelFactory }
    override val viewModel by viewModels<DetailsTvShowViewModel> { appViewModelFactory }
    override val favoriteViewModel by activityViewModels<UpdateFavoriteTvShowViewModel> { appViewModelFactory }

    private val binding by viewBinding(FragmentTvShowDetailsBinding::bind)

    private var nextEpisode: Episode? = null

    override val bufferKey = "TV_SHOW_FAVORITE_REMOVE_ITEM"

    /**
     * Records the id of the newly focused view as the button layout's lastSelectedPos; when focus
     * is cleared and newFocus is null, the previous position is kept.
     */
    override val focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? =
        ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            view?.findViewById<FocusDetailsLinearLayout?>(R.id.focus_button_layout)?.apply {
                lastSelectedPos = newFocus?.id ?: lastSelectedPos
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable(NEXT_EPISODE_KEY) as? Episode)?.let {
            nextEpisode = it
        }
        savedInstanceState?.getSerializable(KEY_TV_SHOW_RESTORE)?.let {
            if (it is TvShow) {
                // The restored show holds only what onSaveInstanceState wrote, not its seasons or
                // episodes.
                data = it
            }
        }
        savedInstanceState?.let {
            isContentUnavailable = it.getBoolean(KEY_IS_CONTENT_UNAVAILABLE)
        }
    }

    override fun initViews() {
        binding.detailsTop.durationText.visibility = View.GONE
        super.initViews()
        // If the scroll container itself takes focus, focus is handed on to the play button so
        // that the remote lands on an actionable control.
        view?.findViewById<NestedScrollView>(R.id.details_scroll)
            ?.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    playButton?.requestFocus()
                }
            }

        BrandingUtils.color?.let {
            binding.episodesButton.background = getOptionItemFrame(it)
        }

        // Resets the details view model before navigating and passes isContentUnavailable along,
        // so the episodes screen gets the same trial restriction.
        binding.episodesButton.setOnClickListener {
            data?.let { it1 ->
                viewModel.setInitialState()
                NavigationUtils.gotoTvShowEpisodes(it.context, it1, isContentUnavailable)
            }
        }
    }

    override fun onData(data: TvShow) {
        super.onData(data)
        // A show with no seasons has nothing to play, so every playback control is hidden and the
        // no-video layout is shown in their place.
        if (data.seasons.isEmpty()) {
            playButton?.visibility = View.GONE
            playFromBeginningButton?.visibility = View.GONE
            binding.episodesButton.visibility = View.GONE
            binding.trailerButton.visibility = View.GONE
            binding.noVideoLayout.visibility = View.VISIBLE
        } else {
            binding.noVideoLayout.visibility = View.GONE
        }
        detailsMain?.let { TvShowDetailsViewHolder(it).update(data) }
        binding.contentLinearContainer.visibility = View.VISIBLE
    }

    override fun play(context: Context, data: Identifiable) {
        if (data is TvShow) {
            viewModel.setInitialState()
            // Picks the episode in this order: the stored nextEpisode, else the first episode of
            // the first season when the recent episode is finished or nothing has been watched,
            // else the recent episode with the first episode as a fallback. If no episode is
            // found, nothing is played.
            val episodeToPlay = nextEpisode ?: if (data.getRecentEpisode()?.isFinished == true ||
                data.getLastWatchedEpisode() == null
            ) {
                data.seasons.firstOrNull()?.episodes?.firstOrNull()
            } else {
                data.getRecentEpisode()
                    ?: data.seasons.firstOrNull()?.episodes?.firstOrNull()
            }
            episodeToPlay?.apply {
                PlayerUtils.play(
                    context,
                    this,
                    checkEpisodeIsUnavailable(this),
                    playFromBeginning = playFromBeginning
                )
            }
        }
    }

    override fun playFromBeginning(context: Context, data: Identifiable) {
        val tvShow = data as? TvShow
        tvShow?.let {
            viewModel.setInitialState()
            playFromBeginning = true
            // Zeroes the recent episode's progress before reading it again on the next line, so
            // the episode handed to the player starts at 0.
            tvShow.getRecentEpisode()?.progress = 0
            val episode = it.getRecentEpisode()
            episode?.let { notNullEpisode ->
                PlayerUtils.play(
                    context,
                    notNullEpisode,
                    checkEpisodeIsUnavailable(notNullEpisode),
                    playFromBeginning = playFromBeginning
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(NEXT_EPISODE_KEY, nextEpisode)
        data?.let {
            // Only id and title are kept for restoring the show
            outState.putSerializable(KEY_TV_SHOW_RESTORE, TvShow(it.id, it.title))
        }
        outState.putBoolean(KEY_IS_CONTENT_UNAVAILABLE, isContentUnavailable)
        super.onSaveInstanceState(outState)
    }

    override fun updatePlayButton() {
        data?.let { tvShow ->
            val recentEpisode = tvShow.getRecentEpisode() ?: return@let
            val lastWatchedEpisode = tvShow.getLastWatchedEpisode()
            val remainingTime = recentEpisode.duration - recentEpisode.progress
            // Size of the last watched episode's season; it is null when nothing has been watched,
            // but in that case the counter is hidden.
            val seasonsCount = lastWatchedEpisode?.let {
                return@let tvShow.getSeasonSize(it.seasonNumber)
            }
            if (lastWatchedEpisode.notNull()) {
                binding.watchedEpisodesCounter.visibility = View.VISIBLE
                // Format arguments in order: episode number, season size, season number; for
                // episode 3 of a 10-episode season 2 they are "3", "10", "2".
                binding.watchedEpisodesCounter.text = getString(
                    R.string.watched_episodes_counter,
                    lastWatchedEpisode?.episodeNumber.toString(),
                    seasonsCount.toString(),
                    lastWatchedEpisode?.seasonNumber.toString()
                )
            } else {
                binding.watchedEpisodesCounter.visibility = View.GONE
            }

            // Resume case, when progress is over 30000 and the episode is not finished. Example:
            // duration 100000 and progress 40000 give remainingTime 60000, and a
            // progressPercentage of 0.4 is passed to setProgress as 40. nextEpisode is cleared so
            // that play() resumes the recent episode.
            if (recentEpisode.progress > 30000L &&
                !recentEpisode.isFinished
            ) {
                playFromBeginningButton?.visibility = View.VISIBLE
                nextEpisode = null
                playButton?.findViewById<LinearLayout>(R.id.progress)?.visibility = View.VISIBLE
                playButton?.setProgress(recentEpisode.progressPercentage.orZero() * 100)
                playButton?.setOptionText(
                    getString(
                        R.string.button_resume_tv_show,
                        recentEpisode.seasonNumber.toString(), recentEpisode.episodeNumber.toString()
                    )
                )
                playButton?.setTimeRemainingText(
                    getString(R.string.time_remaining, TimeUtils.getHourMin(remainingTime))
                )
            } else if (recentEpisode.progress in 1L..30000L && !recentEpisode.isFinished) {
                nextEpisode = null
                // Focus is moved off the play-from-beginning button before that button is hidden,
                // so that focus is not left on a hidden view.
                if (playFromBeginningButton?.focused == true) {
                    playButton?.requestFocus()
                }
                playFromBeginningButton?.visibility = View.GONE
                playButton?.findViewById<LinearLayout>(R.id.progress)?.visibility = View.GONE
                playButton?.setOptionText(
                    getString(
                        R.string.button_play_tv_show, recentEpisode.seasonNumber
                            .toString(), recentEpisode.episodeNumber.toString()
                    )
                )
            } else if (recentEpisode.isFinished) {
                if (playFromBeginningButton?.focused == true) {
                    playButton?.requestFocus()
                }
                playFromBeginningButton?.visibility = View.GONE
                playButton?.findViewById<LinearLayout>(R.id.progress)?.visibility = View.GONE
                // The next episode is found from the finished episode's coordinates and stored, so
                // that play() starts it directly.
                nextEpisode = tvShow.getRecentEpisode()?.coordinates?.let {
                    tvShow.episodeNext(it)
                }
                playButton?.setOptionText(
                    getString(
                        R.string.button_play_tv_show,
                        (nextEpisode?.seasonNumber ?: tvShow.episodeAt(Coordinates(0, 0))?.seasonNumber).toString(),
                        (nextEpisode?.episodeNumber ?: tvShow.episodeAt(Coordinates(0, 0))?.episodeNumber).toString()
                    )
                )
            }
        }
    }

    /**
     * Returns false when there is no show or the account is not a trial. A trial account with
     * isContentUnavailable set gets true for every episode; otherwise TrialUserHelper checks the
     * episode id against all of the show's episodes.
     */
    private fun checkEpisodeIsUnavailable(episode: Episode): Boolean =
        data?.let { tvShow ->
            if (isTrialAccount()) {
                if (isContentUnavailable) {
                    true
                } else {
                    TrialUserHelper.checkEpisodeIsUnavailable(
                        tvShow.getAllEpisodes(),
                        episode.id
                    )
                }
            } else {
                false
            }
        } ?: false

    companion object {
        private const val NEXT_EPISODE_KEY = "NEXT_EPISODE_KEY"
        private const val KEY_TV_SHOW_RESTORE = "KEY_TV_SHOW_RESTORE"
        private const val KEY_IS_CONTENT_UNAVAILABLE = "KEY_IS_CONTENT_UNAVAILABLE"

        /**
         * Sets the show and the flag on a new instance; after recreation, onCreate restores them
         * from the saved Bundle.
         */
        fun create(tvShow: TvShow, isContentUnavailable: Boolean) = TvShowDetailsFragment().apply {
            data = tvShow
            this.isContentUnavailable = isContentUnavailable
        }
    }
}
