/*
 * Sends a downloaded movie's favourite mark through FavoriteRepository; the base class's
 * toggleFavorite and newToggleFavorite launch updateFavorite.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.download.movie.MovieDownload
import javax.inject.Inject

class UpdateFavoriteMovieDownloadViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<MovieDownload>(settingsRepository) {

    /**
     * The item passes as given, with no conversion of the wanted mark.
     */
    override suspend fun updateFavorite(item: MovieDownload) = favoriteRepository.updateFavorite(item)
}
