package io.norvaza.core.viewmodel.userevents

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * The home sections' coordinator view model; the screens read the settings through it.
 */
class CategoryCoordinatorViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
