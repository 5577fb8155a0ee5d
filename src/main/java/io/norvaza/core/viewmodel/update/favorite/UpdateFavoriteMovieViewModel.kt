/*
 * Movie version of the favorite view model: updateFavoriteMovie calls the inherited toggleFavorite
 * with item.reverseFavorite() when the movie's isFavorite already equals the requested mark, and
 * with the movie itself otherwise.
 */
package io.norvaza.core.viewmodel.update.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.movie.Movie
import javax.inject.Inject

class UpdateFavoriteMovieViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateFavoriteViewModel<Movie>(settingsRepository) {

    /**
     * Hands the movie to FavoriteRepository.updateFavorite and returns whatever that call returns.
     */
    override suspend fun updateFavorite(item: Movie) = favoriteRepository.updateFavorite(item)

    /**
     * [isFavorite] is the mark the movie is to get.
     */
    fun updateFavoriteMovie(item: Movie, isFavorite: Boolean) =
        toggleFavorite(if (item.isFavorite == isFavorite) item.reverseFavorite() else item)
}
