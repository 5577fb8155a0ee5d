/*
 * TvShow version of the rating view model: postRating and deleteRating, inherited from
 * AbsUpdateRatingViewModel, launch post and delete under launchWithErrorHandler and return the Job
 * for that work.
 */
package io.norvaza.core.viewmodel.update.rating

import io.norvaza.core.datasource.repository.RatingRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject

class UpdateRatingTvShowViewModel @Inject constructor(
    private val ratingRepository: RatingRepository,
    settingsRepository: SettingsRepository
) : AbsUpdateRatingViewModel<TvShow>(settingsRepository) {

    /**
     * Uses postTvShowRating, the same call the TV-show-download view model makes for its item.
     */
    override suspend fun post(item: TvShow) = ratingRepository.postTvShowRating(item)

    override suspend fun delete(item: TvShow) = ratingRepository.deleteTvShowRating(item)
}
