package io.norvaza.data.entity

import java.io.Serializable

/**
 * The subtitle track the user picked: its index in the track list and its name.
 */
data class SubtitlesIdentity(
    val subtitlesIndex: Int,
    val subtitlesName: String?,
) : Serializable
