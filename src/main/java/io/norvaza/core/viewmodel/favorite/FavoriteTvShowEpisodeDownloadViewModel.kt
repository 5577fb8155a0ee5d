package io.norvaza.core.viewmodel.favorite

import io.norvaza.core.datasource.repository.FavoriteRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component for the favourite shows' downloaded episodes.
 */
class FavoriteTvShowEpisodeDownloadViewModel @Inject constructor(
    private val tvShowRepository: TvShowRepository,
    private val favoriteRepository: FavoriteRepository,
    private val tvShowDownloadRepository: TvShowDownloadRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
