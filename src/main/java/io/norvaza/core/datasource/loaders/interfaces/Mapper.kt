package io.norvaza.core.datasource.loaders.interfaces

/**
 * Turns what the server answers into what the app keeps.
 */
interface Mapper<RequestType, ResultType> {
    fun fromRequestToResult(data: RequestType): ResultType
}
