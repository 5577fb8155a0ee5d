package io.norvaza.core.viewmodel.grid

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component; the home grids page their items through the home view models.
 */
class GridLiveTvViewModel @Inject constructor(
    private val liveTvRepository: LiveTvRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
