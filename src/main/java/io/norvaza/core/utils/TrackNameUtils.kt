package io.norvaza.core.utils

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import java.util.Locale

private const val DEFAULT_AUDIO_TRACK_NAME = "Audio"
private const val DEFAULT_SUBTITLES_NAME = "Subtitles"

fun TrackGroupArray.toList(): List<TrackGroup> = List(length) { index -> get(index) }

/**
 * The name a player menu shows for an audio track, e.g. "English" or "English - Commentary";
 * a track with no known language is "Audio N", counting from 1.
 */
fun transformAudioTrackName(index: Int, trackGroup: TrackGroup): String =
    transformTrackName(index, trackGroup, DEFAULT_AUDIO_TRACK_NAME)

/**
 * The same for a subtitle track, whose fallback is "Subtitles N".
 */
fun transformSubtitleName(index: Int, trackGroup: TrackGroup): String =
    transformTrackName(index, trackGroup, DEFAULT_SUBTITLES_NAME)

/**
 * The language's name from its code, with the track's label after it when the label says
 * something else. With no language the label stands alone, and with neither the fallback does.
 * The first letter is capitalised.
 */
private fun transformTrackName(index: Int, trackGroup: TrackGroup, defaultName: String): String {
    val fallbackName = "$defaultName ${index + 1}"
    val format = if (trackGroup.length > 0) trackGroup.getFormat(0) else return fallbackName
    val language = format.language?.takeUnless { it.equals(C.LANGUAGE_UNDETERMINED, ignoreCase = true) }?.decryptLanguage()
    val label = format.label?.takeUnless { it.isBlank() }
    val name = when {
        language == null -> label ?: fallbackName
        label == null || label.equals(language, ignoreCase = true) -> language
        else -> "$language - $label"
    }
    return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}
