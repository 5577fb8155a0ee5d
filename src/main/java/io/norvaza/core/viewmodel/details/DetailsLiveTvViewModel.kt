package io.norvaza.core.viewmodel.details

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component for a channel's details; the guide and the player show
 * them themselves.
 */
class DetailsLiveTvViewModel @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val tvGuideRepository: TvGuideRepository,
    private val liveTvRepository: LiveTvRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
