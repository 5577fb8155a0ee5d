/*
 * Declares the live TV data contract. It covers a lookup by id, resolving media for one channel
 * and listing genres, each wrapped in StatefulData.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv

interface LiveTvRepo {
    suspend fun getLiveTvById(id: String, fetch: Boolean = true): StatefulData<LiveTv>
    suspend fun getLiveTvMedia(liveTv: LiveTv): StatefulData<LiveTv>
    suspend fun getLiveTvsGenres(): StatefulData<List<Category>>
}
