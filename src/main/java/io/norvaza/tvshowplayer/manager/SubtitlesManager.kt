/*
 * Lists, enables and disables subtitle tracks through the shared DefaultTrackSelector, reading the
 * groups at renderer position 2 of the current mapped track info. getSubtitles turns each group
 * into a code-and-name pair in group order, so its positions are the indexes that enableSubtitles
 * takes. Disabling turns off the whole text track type rather than clearing an override, and every
 * change also re-applies the standard-definition video cap.
 */
package io.norvaza.tvshowplayer.manager

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.decryptLanguage
import io.norvaza.core.utils.toList
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import java.util.Locale
import javax.inject.Inject

@TvShowPlayerScope
internal class SubtitlesManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {

    companion object {
        /**
         * Used as a renderer index for getTrackGroups; setTrackTypeDisabled uses C.TRACK_TYPE_TEXT.
         */
        private const val TEXT_RENDERER_INDEX = 2
        private const val DEFAULT_SUBTITLES_NAME = "Subtitles"
    }

    fun disableSubtitles() {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .setMaxVideoSizeSd()
                .build()
        )
    }

    /**
     * Re-enables text and overrides it to track 0 of the group at index, which must be in range of
     * the getSubtitles list. Nothing happens before tracks are mapped.
     */
    fun enableSubtitles(index: Int) {
        trackSelector.currentMappedTrackInfo?.apply {
            getTrackGroups(TEXT_RENDERER_INDEX)?.let { subtitles ->
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(
                            TrackSelectionOverride(subtitles[index], 0)
                        )
                        .setMaxVideoSizeSd()
                        .build()
                )
            }
        }
    }

    fun getSubtitles(): List<Pair<String, String>> {
        return trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            mappedTrackInfo.getTrackGroups(TEXT_RENDERER_INDEX)?.toList()?.mapIndexed { index, trackSubtitle ->
                transformEpisodeSubtitleName(index, trackSubtitle)
            }
        } ?: listOf()
    }

    /**
     * Builds a (code, name) pair. An empty group, or a code that decodes to und, yields und with a
     * numbered fallback: index 0 gives Subtitles 1. A label that differs from the decoded name is
     * appended after a dash.
     */
    private fun transformEpisodeSubtitleName(index: Int, subtitleName: TrackGroup): Pair<String, String> {
        val defaultName = "$DEFAULT_SUBTITLES_NAME ${index.plus(1)}"
        val (abbreviation, fullName) = if (subtitleName.length > 0) {
            val languageAbbreviation = subtitleName.getFormat(0).language ?: defaultName
            val languageFullName = subtitleName.getFormat(0).label
            val transformed = languageAbbreviation.decryptLanguage()
            val lowercase = transformed.lowercase()
            when {
                lowercase == "und" -> "und" to defaultName
                !languageFullName.isNullOrBlank() && transformed != languageFullName ->
                    languageAbbreviation to "$transformed - $languageFullName"
                else -> languageAbbreviation to transformed
            }
        } else "und" to defaultName
        // Capitalises only the first character, so a lowercase decoded name starts upper case when
        // shown.
        val name = fullName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        return abbreviation to name
    }

}
