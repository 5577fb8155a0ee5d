/*
 * Keeps the sort order for the favourite sport events and turns it into a paged flow: setOrderNew
 * stores the order, and loadFavoriteSportEvents hands it with gridPageSize to the paging use case.
 */
package io.norvaza.core.viewmodel.favorite

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.SortOrders
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The profile's favourite sport events, page by page, seven to a row. The favourites come in the
 * order chosen, as the server sorts them.
 */
class FavoriteSportEventViewModel @Inject constructor(
    private val getFavoritePagingItemsUseCase: GetFavoritePagingItemsUseCase<SportEvent>,
    private val sportEventRepository: SportEventRepository,
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository), GridViewModel {

    override val gridSize: Int = SPORT_EVENT_GRID_SIZE

    /**
     * Starts at DATE_ADDED, and the private setter leaves setOrderNew as the only way to change it
     * from outside.
     */
    var order: SortOrders = SortOrders.DATE_ADDED
        private set

    fun setOrderNew(order: SortOrders) {
        this.order = order
    }

    /**
     * Takes order as it stands at the call, so a new order needs a fresh call; cachedIn ties the
     * cached pages to viewModelScope.
     */
    fun loadFavoriteSportEvents(): Flow<PagingData<SportEvent>> =
        getFavoritePagingItemsUseCase(gridPageSize, order).cachedIn(viewModelScope)

    companion object {
        private const val SPORT_EVENT_GRID_SIZE = 7
    }
}
