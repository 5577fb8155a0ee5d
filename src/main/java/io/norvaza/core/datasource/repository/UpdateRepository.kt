package io.norvaza.core.datasource.repository

import com.google.gson.Gson
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.PlainApi
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.VersionData
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The newest app version the service offers, and what the app keeps about updates: the version
 * it was last started as, the changelog version last shown and the installed files to delete.
 */
class UpdateRepository @Inject constructor(
    private val plainApi: PlainApi,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    companion object {
        private const val LATEST_VERSION_ID = "LATEST_VERSION_ID"
        private const val CHANGELOG_VERSION_ID = "LATEST_CHANGELOG_VERSION"
        private const val FILES_TO_DELETE_ID = "FILES_TO_DELETE_ID"
    }

    /**
     * Read when asked, so it follows the service logged in to.
     */
    private val versionUrl: String
        get() = ServerSetting.url("https://update.${WebServiceModule.host}/update/version.json")

    var latestVersion: String?
        get() = sharedPreferenceUtil.loadObject(LATEST_VERSION_ID, String::class.java)
        set(value) {
            value?.let { sharedPreferenceUtil.insertObject(LATEST_VERSION_ID, it, true) }
                ?: sharedPreferenceUtil.remove(LATEST_VERSION_ID)
        }

    /**
     * The version whose changelog was shown last; it is the changelog asked for next.
     */
    var changelogVersion: String?
        get() = sharedPreferenceUtil.loadObject(CHANGELOG_VERSION_ID, String::class.java)
        set(value) {
            value?.let { sharedPreferenceUtil.insertObject(CHANGELOG_VERSION_ID, it, true) }
                ?: sharedPreferenceUtil.remove(CHANGELOG_VERSION_ID)
        }

    var filesToDelete: Set<String>
        get() = sharedPreferenceUtil.loadObject(FILES_TO_DELETE_ID, Array<String>::class.java)?.toSet().orEmpty()
        set(value) {
            sharedPreferenceUtil.insertObject(FILES_TO_DELETE_ID, value.toTypedArray(), true)
        }

    suspend fun getLatestVersion(): StatefulData<VersionData> = withContext(dispatcherIO) {
        plainApi.getLatestVersion(versionUrl).mapData { Gson().fromJson(it, VersionData::class.java) }.let { result ->
            // A text that is not the version's JSON gives no version.
            if (result.data == null && result.error == null) StatefulData.error(DataErrorType.ApiError()) else result
        }
    }
}
