/*
 * Supplies the favourites guide to AbsTvGuideViewModel, whose paging source calls loadLiveTvs for
 * each range and which handles the paging, channel changes and reminders.
 */
package io.norvaza.core.viewmodel.tvguide

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.livetv.LiveTv
import javax.inject.Inject

/**
 * The guide of the profile's favourite channels (in the order the server keeps them).
 */
class FavoriteTvGuideViewModel @Inject constructor(
    tvGuideRepository: TvGuideRepository,
    liveTvRepository: LiveTvRepository,
    reminderRepository: ReminderRepository,
    settingsRepository: SettingsRepository
) : AbsTvGuideViewModel(tvGuideRepository, liveTvRepository, reminderRepository, settingsRepository) {

    /**
     * No category or sortType is passed. Paging's first load asks for (0, 60), three pages of 20;
     * a full answer leads to (60, 20), and a range shorter than its limit ends the guide.
     */
    override suspend fun loadLiveTvs(offset: Int, limit: Int): StatefulData<List<LiveTv>> =
        tvGuideRepository.getFavoriteTvGuideItems(offset, limit)
}
