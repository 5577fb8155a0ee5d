/*
 * Movie details screen built on AbsDetailsFragment: it supplies the movie-specific view models,
 * draws loaded movie data through MovieDetailsViewHolder, and switches the play button between
 * Play and Resume layouts based on watch progress. Playback is handed to PlayerUtils, and
 * play-from-beginning sets a flag and zeroes progress before delegating to play. A trimmed copy of
 * the movie and the content-unavailable flag are written to the saved state and read back in
 * onCreate, while create() sets both on a new instance.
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
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.viewmodel.details.DetailsMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.core.viewmodel.update.rating.UpdateRatingMovieViewModel
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusDetailsLinearLayout
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder

class MovieDetailsFragment : AbsDetailsFragment<Movie>(
    contentLayoutId = R.layout.fragment_movie_details
) {
    override val ratingViewModel: UpdateRatingMovieViewModel by viewModels(
        factoryProducer = { appViewModelFactory }
    )

    override val viewModel: DetailsMovieViewModel by viewModels(
        factoryProducer = { appViewModelFactory }
    )

    /**
     * Scoped to the activity, so this favorite state is shared with other fragments of the same
     * activity, unlike the rating and details view models, which are scoped to this fragment.
     */
    override val favoriteViewModel: UpdateFavoriteMovieViewModel by activityViewModels(
        factoryProducer = { appViewModelFactory }
    )

    override val focusListener: ViewTreeObserver.OnGlobalFocusChangeListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            val layout: FocusDetailsLinearLayout? = view?.findViewById(R.id.focus_button_layout)

            // Records the id of whatever view gained focus, and keeps the previous position when
            // focus moves to no view (newFocus is null).
            layout?.let { it.lastSelectedPos = newFocus?.id ?: it.lastSelectedPos }
        }

    override val bufferKey: String = "MOVIE_FAVORITE_REMOVE_ITEM"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The restored Movie holds only id and title, because onSaveInstanceState saves nothing
        // else.
        savedInstanceState?.let {
            (it.getSerializable(KEY_MOVIE_RESTORE) as? Movie)?.let { movie ->
                data = movie
            }
        }

        savedInstanceState?.let {
            isContentUnavailable = it.getBoolean(KEY_IS_CONTENT_UNAVAILABLE)
        }
    }

    override fun initViews() {
        super.initViews()

        // When the scroll container itself takes focus, focus is passed on to the play button so
        // the D-pad lands on a control.
        view?.findViewById<NestedScrollView>(R.id.details_scroll)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                playButton?.requestFocus()
            }
        }
    }

    override fun onData(data: Movie) {
        super.onData(data)
        detailsMain?.let {
            MovieDetailsViewHolder(it).update(data)
        }
    }

    override fun play(context: Context, data: Identifiable) {
        (data as? Movie)?.let {
            viewModel.setInitialState()
            PlayerUtils.play(context, it, isContentUnavailable, playFromBeginning)
        }
    }

    override fun playFromBeginning(context: Context, data: Identifiable) {
        // Unavailable content only shows the dialog, leaving playFromBeginning and the movie's
        // progress untouched.
        if (isContentUnavailable) {
            showContentUnavailableDialog(context)
            return
        }

        (data as? Movie)?.let {
            playFromBeginning = true
            it.progress = 0
            play(context, it)
        }
    }

    override fun updatePlayButton() {
        data?.let { movie ->
            playButton?.setProgress((movie.progressPercentage ?: 0f) * 100)
            val timeRemaining: Long = movie.duration - movie.progress

            // Example: duration 5400000 and progress 60000 is past the threshold, so Resume is
            // shown with 5340000 passed to getHourMin. Progress of 30000 or less, or a finished
            // movie, falls to the Play layout.
            if (movie.progress > 30000 && !movie.isFinished) {
                playFromBeginningButton?.visibility = View.VISIBLE
                playButton?.findViewById<LinearLayout>(R.id.progress)?.visibility = View.VISIBLE
                playButton?.setTimeRemainingText(getString(R.string.time_remaining, TimeUtils.getHourMin(timeRemaining)))
                playButton?.setOptionText(getString(R.string.resume))
            } else {
                // Focus is moved off this button before it is hidden, so focus is not left on a
                // view that is gone.
                if (playFromBeginningButton?.focused == true) {
                    playButton?.requestFocus()
                }
                playFromBeginningButton?.visibility = View.GONE
                playButton?.findViewById<LinearLayout>(R.id.progress)?.visibility = View.GONE
                playButton?.setOptionText(getString(R.string.button_play))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        data?.let { movie ->
            outState.putSerializable(KEY_MOVIE_RESTORE, Movie(
                id = movie.id,
                title = movie.title
            ))
        }
        outState.putBoolean(KEY_IS_CONTENT_UNAVAILABLE, isContentUnavailable)

        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_MOVIE_RESTORE: String = "KEY_MOVIE_RESTORE"
        private const val KEY_IS_CONTENT_UNAVAILABLE: String = "KEY_IS_CONTENT_UNAVAILABLE"

        /**
         * The fields are set directly on the new instance rather than through arguments, so after
         * recreation they come back only from the saved-state keys.
         */
        fun create(movie: Movie, isContentUnavailable: Boolean): MovieDetailsFragment =
            MovieDetailsFragment().apply {
                data = movie
                this.isContentUnavailable = isContentUnavailable
            }
    }
}
