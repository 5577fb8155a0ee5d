/*
 * Binds the shared search category grid to live TV by supplying a fragment-scoped
 * SearchLiveTvCategoryViewModel and reporting SearchType.LIVE_TV as the grid's type.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.search.category.SearchLiveTvCategoryViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SearchType

class LiveTvSearchCategoryGridFragment : AbsSearchCategoryGridFragment<LiveTv>() {

    /**
     * viewModels scopes this instance to the fragment, so each grid fragment owns a separate view
     * model.
     */
    override val viewModel by viewModels<SearchLiveTvCategoryViewModel> { appViewModelFactory }

    override val type: SearchType
        get() = SearchType.LIVE_TV

    companion object {
        fun create(): LiveTvSearchCategoryGridFragment {
            return LiveTvSearchCategoryGridFragment()
        }
    }
}
