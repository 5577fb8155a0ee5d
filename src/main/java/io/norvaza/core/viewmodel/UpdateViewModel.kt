package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.ChangelogRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UpdateRepository
import io.norvaza.core.statelivedata.livedata.MutableStateLiveData
import io.norvaza.core.statelivedata.livedata.StateLiveData
import io.norvaza.core.utils.UpdateUtils
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.core.viewmodel.base.launchWithSubscription
import io.norvaza.data.entity.VersionData
import javax.inject.Inject

/**
 * App updates: the latest version the update server offers, the version the main screen last ran
 * with (an app started with another one was updated), the version whose changelog is shown next,
 * and the downloaded update files still to delete.
 */
class UpdateViewModel @Inject constructor(
    private val updateRepository: UpdateRepository,
    private val changelogRepository: ChangelogRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    private val _versionLiveData by lazy { MutableStateLiveData<VersionData>() }
    val versionLiveData: StateLiveData<VersionData> get() = _versionLiveData

    var latestVersion: String?
        get() = updateRepository.latestVersion
        set(value) {
            updateRepository.latestVersion = value
        }

    val filesToDelete: Set<String>
        get() = updateRepository.filesToDelete

    /**
     * Asks the update server for the latest version.
     */
    fun updateVersion() {
        launchWithSubscription(_versionLiveData) { updateRepository.getLatestVersion() }
    }

    /**
     * The changelog shown next becomes the newest one the changelog host has (at least that of
     * [versionName], the running version); [onComplete] runs after, whatever the answer.
     */
    fun updateLatestVersion(versionName: String, onComplete: () -> Unit) {
        launchWithErrorHandler {
            val versions = changelogRepository.getChangeLogVersions().data?.versions.orEmpty()
            updateRepository.changelogVersion = (versions + versionName)
                .maxWithOrNull { first, second -> UpdateUtils.versionCompare(first, second) }
            onComplete()
        }
    }

    /**
     * True when [versionName] is not the version the main screen last ran with.
     */
    fun wasUpdated(versionName: String): Boolean = updateRepository.latestVersion != versionName

    /**
     * The next changelog is that of the running version again.
     */
    fun resetChangelogVersion() {
        updateRepository.changelogVersion = null
    }

    fun stageForDelete(path: String) {
        updateRepository.filesToDelete = updateRepository.filesToDelete + path
    }

    fun clearDeletionQueue() {
        updateRepository.filesToDelete = emptySet()
    }
}
