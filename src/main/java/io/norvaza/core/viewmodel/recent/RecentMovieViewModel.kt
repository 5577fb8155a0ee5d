/*
 * Fills AbsRecentViewModel with movies; loadRecent hands back the StatefulData of getRecentMovies
 * untouched. Its constructor takes settings before the recent repository.
 */
package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.movie.Movie
import javax.inject.Inject

class RecentMovieViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
    private val recentRepository: RecentRepository
) : AbsRecentViewModel<Movie>(settingsRepository) {

    override suspend fun loadRecent() = recentRepository.getRecentMovies()
}
