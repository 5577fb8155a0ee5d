/*
 * TvShow version of the favorite view model: updateFavoriteTvShow calls the inherited
 * toggleFavorite with item.reverseFavorite() when the show's isFavorite already equals the
 * requested mark, and with the show itself otherwise.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject

class UpdateFavoriteTvShowViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<TvShow>(settingsRepository) {

    /**
     * Passes the show to FavoriteRepository.updateFavorite and returns that call's result.
     */
    override suspend fun updateFavorite(item: TvShow) = favoriteRepository.updateFavorite(item)

    /**
     * [isFavorite] is the mark the show is to get.
     */
    fun updateFavoriteTvShow(item: TvShow, isFavorite: Boolean) =
        toggleFavorite(if (item.isFavorite == isFavorite) item.reverseFavorite() else item)
}
