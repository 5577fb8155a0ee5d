/*
 * Fills AbsRecentViewModel with sport events. loadRecent hands back the StatefulData from
 * getRecentSportEvents unchanged, and getRecent then delivers it to the live data.
 */
package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.SportEvent
import javax.inject.Inject

class RecentSportEventViewModel @Inject constructor(
    private val recentRepository: RecentRepository,
    settingsRepository: SettingsRepository
) : AbsRecentViewModel<SportEvent>(settingsRepository) {

    override suspend fun loadRecent() = recentRepository.getRecentSportEvents()
}
