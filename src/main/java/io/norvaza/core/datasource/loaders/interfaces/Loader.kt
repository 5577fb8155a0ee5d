package io.norvaza.core.datasource.loaders.interfaces

import io.norvaza.core.statelivedata.state.StatefulData

/**
 * Loads data from wherever it is kept (the server, the local database or both).
 */
interface Loader<ResultType> {
    suspend fun load(): StatefulData<ResultType?>
}
