/*
 * Declares sport event access in two shapes. The plain SportEvent is fetched locally or by id. The
 * SportEventDownload is exposed as a Flow of all downloads and as a single lookup by id. Each
 * shape has its own media call, which returns its own type inside StatefulData, and genres come
 * back as Category items.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.download.sport.SportEventDownload
import kotlinx.coroutines.flow.Flow

interface SportEventRepo {
    fun getSportEventDownloadsFlow(): Flow<List<SportEventDownload>>
    suspend fun getSportEventDownloadById(
        id: String,
        fetch: Boolean = true
    ): StatefulData<SportEventDownload>

    suspend fun getSportEventDownloadMedia(sportEvent: SportEventDownload): StatefulData<SportEventDownload>
    suspend fun getSportEventMedia(sportEvent: SportEvent): StatefulData<SportEvent>
    suspend fun getLocalSportEventById(id: String): StatefulData<SportEvent>
    suspend fun getSportEventById(id: String): StatefulData<SportEvent>
    suspend fun getSportEventsGenres(): StatefulData<List<Category>>
}
