/*
 * A single suspend call records a played channel and returns the outcome as StatefulData<LiveTv>.
 */
package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.livetv.LiveTv

/**
 * What the profile played last.
 */
interface RecentRepo {
    suspend fun addToRecent(liveTv: LiveTv): StatefulData<LiveTv>
}
