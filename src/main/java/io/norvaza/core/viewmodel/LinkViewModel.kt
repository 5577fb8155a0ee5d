package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.LinkRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import javax.inject.Inject

/**
 * Live TV from an M3U link: the link is kept, and its playlist gives the categories with their
 * channels.
 */
class LinkViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    private val _liveTvCategoryLiveData by lazy { MutableStateLiveData<List<LiveTvCategoryAndLiveTvs>>() }
    val liveTvCategoryLiveData: StateLiveData<List<LiveTvCategoryAndLiveTvs>> get() = _liveTvCategoryLiveData

    fun save(m3uLink: String) {
        linkRepository.saveM3uLink(m3uLink)
    }

    /**
     * Loads the saved link's playlist again.
     */
    fun updateM3u() {
        launchWithSubscription(_liveTvCategoryLiveData, dispatcherIO) {
            linkRepository.getLiveTvCategories()
        }
    }

    /**
     * Forgets the link and the login made with it.
     */
    fun logout() {
        launchWithErrorHandler {
            linkRepository.logout()
            userRepository.logout()
        }
    }
}
