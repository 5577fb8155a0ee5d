package io.norvaza.data.entity

import java.io.Serializable

/**
 * An external subtitle file: its language code and address (URL or local path).
 */
data class Subtitles(
    val language: String,
    val url: String,
) : Serializable
