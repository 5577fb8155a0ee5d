/*
 * Pages the profile's favourite channels for a seven-column grid. loadFavoriteLiveTvs records the
 * chosen order and direction and asks the use case for a paged flow sized to the grid. The
 * recorded order and sortType stay readable afterwards, and setOrderNew changes them without
 * loading anything.
 */
package io.norvaza.core.viewmodel.favorite

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The profile's favourite channels, page by page, seven to a row. The favourites come in the
 * order and direction chosen, as the server sorts them.
 */
class FavoriteLiveTvViewModel @Inject constructor(
    private val getFavoritePagingItemsUseCase: GetFavoritePagingItemsUseCase<LiveTv>,
    private val liveTvRepository: LiveTvRepository,
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository), GridViewModel {

    /**
     * With four rows a page, gridPageSize comes to 7 × 4 = 28 channels.
     */
    override val gridSize: Int = LIVE_TV_GRID_SIZE

    /**
     * Starts at DATE_ADDED and changes only through setOrderNew.
     */
    var order: SortOrders = SortOrders.DATE_ADDED
        private set

    /**
     * Starts ascending and, like order, changes only through setOrderNew.
     */
    var sortType: SortType = SortType.ASC
        private set

    /**
     * Only records the choice; it does not reload or touch any flow already returned.
     */
    fun setOrderNew(order: SortOrders, sortType: SortType) {
        this.order = order
        this.sortType = sortType
    }

    /**
     * Each call builds and caches a new flow, so after a change of order the caller has to collect
     * the one returned.
     */
    fun loadFavoriteLiveTvs(order: SortOrders, sortType: SortType): Flow<PagingData<LiveTv>> {
        setOrderNew(order, sortType)
        // Pages of gridPageSize, 28 channels, for the order and direction just stored.
        return getFavoritePagingItemsUseCase(gridPageSize, order, sortType).cachedIn(viewModelScope)
    }

    companion object {
        /**
         * Column count of the channel grid.
         */
        private const val LIVE_TV_GRID_SIZE = 7
    }
}
