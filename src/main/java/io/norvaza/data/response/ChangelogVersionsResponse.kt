package io.norvaza.data.response

/**
 * The versions that have a changelog, e.g. "2.1.0".
 */
data class ChangelogVersionsResponse(
    val versions: List<String>,
)
