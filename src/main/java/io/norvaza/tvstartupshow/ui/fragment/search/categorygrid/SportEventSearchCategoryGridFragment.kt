/*
 * Binds the shared search category grid to sport events by giving the base class a fragment-scoped
 * SearchSportEventCategoryViewModel and SearchType.SPORT_EVENT.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.search.category.SearchSportEventCategoryViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.SearchType

class SportEventSearchCategoryGridFragment : AbsSearchCategoryGridFragment<SportEvent>() {

    override val viewModel by viewModels<SearchSportEventCategoryViewModel> { appViewModelFactory }

    override val type: SearchType
        get() = SearchType.SPORT_EVENT

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no argument Bundle and relies on the
         * overrides alone.
         */
        fun create(): SportEventSearchCategoryGridFragment {
            return SportEventSearchCategoryGridFragment()
        }
    }
}
