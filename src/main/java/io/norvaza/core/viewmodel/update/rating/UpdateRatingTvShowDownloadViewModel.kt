/*
 * TvShowDownload version of the rating view model: the inherited postRating and deleteRating
 * launch post and delete under launchWithErrorHandler, and these pass the download to
 * RatingRepository's TV-show rating calls.
 */
package io.norvaza.core.viewmodel.update.rating

import io.norvaza.core.datasource.repository.RatingRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import javax.inject.Inject

class UpdateRatingTvShowDownloadViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateRatingViewModel<TvShowDownload>(settingsRepository) {

    override suspend fun post(item: TvShowDownload) = ratingRepository.postTvShowRating(item)

    /**
     * Shares deleteTvShowRating with UpdateRatingTvShowViewModel, which passes a TvShow instead of
     * a download.
     */
    override suspend fun delete(item: TvShowDownload) = ratingRepository.deleteTvShowRating(item)
}
