/*
 * Gson answer with a single link, left null when the key is missing.
 */
package io.norvaza.data.response

data class LinkResponse(
    val link: String?,
)
