/*
 * Holds header names and values for the web API. Entries written as name: value fit Retrofit's
 * @Headers annotation, while bare names serve as keys for @Header parameters.
 */
package io.norvaza.core.datasource.ws

object ApiHeaders {
    private const val API_VERSION_HEADER = "X-API-Version"

    const val API_VERSION_2_HEADER = "$API_VERSION_HEADER: V2"
    const val API_VERSION_3_HEADER = "$API_VERSION_HEADER: V3"
    const val API_VERSION_4_HEADER = "$API_VERSION_HEADER: V4"
    const val PROFILE_HEADER = "X-API-PROFILE"
    const val AUTHORIZATION = "Authorization"
    const val CLIENT_TYPE = "X-Client-Type"
    const val CLIENT_TYPE_VALUE = "app-android"
    const val CONTENT_TYPE_HEADER = "Content-Type: application/json"
    const val ACCEPT_HEADER = "Accept: application/json"
}
