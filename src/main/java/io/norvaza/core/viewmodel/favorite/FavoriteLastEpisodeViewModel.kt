/*
 * Exposes one paged flow of episodes, built once from the favourite repository when the view model
 * is created. It is shared through viewModelScope, so every collector reads the same pages.
 */
package io.norvaza.core.viewmodel.favorite

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.data.entity.tvshow.Episode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Of each favourite show the episode to go on with, page by page.
 */
class FavoriteLastEpisodeViewModel @Inject constructor(
    private val tvShowRepository: TvShowRepository,
    private val favoriteRepository: FavoriteRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that stops and resumes gets
     * the cached pages instead of a new load.
     */
    val favoriteEpisodesFlow: Flow<PagingData<Episode>> =
        favoriteRepository.getFavoriteLastEpisodes(PAGE_SIZE).cachedIn(viewModelScope)

    companion object {
        // Each page holds 20 episodes, a fixed count independent of any grid width.
        private const val PAGE_SIZE = 20
    }
}
