package io.norvaza.core.datasource.loaders.smart

import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.isSuccess

/**
 * Sends a change to the server and, once the server took it, writes it to the local database too,
 * so the cache never holds a change the server refused.
 */
class SmartUpdater<RequestType : Any, T>(
    private val apiHelper: ApiHelper<RequestType>,
    private val saveDaoHelper: SaveDaoHelper<T>
) {

    suspend fun update(data: T): StatefulData<T> =
        ServerUpdater(apiHelper).update(data).also {
            if (it.isSuccess) saveFromServerDatabase(saveDaoHelper, data)
        }
}
