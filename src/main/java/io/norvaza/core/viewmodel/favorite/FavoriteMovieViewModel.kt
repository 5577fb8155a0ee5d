/*
 * Keeps the sort order for the favourite movies and turns it into a paged flow: setOrderNew stores
 * the order, and loadFavoriteMovies passes it with gridPageSize to the paging use case.
 */
package io.norvaza.core.viewmodel.favorite

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.GridViewModel
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.SortOrders
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The profile's favourite movies, page by page, eight to a row. The favourites come in the order
 * chosen, as the server sorts them.
 */
class FavoriteMovieViewModel @Inject constructor(
    private val getFavoritePagingItemsUseCase: GetFavoritePagingItemsUseCase<Movie>,
    settingsRepository: SettingsRepository,
    private val favoriteRepository: FavoriteRepository
) : AbsViewModel(settingsRepository), GridViewModel {

    override val gridSize: Int = MOVIE_GRID_SIZE

    var order: SortOrders = SortOrders.DATE_ADDED
        private set

    fun setOrderNew(order: SortOrders) {
        this.order = order
    }

    /**
     * Reads order when called, so setOrderNew must come first, and a flow already returned keeps
     * its old order. cachedIn keeps loaded pages for the life of viewModelScope, so a collector
     * that comes back reuses them; each call caches a new flow.
     */
    fun loadFavoriteMovies(): Flow<PagingData<Movie>> =
        getFavoritePagingItemsUseCase(gridPageSize, order).cachedIn(viewModelScope)

    companion object {
        private const val MOVIE_GRID_SIZE = 8
    }
}
