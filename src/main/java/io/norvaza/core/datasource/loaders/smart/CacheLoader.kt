/*
 * Loads from the database alone through loadFromCache, so a failed read comes back as a
 * DatabaseError result rather than an exception.
 */
package io.norvaza.core.datasource.loaders.smart

import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.core.datasource.loaders.interfaces.Loader
import io.norvaza.core.statelivedata.state.StatefulData

/**
 * Loads from the local database only.
 */
class CacheLoader<ResultType>(
    private val loadDaoHelper: LoadDaoHelper<ResultType>
) : Loader<ResultType> {

    override suspend fun load(): StatefulData<ResultType> = loadFromCache(loadDaoHelper)
}
