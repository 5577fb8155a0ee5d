/*
 * Serves the movie home screen with the same two category-loading paths as the live TV screen, but
 * with no sort handling. Item loads and category-with-data loads carry a query toggle derived from
 * the settings' audio-filter flag. The flag is read at call time, so changing the setting affects
 * only loads started afterwards. Items are paged per category, either by the use case at the
 * inherited grid page size or by MoviePositionalDataSource.
 */
package io.norvaza.core.viewmodel.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.domain.GetPagedCategoriesUseCase
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.home.MoviePositionalDataSource
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HomeMovieViewModel @Inject constructor(
    private val movieRepository: MovieRepository,
    private val getPagingItemsByCategoryUseCase: GetPagingItemsByCategoryUseCase<Movie>,
    private val getPagedCategoriesUseCase: GetPagedCategoriesUseCase<Movie>,
    settingsRepository: SettingsRepository
) : AbsHomeViewModel<Movie>(settingsRepository), GridViewModel {

    override suspend fun loadCategories(fetch: Boolean): StatefulData<List<Category>> =
        movieRepository.getMovieCategoriesByMergeLoader(fetch)

    /**
     * Same shape as the live TV version: Loading first, then one emission chosen from the result
     * state. An empty list and UnknownError stand in for missing data or a missing error.
     */
    override fun loadCategoriesNew(fetch: Boolean) {
        launchWithErrorHandler {
            _categoryFlow.emit(BaseFlowStates.Loading)
            val result = getPagedCategoriesUseCase.getCategories(fetch)
            when (result.state) {
                State.SUCCESS -> {
                    _categoryFlow.emit(
                        CategoryFlowStates.Success(
                            result.data ?: emptyList()
                        )
                    )
                }
                State.LOADING -> {
                    _categoryFlow.emit(
                        BaseFlowStates.Loading
                    )
                }
                State.ERROR -> {
                    _categoryFlow.emit(
                        BaseFlowStates.Error(
                            result.error ?: DataErrorType.UnknownError(),
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Built from the repository, the category, the fetch flag and the audio-filter toggle value.
     * It also gets viewModelScope, so its coroutines end when this view model is cleared.
     */
    override fun getPositionalDataSource(category: Category, sortType: SortType, fetch: Boolean): MoviePositionalDataSource {
        return MoviePositionalDataSource(
            movieRepository,
            category,
            fetch,
            if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value,
            viewModelScope
        )
    }

    /**
     * Uses the inherited grid page size. With useAudioFilter on, the query carries
     * QueryApiToggle.TRUE.value; otherwise it carries FALSE.value.
     */
    suspend fun loadMovies(category: Category): Flow<PagingData<Movie>> =
        getPagingItemsByCategoryUseCase(
            category,
            gridPageSize,
            queryApi = if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value
        )

    /**
     * Results are published into the inherited categories-with-data flow through
     * launchWithSubscription. The audio toggle is read inside the launched block.
     */
    fun updateNew() {
        launchWithSubscription(_categoryWithDataFlow) {
            getPagedCategoriesUseCase(
                queryApi = if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value
            )
        }
    }

    /**
     * Eight columns per row, one more than the live TV grid.
     */
    override val gridSize: Int = MOVIE_GRID_SIZE

    companion object {
        private const val MOVIE_GRID_SIZE = 8
    }
}
