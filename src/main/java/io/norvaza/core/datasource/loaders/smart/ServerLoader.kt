/*
 * Adapts an API helper and a mapper into a Loader that asks the server on every load and keeps
 * nothing locally.
 */
package io.norvaza.core.datasource.loaders.smart

import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.Loader
import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * Loads from the server only; nothing is kept.
 */
class ServerLoader<RequestType : Any, ResultType>(
    private val mapper: Mapper<RequestType, ResultType>,
    private val apiHelper: ApiHelper<RequestType>
) : Loader<ResultType> {

    /**
     * Passes both straight to loadFromServer and returns its StatefulData unchanged.
     */
    override suspend fun load(): StatefulData<ResultType> = loadFromServer(apiHelper, mapper)
}
