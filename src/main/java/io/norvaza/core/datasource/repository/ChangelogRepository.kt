/*
 * Fetches changelog data over the network from a base URL built once from the current
 * WebServiceModule.host. Each request passes a full URL to changelogApi and turns the
 * NetworkResponse into StatefulData through handleResponse, which comes by delegation from
 * ChangelogResponseHandlerImpl. The two changelog flows are cold: each collection emits a loading
 * state, then makes the request and emits its result. The two suspend functions return only the
 * final result. Version names in paths use dashes instead of dots.
 */
package io.norvaza.core.datasource.repository

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.ChangelogApi
import io.norvaza.core.delegate.base.NetworkResponseHandler
import io.norvaza.core.delegate.implementation.ChangelogResponseHandlerImpl
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.response.ChangelogVersionsResponse
import io.norvaza.data.response.changelog.ChangelogResponse
import io.norvaza.data.response.changelog.RecentChangelogsResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangelogRepository @Inject constructor(
    @Named("CHANGELOG_VERSION_NAME") private val version: String,
    @Named("CHANGELOG_FILE") internal val changelogFile: String,
    @Named("RECENT_CHANGELOGS_FILE") private val recentChangelogsFile: String,
    internal val changelogApi: ChangelogApi,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), NetworkResponseHandler by ChangelogResponseHandlerImpl() {

    /**
     * Evaluated once at construction, so the host must already be set by then; later changes to
     * WebServiceModule.host do not alter this URL.
     */
    internal val changelogRepositoryUrl =
        ServerSetting.url("https://change-log.${WebServiceModule.host}/ssh/android/")

    val changelogFlow: Flow<StatefulData<ChangelogResponse>> = flow {
        emit(StatefulData.loading())

        // Version "2.4.1" becomes "2-4-1", giving the path base + "2-4-1/" + changelogFile.
        val versionName = version.replace(".", "-")

        val response: NetworkResponse<ChangelogResponse, ResponseError> =
            changelogApi.getChangelog(
                fullUrl = "$changelogRepositoryUrl$versionName/$changelogFile"
            )

        val result = handleResponse(response)
        emit(result)
    }

    /**
     * Makes the same request as changelogFlow but for the version passed in, which shadows the
     * injected version.
     */
    fun getConcreteChangelogFlow(
        version: String
    ): Flow<StatefulData<ChangelogResponse>> = flow {

        emit(StatefulData.loading())

        val versionName = version.replace(".", "-")

        val response: NetworkResponse<ChangelogResponse, ResponseError> =
            changelogApi.getChangelog(
                fullUrl = "$changelogRepositoryUrl$versionName/$changelogFile"
            )

        val result = handleResponse(response)
        emit(result)
    }

    /**
     * There is no loading state here; the caller receives only the handled result.
     */
    suspend fun getRecentChangelogs(): StatefulData<RecentChangelogsResponse> {

        val response: NetworkResponse<RecentChangelogsResponse, ResponseError> =
            changelogApi.getRecentChangelogs(
                fullUrl = "$changelogRepositoryUrl$recentChangelogsFile"
            )

        return handleResponse(response)
    }

    /**
     * Reads a fixed output.json file at the base URL rather than a file name passed in by
     * injection.
     */
    suspend fun getChangeLogVersions(): StatefulData<ChangelogVersionsResponse> {

        val response: NetworkResponse<ChangelogVersionsResponse, ResponseError> =
            changelogApi.getChangelogVersions(
                fullUrl = "${changelogRepositoryUrl}output.json"
            )

        return handleResponse(response)
    }
}
