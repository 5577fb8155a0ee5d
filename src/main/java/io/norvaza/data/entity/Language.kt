package io.norvaza.data.entity

/**
 * An audio language; isEnabled is what the user picked in the audio filter.
 */
data class Language(
    val id: Int,
    val label: String,
    val name: String,
    val isSystem: Boolean,
    var isEnabled: Boolean = false,
)
