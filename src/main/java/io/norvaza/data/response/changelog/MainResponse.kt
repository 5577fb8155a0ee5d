/*
 * The untitled main changelog screen, Serializable for ChangelogPageFragment's arguments.
 */
package io.norvaza.data.response.changelog

import java.io.Serializable

data class MainResponse(
    val description: String,
    val imageURL: String?,
) : Serializable
