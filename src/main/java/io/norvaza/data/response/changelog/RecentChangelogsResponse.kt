package io.norvaza.data.response.changelog

/**
 * The changelogs of the latest versions, newest first.
 */
data class RecentChangelogsResponse(
    val changelogs: List<ChangelogResponse>,
)
