/*
 * Turns the chosen order for favourite shows into a paged flow: loadFavoriteTvShows passes
 * orderNew and gridPageSize to the paging use case and caches the pages in viewModelScope.
 */
package io.norvaza.core.viewmodel.favorite

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SortOrders
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The profile's favourite shows, page by page, eight to a row. The favourites come in the order
 * chosen, as the server sorts them.
 */
class FavoriteTvShowViewModel @Inject constructor(
    private val getFavoritePagingItemsUseCase: GetFavoritePagingItemsUseCase<TvShow>,
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository), GridViewModel {

    override val gridSize: Int = TV_SHOW_GRID_SIZE

    /**
     * Can be set directly from outside, with no setter method. It is read only when
     * loadFavoriteTvShows runs, so set it before that call, because an earlier flow keeps its
     * order.
     */
    var orderNew: SortOrders = SortOrders.DATE_ADDED

    fun loadFavoriteTvShows(): Flow<PagingData<TvShow>> =
        getFavoritePagingItemsUseCase(gridPageSize, orderNew).cachedIn(viewModelScope)

    companion object {
        private const val TV_SHOW_GRID_SIZE = 8
    }
}
