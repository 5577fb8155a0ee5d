/*
 * A titled changelog screen, Serializable for ChangelogPageFragment's arguments; its image is
 * optional.
 */
package io.norvaza.data.response.changelog

import java.io.Serializable

data class DescriptionResponse(
    val title: String,
    val description: String,
    val imageURL: String?,
) : Serializable
