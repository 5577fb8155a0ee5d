/*
 * TvShowDownload version of the favorite view model. Unlike the movie, event and show versions, it
 * declares no method that takes a target mark. Its only member passes the download to
 * FavoriteRepository.updateFavorite and returns that result.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import javax.inject.Inject

class UpdateFavoriteTvShowDownloadViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<TvShowDownload>(settingsRepository) {

    override suspend fun updateFavorite(item: TvShowDownload) = favoriteRepository.updateFavorite(item)
}
