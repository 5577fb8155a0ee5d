/*
 * Drives the sport-event home screen: category lists are pushed into the inherited category flow
 * as loading, success or error states, and events for a chosen category come back as Paging 3
 * flows built by the headers use case. The repository supplies the suspend category loader, a flow
 * of download records and the positional data source, while the settings repository can be
 * switched to allow mobile data.
 */
package io.norvaza.core.viewmodel.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.domain.GetPagingSportEventWithHeadersUseCase
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.home.SportEventPositionalDataSource
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.download.sport.SportEventDownload
import io.norvaza.data.enumes.MobileNetworkType
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HomeSportEventViewModel @Inject constructor(
    private val sportEventRepository: SportEventRepository,
    private val getPagingSportEventWithHeadersUseCase: GetPagingSportEventWithHeadersUseCase,
    settingsRepository: SettingsRepository
) : AbsHomeViewModel<SportEvent>(settingsRepository) {

    /**
     * Built once in the initializer, so every collector gets this same Flow instance.
     */
    val sportEventDownloadsFlow: Flow<List<SportEventDownload>> = sportEventRepository.getSportEventDownloadsFlow()

    override suspend fun loadCategories(fetch: Boolean) = sportEventRepository.getSportEventCategoriesByMergeLoader(fetch)
    override fun loadCategoriesNew(fetch: Boolean) {
        launchWithErrorHandler {
            // Emitted before the fetch so observers can show progress while getCategories
            // suspends.
            _categoryFlow.emit(BaseFlowStates.Loading)
            val data = getPagingSportEventWithHeadersUseCase.getCategories(fetch)
            when(data.state) {
                // A null payload on success becomes an empty list, so Success never carries null.
                State.SUCCESS -> { _categoryFlow.emit(CategoryFlowStates.Success(data.data ?: emptyList())) }
                State.LOADING -> { _categoryFlow.emit( BaseFlowStates.Loading) }
                // A missing error is replaced by UnknownError so the Error state always has a
                // cause; the second argument is left null.
                State.ERROR -> { _categoryFlow.emit(BaseFlowStates.Error(data.error ?: DataErrorType.UnknownError(), null))}
            }
        }
    }

    fun allowMobileDataUsage() {
        // Only writes the setting; nothing here reloads data afterwards.
        settingsRepository.mobileNetworkType = MobileNetworkType.ALLOW_MOBILE_DATA
    }

    /**
     * Each call builds a new paging flow for the category; the phone variant goes through
     * invokePhone on the same use case.
     */
    fun loadSportEvents(category: Category): Flow<PagingData<SportEventUiModel>> = getPagingSportEventWithHeadersUseCase(category)
    fun loadSportEventsPhone(category: Category): Flow<PagingData<SportEventUiModel>> = getPagingSportEventWithHeadersUseCase.invokePhone(category)

    /**
     * ERROR level turns direct Kotlin calls on this type into compile errors; the source gets
     * viewModelScope, so coroutines it launches there end when the view model is cleared.
     */
    @Deprecated(message = "Use paging 3 instead", level = DeprecationLevel.ERROR)
    override fun getPositionalDataSource(category: Category, sortType: SortType, fetch: Boolean): SportEventPositionalDataSource {
        return SportEventPositionalDataSource(
            sportEventRepository,
            category,
            fetch,
            viewModelScope
        )
    }
}
