package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * The my-list coordinator's view model; the screen reads the settings through it.
 */
class FavoriteCoordinatorViewModel @Inject constructor(
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
