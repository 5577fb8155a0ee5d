/*
 * Binds the shared search category grid to TV shows by giving the base class a fragment-scoped
 * SearchTvShowCategoryViewModel and SearchType.TV_SHOW.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.search.category.SearchTvShowCategoryViewModel
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SearchType

class TvShowsSearchCategoryGridFragment : AbsSearchCategoryGridFragment<TvShow>() {

    /**
     * Lives as long as this fragment; it is not shared with the activity like the history view
     * model.
     */
    override val viewModel by viewModels<SearchTvShowCategoryViewModel> { appViewModelFactory }

    override val type: SearchType
        get() = SearchType.TV_SHOW

    companion object {
        fun create(): TvShowsSearchCategoryGridFragment {
            return TvShowsSearchCategoryGridFragment()
        }
    }
}
