package io.norvaza.core.viewmodel.home

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.paging.home.AbsPositionalDataSource
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A home section: its categories (stateFlow) and its rows, each category with the paged flow of its
 * items (categoryWithDataFlow, the last rows kept for a collector that comes back).
 */
abstract class AbsHomeViewModel<T : Any>(settingsRepository: SettingsRepository) : AbsViewModel(settingsRepository) {

    protected val _categoryFlow = MutableStateFlow<BaseFlowStates>(BaseFlowStates.InitialState)
    val stateFlow: StateFlow<BaseFlowStates> = _categoryFlow.asStateFlow()

    protected val _categoryWithDataFlow = MutableSharedFlow<List<PagingCategory<T>>>(replay = 1)
    val categoryWithDataFlow: SharedFlow<List<PagingCategory<T>>> = _categoryWithDataFlow.asSharedFlow()

    /**
     * The order the section's items are asked in; only live TV keeps one.
     */
    open val sortType: SortType
        get() = SortType.ASC

    abstract suspend fun loadCategories(fetch: Boolean): StatefulData<List<Category>>

    abstract fun loadCategoriesNew(fetch: Boolean)

    abstract fun getPositionalDataSource(category: Category, sortType: SortType, fetch: Boolean): AbsPositionalDataSource<T>

    /**
     * Loads the categories again (from the server with fetch) into stateFlow.
     */
    fun update(fetch: Boolean, sortType: SortType = this.sortType) = launchWithErrorHandler {
        _categoryFlow.emit(BaseFlowStates.Loading)
        val result = loadCategories(fetch)
        _categoryFlow.emit(
            when (result.state) {
                State.SUCCESS -> CategoryFlowStates.Success(result.data ?: emptyList())
                State.LOADING -> BaseFlowStates.Loading
                State.ERROR -> BaseFlowStates.Error(result.error ?: DataErrorType.UnknownError(), null)
            }
        )
    }
}
