package io.norvaza.core.datasource.db

/**
 * Runs several DAO calls as one database transaction: all of their writes are kept, or none
 * when the block throws.
 */
interface ITransactionManager {

    suspend fun <R> withTransaction(block: suspend () -> R): R
}
