/*
 * Binds the shared search category grid to movies by giving the base class a fragment-scoped
 * SearchMovieCategoryViewModel and SearchType.MOVIE.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.search.category.SearchMovieCategoryViewModel
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.SearchType

class MovieSearchCategoryGridFragment : AbsSearchCategoryGridFragment<Movie>() {

    override val viewModel by viewModels<SearchMovieCategoryViewModel> { appViewModelFactory }

    /**
     * Computed on each read but always the same constant, so the type cannot drift from the view
     * model chosen above.
     */
    override val type: SearchType
        get() = SearchType.MOVIE

    companion object {
        fun create(): MovieSearchCategoryGridFragment {
            return MovieSearchCategoryGridFragment()
        }
    }
}
