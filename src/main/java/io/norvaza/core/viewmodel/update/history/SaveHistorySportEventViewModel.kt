package io.norvaza.core.viewmodel.update.history

import io.norvaza.core.datasource.repository.HistoryRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component; the players keep the watch progress themselves.
 */
class SaveHistorySportEventViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
