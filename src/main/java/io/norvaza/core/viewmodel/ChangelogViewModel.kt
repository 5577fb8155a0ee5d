package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.ChangelogRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.stateflow.FlowState
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.response.changelog.ChangelogResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A version's changelog as pages (its main screen, its description screens and its features a
 * few per page), and the recent versions' changelogs.
 */
class ChangelogViewModel @Inject constructor(
    private val changelogRepository: ChangelogRepository,
    @Named("BUILD_VERSION_NAME") val versionName: String,
    @Named("APPLICATION_ID") val applicationId: String,
    @Named("CHANGELOG_VERSION_NAME") val changelogVersion: String,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    internal val _changelogFlow = MutableStateFlow<FlowState<ChangelogResponse>>(FlowState.Initial)
    val changelogFlow: StateFlow<FlowState<ChangelogResponse>> = _changelogFlow.asStateFlow()

    private val _recentChangelogsScreenStateFlow = MutableStateFlow(RecentChangelogsScreenState(emptyList()))
    val recentChangelogsScreenStateFlow: StateFlow<RecentChangelogsScreenState> =
        _recentChangelogsScreenStateFlow.asStateFlow()

    /**
     * The item of the recent changelogs list that had the focus.
     */
    var focusPosition = 0

    /**
     * Loads the changelog of [version], by default the one to show next.
     */
    fun fetchChangelog(version: String? = null) = launchWithErrorHandler {
        val flow = version?.let { changelogRepository.getConcreteChangelogFlow(it) } ?: changelogRepository.changelogFlow
        flow.collect { collectChangelogState(it) }
    }

    fun fetchRecentChangelogs() = launchWithErrorHandler {
        changelogRepository.getRecentChangelogs().data?.let { response ->
            _recentChangelogsScreenStateFlow.emit(RecentChangelogsScreenState(response.changelogs))
        }
    }

    /**
     * The pages of [changelog]: its main screen, each description screen, then its features
     * [featureCount] to a page.
     */
    fun getAllPages(changelog: ChangelogResponse, featureCount: Int): List<Any> =
        listOf(changelog.mainScreen) + changelog.descriptionScreens +
            changelog.allFeaturesDescription.featuresDescription.chunked(featureCount).map { features ->
                changelog.allFeaturesDescription.copy(featuresDescription = features)
            }
}

/**
 * The recent versions' changelogs, newest first.
 */
data class RecentChangelogsScreenState(val changelogs: List<ChangelogResponse>)
