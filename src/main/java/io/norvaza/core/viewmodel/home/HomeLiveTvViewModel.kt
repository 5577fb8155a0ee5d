/*
 * Serves the live TV home screen. Categories arrive in one of two ways: as a StatefulData result
 * from the repository's merge loader, or as Loading, Success and Error states pushed onto the
 * inherited category flow. Channels are paged per category, either through a use case or through a
 * positional data source. The methods that change the order write the sort type into
 * liveTvRepository, and the sortType getter reads it back, so these calls share that stored value.
 */
package io.norvaza.core.viewmodel.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.domain.GetLiveTvPagedCategoriesUseCase
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.home.LiveTvPositionalDataSource
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.MobileNetworkType
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Live TV home grid, seven columns wide. The chosen sort type is stored in liveTvRepository, not
 * in this view model, so sortType reads it back from there.
 */
class HomeLiveTvViewModel @Inject constructor(
    private val liveTvRepository: LiveTvRepository,
    private val getPagingItemsByCategoryUseCase: GetPagingItemsByCategoryUseCase<LiveTv>,
    private val getLiveTvPagedCategoriesUseCase: GetLiveTvPagedCategoriesUseCase,
    settingsRepository: SettingsRepository
) : AbsHomeViewModel<LiveTv>(settingsRepository), GridViewModel {

    override suspend fun loadCategories(fetch: Boolean): StatefulData<List<Category>> =
        liveTvRepository.getLiveTvCategoriesByMergeLoader(fetch)

    /**
     * Emits Loading before calling the use case, so observers can show progress while categories
     * load. It then maps the result state to one more emission, turning null data into an empty
     * list and a null error into UnknownError.
     */
    override fun loadCategoriesNew(fetch: Boolean) {
        launchWithErrorHandler {
            _categoryFlow.emit(BaseFlowStates.Loading)
            val result = getLiveTvPagedCategoriesUseCase.getCategories(fetch)
            when (result.state) {
                State.SUCCESS -> {
                    _categoryFlow.emit(
                        CategoryFlowStates.Success(
                            result.data ?: emptyList()
                        )
                    )
                }
                // After a LOADING result, this call emits nothing further, so the flow stays in
                // Loading until another call reaches Success or Error.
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
     * Only stores the setting and reloads nothing, so the caller must start the next load itself.
     */
    fun allowMobileDataUsage() {
        settingsRepository.mobileNetworkType =
            MobileNetworkType.ALLOW_MOBILE_DATA
    }

    /**
     * Passing viewModelScope ties the data source's coroutines to this view model, so they are
     * cancelled when it is cleared.
     */
    override fun getPositionalDataSource(category: Category, sortType: SortType, fetch: Boolean): LiveTvPositionalDataSource =
        LiveTvPositionalDataSource(liveTvRepository, category, sortType, fetch, viewModelScope)

    suspend fun loadLiveTvs(category: Category, sortType: SortType): Flow<PagingData<LiveTv>> {
        // The sort type is stored before paging starts, so sortType already gives the new
        // order while the items load.
        setSortType(sortType)
        return getPagingItemsByCategoryUseCase(category, gridPageSize, sortType)
    }

    /**
     * Always builds the source with fetch set to true. The source already receives sortType
     * directly, so storing it afterwards only affects later reads of sortType. The caller must
     * page from the returned source.
     */
    fun setOrder(category: Category, sortType: SortType): LiveTvPositionalDataSource {
        val dataSource = getPositionalDataSource(category, sortType, true)
        setSortType(sortType)
        return dataSource
    }

    fun updateNew(sortType: SortType) {
        setSortType(sortType)
        launchWithSubscription(_categoryWithDataFlow) {
            getLiveTvPagedCategoriesUseCase(sortType = sortType)
        }
    }

    /**
     * Stores the order, then calls the inherited update, whose parameters come in the reverse
     * order; the two overloads differ only by that order.
     */
    fun update(sortType: SortType, fetch: Boolean) {
        setSortType(sortType)
        update(fetch, sortType)
    }

    private fun setSortType(sortType: SortType) {
        liveTvRepository.liveTvSortType = sortType
    }

    /**
     * Read on every access, so it reflects any write to liveTvRepository, including those made by
     * setSortType.
     */
    override val sortType: SortType get() = liveTvRepository.liveTvSortType

    override val gridSize: Int = LIVE_TV_GRID_SIZE

    companion object {
        private const val LIVE_TV_GRID_SIZE = 7
    }

}
