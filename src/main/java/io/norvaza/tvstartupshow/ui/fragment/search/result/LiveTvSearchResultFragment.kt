/*
 * Shows live TV channel search results in a seven-column grid built on AbsSearchResultFragment,
 * which is given the search and favorite view models, the adapter and the search type. Clicking a
 * channel plays the whole current result list from the clicked position. A refresh scrolls back to
 * a channel position stored in the lifecycle buffer.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import androidx.fragment.app.viewModels
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.viewmodel.search.result.SearchLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.LiveTvListAdapter
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvItemViewHolder

class LiveTvSearchResultFragment :
    AbsSearchResultFragment<LiveTv, LiveTvItemViewHolder>() {

    companion object {
        /**
         * The keyword is set on the new instance after construction and defaults to an empty
         * string.
         */
        fun create(keyword: String = "") = LiveTvSearchResultFragment().also {
            it.keyword = keyword
        }

        private const val GRID_SIZE = 7
    }

    override val gridSize: Int
        get() = GRID_SIZE

    /**
     * Both view models come from appViewModelFactory and are scoped to this fragment.
     */
    override val viewModel: SearchLiveTvViewModel by viewModels { appViewModelFactory }
    override val favoriteViewModel: UpdateFavoriteLiveTvViewModel by viewModels { appViewModelFactory }
    override val itemGridAdapter: LiveTvListAdapter by lazy {
        LiveTvListAdapter(
            adjustWidth = true,
            trialAccessType = getTrialAccessType()
        )
    }

    override val type: SearchType = SearchType.LIVE_TV

    private val buffer: LifecycleBuffer by lifecycleBuffer()

    override fun initViews() {
        super.initViews()
        viewBinding.recyclerView.apply {
            setCoolOffset(resources.getInteger(R.integer.cool_offset_130))
        }
    }

    override fun onItemClick(item: LiveTv) {
        // The play object gets the full adapter list plus the clicked index, so clicking the third
        // channel gives index 2. List.indexOf returns -1 if the item is not in the data.
        val playObject =
            itemGridAdapter.data.let { LiveTvPlayObject(it, it.indexOf(item)) }

        // After the fragment is detached the context is null, so the click does nothing.
        context?.let {
            PlayerUtils.play(it, playObject, null, isTrialAccount())
        }
    }

    override fun refresh() {
        super.refresh()

        ((buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int)?.let {
            viewBinding.recyclerView.scrollToPosition(it)
        })
    }
}
