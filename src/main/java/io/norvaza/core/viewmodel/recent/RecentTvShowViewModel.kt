/*
 * Fills AbsRecentViewModel with TV shows; loadRecent returns the StatefulData of getRecentTvShows
 * as it is, for getRecent to publish.
 */
package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject

class RecentTvShowViewModel @Inject constructor(
    private val recentRepository: RecentRepository,
    settingsRepository: SettingsRepository
) : AbsRecentViewModel<TvShow>(settingsRepository) {

    override suspend fun loadRecent() = recentRepository.getRecentTvShows()
}
