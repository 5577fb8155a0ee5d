package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component for screens that share the live TV repository.
 */
class SharedLiveTvViewModel @Inject constructor(
    private val liveTvRepository: LiveTvRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
