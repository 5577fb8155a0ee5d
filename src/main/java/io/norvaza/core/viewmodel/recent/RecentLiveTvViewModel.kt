/*
 * Fills AbsRecentViewModel with live TV channels. loadRecent returns the StatefulData from
 * getRecentLiveTvs unchanged, so getRecent publishes whatever that call yields.
 */
package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.livetv.LiveTv
import javax.inject.Inject

class RecentLiveTvViewModel @Inject constructor(
    private val recentRepository: RecentRepository,
    settingsRepository: SettingsRepository
) : AbsRecentViewModel<LiveTv>(settingsRepository) {

    override suspend fun loadRecent() = recentRepository.getRecentLiveTvs()
}
