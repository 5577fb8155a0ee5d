package io.norvaza.core.viewmodel.recent

import io.norvaza.core.datasource.repository.RecentRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.interfaces.Identifiable
import javax.inject.Inject

/**
 * Takes items off the profile's recent lists.
 */
class RecentViewModel @Inject constructor(
    private val recentRepository: RecentRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /**
     * [item] is a movie, a show, a sport event or a channel.
     */
    fun clearRecent(item: Identifiable) = launchWithErrorHandler {
        recentRepository.clearRecent(item)
    }

    fun clearAllRecent() = launchWithErrorHandler {
        recentRepository.clearAllRecent()
    }
}
