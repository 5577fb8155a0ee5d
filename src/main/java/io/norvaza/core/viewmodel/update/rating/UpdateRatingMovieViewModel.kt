/*
 * Movie version of the rating view model: the inherited postRating and deleteRating launch these
 * overrides, and each one returns the StatefulData from RatingRepository's movie-rating call.
 */
package io.norvaza.core.viewmodel.update.rating

import io.norvaza.core.datasource.repository.RatingRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.movie.Movie
import javax.inject.Inject

class UpdateRatingMovieViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateRatingViewModel<Movie>(settingsRepository) {

    override suspend fun post(item: Movie) = ratingRepository.postMovieRating(item)

    /**
     * Shares deleteMovieRating with the movie-download view model.
     */
    override suspend fun delete(item: Movie) = ratingRepository.deleteMovieRating(item)
}
