/*
 * Drives the TV-show home grid: categories are loaded into the inherited category flow as loading,
 * success or error states, and shows for a category come back as Paging 3 flows. The audio filter
 * setting is turned into a query flag each time a request is built, for the paging flow, the
 * categories-with-data refresh and the positional data source, so a changed setting takes effect
 * on the next call. The grid size is fixed at eight through GridViewModel.
 */
package io.norvaza.core.viewmodel.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.domain.GetPagedCategoriesUseCase
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.home.TvShowPositionalDataSource
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HomeTvShowViewModel @Inject constructor(
    private val tvShowRepository: TvShowRepository,
    private val getPagingItemsByCategoryUseCase: GetPagingItemsByCategoryUseCase<TvShow>,
    private val getPagedCategoriesUseCase: GetPagedCategoriesUseCase<TvShow>,
    settingsRepository: SettingsRepository
) : AbsHomeViewModel<TvShow>(settingsRepository), GridViewModel {

    override val gridSize: Int
        get() = TV_SHOW_GRID_SIZE

    override suspend fun loadCategories(fetch: Boolean) = tvShowRepository.getTvShowCategoriesByMergeLoader(fetch)
    override fun loadCategoriesNew(fetch: Boolean) {
        launchWithErrorHandler {
            // Emitted before the fetch so the screen can show progress while getCategories
            // suspends.
            _categoryFlow.emit(BaseFlowStates.Loading)
            val data = getPagedCategoriesUseCase.getCategories(fetch)
            when(data.state) {
                // Null data on success becomes an empty list, so Success never carries null.
                State.SUCCESS -> { _categoryFlow.emit(CategoryFlowStates.Success(data.data ?: emptyList())) }
                State.LOADING -> { _categoryFlow.emit( BaseFlowStates.Loading) }
                // A null error becomes UnknownError, so the Error state always has a cause.
                State.ERROR -> { _categoryFlow.emit(BaseFlowStates.Error(data.error ?: DataErrorType.UnknownError(), null))}
            }
        }
    }

    /**
     * The flag is read at call time: useAudioFilter true yields QueryApiToggle.TRUE.value, false
     * yields FALSE.value; the page size comes from the inherited gridPageSize.
     */
    suspend fun loadTvShows(category: Category): Flow<PagingData<TvShow>> = getPagingItemsByCategoryUseCase(
        category,
        gridPageSize,
        queryApi = if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value
    )

    /**
     * Nothing is returned; launchWithSubscription is handed _categoryWithDataFlow as the target
     * for what the use case produces.
     */
    fun updateNew() {
        launchWithSubscription(_categoryWithDataFlow) {
            getPagedCategoriesUseCase.invoke(
                queryApi = if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value
            )
        }
    }

    /**
     * Here the audio filter flag is computed once when the source is made, so a later change to
     * the setting needs a new source.
     */
    override fun getPositionalDataSource(category: Category, sortType: SortType, fetch: Boolean): TvShowPositionalDataSource {
        return TvShowPositionalDataSource(
            tvShowRepository,
            category,
            fetch,
            if (settingsRepository.useAudioFilter) QueryApiToggle.TRUE.value else QueryApiToggle.FALSE.value,
            viewModelScope
        )
    }

    companion object {
        /**
         * The fixed value that gridSize returns on every read.
         */
        private const val TV_SHOW_GRID_SIZE = 8
    }
}
