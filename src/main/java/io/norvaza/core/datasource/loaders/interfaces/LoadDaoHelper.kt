package io.norvaza.core.datasource.loaders.interfaces

/**
 * Reads data from the local database.
 */
interface LoadDaoHelper<T> {

    suspend fun load(): T
}
