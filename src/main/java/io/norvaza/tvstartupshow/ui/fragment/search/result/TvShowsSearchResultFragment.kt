/*
 * Shows TV show search results in an eight-column grid by giving the base search-result fragment
 * its search and favorite view models, its card adapter and the TV_SHOW search type. Clicks and
 * long clicks first check the show's age rating against the profile age of the hosting
 * MainActivity. Allowed shows either open their details page or go on to the base long-click
 * handling. Blocked shows only get a not-allowed dialog.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import androidx.fragment.app.viewModels
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.viewmodel.search.result.SearchTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.CardViewableGridAdapter
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.viewholder.CardViewableViewHolder

class TvShowsSearchResultFragment : AbsSearchResultFragment<TvShow, CardViewableViewHolder<TvShow>>() {

    override val viewModel: SearchTvShowViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteTvShowViewModel by viewModels { appViewModelFactory }
    /**
     * The adapter is built on first access and reads the profile age and trial access type at that
     * moment. If the host is not a MainActivity, it gets a null age.
     */
    override val itemGridAdapter: CardViewableGridAdapter<TvShow> by lazy {
        CardViewableGridAdapter(true, profileAge = (activity as? MainActivity)?.profileAge, trialAccessType = getTrialAccessType())
    }

    override val type: SearchType = SearchType.TV_SHOW

    override val gridSize: Int get() = GRID_SIZE

    override fun initViews() {
        super.initViews()
        // Runs after the base setup so that the grid already exists when its offset is set.
        viewBinding.recyclerView.setCoolOffset(resources.getInteger(R.integer.cool_offset_170))
    }

    override fun onItemClick(item: TvShow) {
        // The profile age is read again on every click rather than cached, so it follows the
        // current host activity.
        if (item.ageRating.isContentAllowed((activity as? MainActivity)?.profileAge))
            NavigationUtils.gotoTvShow(requireContext(), item, isTrialAccount())
        else
            NotAllowedContentDialog(requireContext()).show()
    }

    override fun onItemLongClick(item: TvShow) {
        if (item.ageRating.isContentAllowed((activity as? MainActivity)?.profileAge)) {
            super.onItemLongClick(item)
        } else {
            NotAllowedContentDialog(requireContext()).show()
        }
    }

    companion object {
        private const val GRID_SIZE = 8
        /**
         * The keyword is stored through apply before the fragment is attached and defaults to an
         * empty string when none is given.
         */
        fun create(keyword: String = "") = TvShowsSearchResultFragment().apply { this.keyword = keyword }
    }
}
