/*
 * Movie-download version of the rating view model: the inherited postRating and deleteRating
 * launch these post and delete overrides under launchWithErrorHandler, and each override forwards
 * the download to RatingRepository.
 */
package io.norvaza.core.viewmodel.update.rating

import io.norvaza.core.datasource.repository.RatingRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.download.movie.MovieDownload
import javax.inject.Inject

class UpdateRatingMovieDownloadViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateRatingViewModel<MovieDownload>(settingsRepository) {

    /**
     * Uses postMovieRating, the same repository call that UpdateRatingMovieViewModel makes for a
     * Movie.
     */
    override suspend fun post(item: MovieDownload) = ratingRepository.postMovieRating(item)

    override suspend fun delete(item: MovieDownload) = ratingRepository.deleteMovieRating(item)
}
