package io.norvaza.data.entity

/**
 * What a media notification shows: title, artwork and a subtitle such as the program on now.
 */
data class NotificationMetadata(
    val title: String,
    val imageUrl: String?,
    val subtitle: String?,
)
