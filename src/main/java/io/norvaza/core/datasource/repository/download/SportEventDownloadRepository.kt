/*
 * Reads the sport events downloaded to the device from SportEventDownloadDao in three ways: a flow
 * that follows every change, a flow with a single snapshot, and a one-off list wrapped as success.
 */
package io.norvaza.core.datasource.repository.download

import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao
import io.norvaza.core.datasource.repository.AbsRepository
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.download.sport.SportEventDownload
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The sport events downloaded to the device.
 */
@Singleton
class SportEventDownloadRepository @Inject constructor(
    private val sportEventDownloadDao: SportEventDownloadDao,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    /**
     * The DAO's flow, which emits again whenever the downloads change.
     */
    fun getAllDownloadSportEventsFlow(): Flow<List<SportEventDownload>> = sportEventDownloadDao.getAllSportEventsFlow()

    /**
     * Cold: each collector triggers one getAll() and gets exactly one emission, with no updates
     * afterwards.
     */
    fun getAllDownloadSportEventsColdFlow(): Flow<List<SportEventDownload>> = flow { emit(sportEventDownloadDao.getAll()) }

    /**
     * Any list, empty included, is reported as success; the read runs on dispatcherIO.
     */
    suspend fun getSportEventsLocal(): StatefulData<List<SportEventDownload>> = withContext(dispatcherIO) {
        StatefulData.success(sportEventDownloadDao.getAll())
    }
}
