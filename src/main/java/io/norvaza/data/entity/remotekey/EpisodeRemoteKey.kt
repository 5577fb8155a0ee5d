package io.norvaza.data.entity.remotekey

/**
 * Where the next page of a remotely paged list (id: a category id, or the list's own name) starts;
 * null when the server has no more.
 */
data class EpisodeRemoteKey(
    val id: String,
    val nextKey: Int?,
)
