/*
 * Maps each SearchType to the fragment that shows it, in two stages: a category grid before any
 * keyword is entered, and a result fragment built for a given keyword. Both functions use an
 * exhaustive when over the enum, so a new SearchType value fails to compile until it is given a
 * fragment here.
 */
package io.norvaza.tvstartupshow.ui.fragment.search

import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.AllSearchFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.LiveTvSearchCategoryGridFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.MovieSearchCategoryGridFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.SportEventSearchCategoryGridFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.TvShowsSearchCategoryGridFragment
import io.norvaza.tvstartupshow.ui.fragment.search.result.AllSearchResultFragment
import io.norvaza.tvstartupshow.ui.fragment.search.result.LiveTvSearchResultFragment
import io.norvaza.tvstartupshow.ui.fragment.search.result.MovieSearchResultFragment
import io.norvaza.tvstartupshow.ui.fragment.search.result.SportEventSearchResultFragment
import io.norvaza.tvstartupshow.ui.fragment.search.result.TvShowsSearchResultFragment

/**
 * Returns the grid for a type; ALL gets AllSearchFragment rather than a CategoryGrid-named class.
 */
fun getCategorySearchFragment(type: SearchType): AbsFragment {
    return when (type) {
        SearchType.ALL -> AllSearchFragment.create()
        SearchType.MOVIE -> MovieSearchCategoryGridFragment.create()
        SearchType.TV_SHOW -> TvShowsSearchCategoryGridFragment.create()
        SearchType.SPORT_EVENT -> SportEventSearchCategoryGridFragment.create()
        SearchType.LIVE_TV -> LiveTvSearchCategoryGridFragment.create()
    }
}

/**
 * Passes the keyword to each result fragment's create, so the same type gives a different fragment
 * per search.
 */
fun getResultSearchFragment(type: SearchType, keyword: String): AbsRefreshableFragment {
    return when (type) {
        SearchType.ALL -> AllSearchResultFragment.create(keyword)
        SearchType.MOVIE -> MovieSearchResultFragment.create(keyword)
        SearchType.TV_SHOW -> TvShowsSearchResultFragment.create(keyword)
        SearchType.SPORT_EVENT -> SportEventSearchResultFragment.create(keyword)
        SearchType.LIVE_TV -> LiveTvSearchResultFragment.create(keyword)
    }
}
