/*
 * Controls subtitle selection through a DefaultTrackSelector. It turns text tracks off, turns them
 * on with one track group forced, or lists the groups as pairs of a language code and a display
 * name. The list index returned by getSubtitles is the index enableSubtitles expects. Each
 * parameter change here also applies setMaxVideoSizeSd, so toggling subtitles caps video at SD.
 */
package io.norvaza.tvmovieplayer.manager

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.decryptLanguage
import io.norvaza.core.utils.toList
import io.norvaza.tvcoreplayer.di.MoviePlayerScope
import java.util.Locale
import javax.inject.Inject

@MoviePlayerScope
class SubtitlesManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {
    companion object {
        /**
         * Used as a renderer index for getTrackGroups; setTrackTypeDisabled uses C.TRACK_TYPE_TEXT.
         */
        private const val TEXT_RENDERER_INDEX = 2
        /**
         * Prefix of the generated name, e.g. "Subtitles 1" for the first group.
         */
        private const val DEFAULT_SUBTITLES_NAME = "Subtitles"
    }

    fun disableSubtitles() {
        trackSelector.setParameters(
            trackSelector
                .buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .setMaxVideoSizeSd().build()
        )
    }

    /**
     * Does nothing until the selector has mapped track info. Otherwise it forces the first track
     * of the group at index.
     */
    fun enableSubtitles(index: Int) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        val trackGroups = mappedTrackInfo?.getTrackGroups(TEXT_RENDERER_INDEX)
        if (trackGroups != null) {
            trackSelector.setParameters(
                trackSelector
                    .buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(
                        TrackSelectionOverride(trackGroups[index], 0)
                    )
                    .setMaxVideoSizeSd()
                    .build()
            )
        }
    }

    /**
     * Returns an empty list when there is no mapped track info or when either lookup yields null.
     */
    fun getSubtitles(): List<Pair<String, String>> {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        mappedTrackInfo?.let { pointedMappedTrackInfo ->
            pointedMappedTrackInfo.getTrackGroups(TEXT_RENDERER_INDEX)
                .toList()?.let { trackGroups ->
                    return trackGroups.mapIndexed { index, trackGroup ->
                        val subtitleName = transformMovieSubtitleName(index, trackGroup)
                        subtitleName
                    }
                }
        }
        return emptyList()
    }

    /**
     * Builds the pair (language code, display name). A group with no formats, or one whose
     * language text is "und", gets "und" paired with the generated name; for index 0 that is
     * ("und", "Subtitles 1").
     */
    private fun transformMovieSubtitleName(
        index: Int,
        subtitleName: TrackGroup
    ): Pair<String, String> {
        var name = "$DEFAULT_SUBTITLES_NAME ${index + 1}"
        val langName: Pair<String, String> = if (subtitleName.length > 0) {
            // Without a language tag, the generated name stands in for the code.
            val langCode = subtitleName.getFormat(0).language ?: name
            val langLabel = subtitleName.getFormat(0).label
            val langExt = langCode.decryptLanguage()
            when {
                langExt.lowercase() == "und" -> "und" to name
                // The label is added only when it is present and differs from the language text,
                // giving e.g. "<language> - SDH".
                langLabel.isNullOrBlank() || langExt == langLabel -> langCode to langExt
                else -> langCode to langExt + " - " + langLabel
            }
        } else "und" to name

        // Uppercases only a lowercase first letter, so "english" becomes "English".
        name = langName.second.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
        return langName.first to name
    }
}
