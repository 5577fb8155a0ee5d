/*
 * Shows sport event search results in a seven-column grid built on AbsSearchResultFragment, which
 * is given the matching search and favorite view models and adapter. Clicking an event starts
 * playback of that single event through PlayerUtils, passing whether the account is a trial.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.search.result.SearchSportEventViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventListAdapter
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventGridItemViewHolder

class SportEventSearchResultFragment :
    AbsSearchResultFragment<SportEvent, SportEventGridItemViewHolder>() {

    companion object {
        fun create(keyword: String = "") = SportEventSearchResultFragment().also {
            it.keyword = keyword
        }

        private const val GRID_SIZE = 7
    }

    override val gridSize: Int
        get() = GRID_SIZE

    override val viewModel: SearchSportEventViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteSportEventViewModel by viewModels { appViewModelFactory }
    /**
     * The adapter is created lazily on first access, with widths adjusted and the trial access
     * type read at that moment.
     */
    override val itemGridAdapter: SportEventListAdapter by lazy {
        SportEventListAdapter(
            adjustWidth = true,
            trialAccessType = getTrialAccessType()
        )
    }

    override val type: SearchType = SearchType.SPORT_EVENT

    override fun initViews() {
        super.initViews()
        viewBinding.recyclerView.apply {
            setCoolOffset(resources.getInteger(R.integer.cool_offset_130))
        }
    }

    override fun onItemClick(item: SportEvent) {
        context?.let {
            // Unlike the live TV results, only the clicked event is passed, with no list or index,
            // and nothing happens once the fragment has no context.
            PlayerUtils.play(it, item, isTrialAccount())
        }
    }
}
