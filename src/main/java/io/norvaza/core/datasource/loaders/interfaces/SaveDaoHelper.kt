package io.norvaza.core.datasource.loaders.interfaces

/**
 * Writes data to the local database.
 */
interface SaveDaoHelper<T> {

    suspend fun save(data: T)
}
