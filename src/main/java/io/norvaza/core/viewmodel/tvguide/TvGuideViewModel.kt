/*
 * Supplies the guide of one live TV category to AbsTvGuideViewModel. submitCategory stores the
 * category, and a Submit event then starts paging. loadLiveTvs reads the stored category for each
 * range and asks for it in the current sortType. updateCategories separately loads the list of
 * categories to choose from.
 */
package io.norvaza.core.viewmodel.tvguide

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.ReminderRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvGuideRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import javax.inject.Inject

/**
 * The guide of one live TV category.
 */
class TvGuideViewModel @Inject constructor(
    tvGuideRepository: TvGuideRepository,
    liveTvRepository: LiveTvRepository,
    reminderRepository: ReminderRepository,
    settingsRepository: SettingsRepository
) : AbsTvGuideViewModel(tvGuideRepository, liveTvRepository, reminderRepository, settingsRepository) {

    private val _categoriesLiveData by lazy { MutableStateLiveData<List<Category>>() }
    val categoriesLiveData: StateLiveData<List<Category>> get() = _categoriesLiveData

    /**
     * Read at each range, not fixed when paging starts: a new category applies to later ranges,
     * and a Submit restarts from offset 0 under it.
     */
    private var category: Category? = null

    fun getCategory(): Category? = category

    fun submitCategory(category: Category) {
        this.category = category
    }

    /**
     * Loads the live TV categories, from the server with fetch.
     */
    fun updateCategories(fetch: Boolean) {
        launchWithSubscription(_categoriesLiveData) { liveTvRepository.getLiveTvCategoriesByMergeLoader(fetch) }
    }

    /**
     * No category gives a successful empty list. Zero items is fewer than the load size, so paging
     * ends at once and liveTvs becomes empty, instead of the guide showing a load error.
     */
    override suspend fun loadLiveTvs(offset: Int, limit: Int): StatefulData<List<LiveTv>> =
        category?.let { tvGuideRepository.getTvGuideItems(it, offset, limit, sortType) }
            ?: StatefulData.success(emptyList())
}
