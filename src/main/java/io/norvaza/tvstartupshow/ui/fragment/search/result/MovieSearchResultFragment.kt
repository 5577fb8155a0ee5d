/*
 * Shows movie search results in an eight-column grid built on AbsSearchResultFragment. Clicks and
 * long clicks are both gated by isContentAllowed, which compares the movie's age rating with the
 * profile age of the hosting MainActivity. An allowed click opens the movie through
 * NavigationUtils, and an allowed long click falls through to the base behaviour. A refused click
 * or long click shows NotAllowedContentDialog instead.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import androidx.fragment.app.viewModels
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.viewmodel.search.result.SearchMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.CardViewableGridAdapter
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.viewholder.CardViewableViewHolder

class MovieSearchResultFragment :
    AbsSearchResultFragment<Movie, CardViewableViewHolder<Movie>>() {

    companion object {
        fun create(keyword: String = "") = MovieSearchResultFragment().also {
            it.keyword = keyword
        }

        private const val GRID_SIZE = 8
    }

    override val gridSize: Int
        get() = GRID_SIZE

    override val viewModel: SearchMovieViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteMovieViewModel by viewModels { appViewModelFactory }
    override val itemGridAdapter: CardViewableGridAdapter<Movie> by lazy {
        // The profile age is read once, when the adapter is first used, and is null if the host
        // activity is not a MainActivity.
        CardViewableGridAdapter(
            setAdjustWidth = true,
            profileAge = (activity as? MainActivity)?.profileAge,
            trialAccessType = getTrialAccessType(),
        )
    }

    override val type: SearchType = SearchType.MOVIE

    override fun initViews() {
        super.initViews()
        viewBinding.recyclerView.setCoolOffset(
            resources.getInteger(R.integer.cool_offset_170))
    }

    override fun onItemClick(item: Movie) {
        // The profile age is read again on each click, so it reflects the host activity at click
        // time rather than at adapter creation.
        if (isContentAllowed(item.ageRating, (activity as? MainActivity)?.profileAge))
            NavigationUtils.gotoMovie(
                requireContext(),
                item,
                isTrialAccount(),
            )
        else NotAllowedContentDialog(requireContext()).show()
    }

    /**
     * Long clicks use the same age gate as clicks, so a refused movie never reaches the base
     * long-click handling.
     */
    override fun onItemLongClick(item: Movie) {
        if (isContentAllowed(item.ageRating, (activity as? MainActivity)?.profileAge))
            super.onItemLongClick(item)
        else NotAllowedContentDialog(requireContext()).show()
    }
}
