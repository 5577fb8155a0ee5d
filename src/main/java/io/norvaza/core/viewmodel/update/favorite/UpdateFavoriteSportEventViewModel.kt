/*
 * SportEvent version of the favorite view model: updateFavoriteSportEvent calls the inherited
 * toggleFavorite with item.reverseFavorite() when the event's isFavorite already equals the
 * requested mark, and with the event itself otherwise.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.SportEvent
import javax.inject.Inject

class UpdateFavoriteSportEventViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<SportEvent>(settingsRepository) {

    /**
     * Forwards the event to FavoriteRepository.updateFavorite and returns that call's result.
     */
    override suspend fun updateFavorite(item: SportEvent) = favoriteRepository.updateFavorite(item)

    /**
     * [isFavorite] is the mark the event is to get.
     */
    fun updateFavoriteSportEvent(item: SportEvent, isFavorite: Boolean) =
        toggleFavorite(if (item.isFavorite == isFavorite) item.reverseFavorite() else item)
}
