package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.livetv.LiveTv

/**
 * The programme guide of the channels.
 */
interface TvGuideRepo {

    /**
     * The channel with its programmes: the stored ones, or with forceUpdate the server's guide
     * (then kept).
     */
    suspend fun getEpgById(id: String, forceUpdate: Boolean): StatefulData<LiveTv>
}
