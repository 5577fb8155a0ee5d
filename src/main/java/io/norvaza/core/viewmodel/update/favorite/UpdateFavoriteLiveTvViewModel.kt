/*
 * Sends a channel's favourite mark through FavoriteRepository.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.livetv.LiveTv
import javax.inject.Inject

/**
 * updateFavoriteLiveTv hands on item.reverseFavorite() when the channel already carries the wanted
 * mark, and the channel itself otherwise. For example, wanting true on a channel marked true sends
 * the reversed one, while wanting true on a channel marked false sends it as it is.
 */
class UpdateFavoriteLiveTvViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<LiveTv>(settingsRepository) {

    override suspend fun updateFavorite(item: LiveTv) = favoriteRepository.updateFavorite(item)

    /**
     * [isFavorite] is the mark the channel is to get.
     */
    fun updateFavoriteLiveTv(item: LiveTv, isFavorite: Boolean) =
        toggleFavorite(if (item.isFavorite == isFavorite) item.reverseFavorite() else item)
}
