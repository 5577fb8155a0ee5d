/*
 * Records search requests in the local history table and mirrors each change to the server. The
 * stored list is exposed as a Flow straight from the DAO. Each write runs on dispatcherIO and
 * changes the local table first. It then calls HistoryApi with the authorization token and active
 * profile id from AbsRepository. Nothing here reverts the local change when the server call fails.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.dao.SearchHistoryDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.repository.interfaces.SearchHistoryRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.HistoryApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.enumes.SearchType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * What the profile searched for, newest first; kept on the device and sent to the server.
 */
class SearchHistoryRepository @Inject constructor(
    private val searchHistoryDao: SearchHistoryDao,
    private val historyApi: HistoryApi,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), SearchHistoryRepo {

    /**
     * Reads only from the DAO and makes no server call.
     */
    fun getSearchHistoryFlow(): Flow<List<SearchRequest>> = searchHistoryDao.getAllFlow()

    suspend fun saveSearchRequest(keyword: String, type: SearchType): StatefulData<SearchRequest> = withContext(dispatcherIO) {
        val request = SearchRequest.fromNow(keyword, type)
        searchHistoryDao.insert(request)
        // The reply's payload is replaced with the request built above, so the caller gets back
        // the object that was stored.
        historyApi.saveSearchRequest(getAuthorizationToken(), getActiveProfileId(), keyword, type.name).mapData { request }
    }

    suspend fun deleteSearchRequest(request: SearchRequest): StatefulData<SearchRequest> = withContext(dispatcherIO) {
        searchHistoryDao.delete(request)
        // The server entry is named by keyword and type name, not by the local row.
        historyApi.deleteSearchRequest(getAuthorizationToken(), getActiveProfileId(), request.searchKeyword, request.type.name)
            .mapData { request }
    }

    suspend fun clearSearchHistory(): StatefulData<Unit> = withContext(dispatcherIO) {
        searchHistoryDao.clear()
        // The empty lambda turns whatever the server returns into Unit.
        historyApi.clearSearchHistory(getAuthorizationToken(), getActiveProfileId()).mapData { }
    }
}
