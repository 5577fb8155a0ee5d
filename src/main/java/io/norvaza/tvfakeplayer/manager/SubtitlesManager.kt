/*
 * Lists the text track groups that the track selector has mapped and switches subtitles off or
 * onto one group by index. Every parameter update keeps video capped at standard definition. With
 * no mapped track info, enabling does nothing and the list is empty.
 */
package io.norvaza.tvfakeplayer.manager

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformSubtitleName
import io.norvaza.tvcoreplayer.di.FakePlayerScope
import javax.inject.Inject

@FakePlayerScope
class SubtitlesManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {
    companion object {
        /**
         * Used as a renderer index for getTrackGroups; setTrackTypeDisabled uses C.TRACK_TYPE_TEXT.
         */
        private const val TEXT_RENDERER_INDEX = 2
    }

    /**
     * Disables the whole text track type but leaves earlier overrides in the parameters.
     * enableSubtitles re-enables the type and sets a fresh override.
     */
    fun disableSubtitles() = trackSelector.setParameters(
        trackSelector.buildUponParameters()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
            .setMaxVideoSizeSd()
            .build()
    )

    /**
     * index is a position in the getSubtitles list, which names the same groups in the same order.
     * setOverrideForType replaces any earlier text override and picks track 0 of the chosen group.
     */
    fun enableSubtitles(index: Int) {
        trackSelector.currentMappedTrackInfo?.getTrackGroups(TEXT_RENDERER_INDEX)?.let { rendererTrackGroups ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(
                        TrackSelectionOverride(
                            rendererTrackGroups[index],
                            0
                        )
                    )
                    .setMaxVideoSizeSd()
                    .build()
            )
        }
    }

    /**
     * Each name is built from the group's position and contents. An empty list means the tracks
     * are not mapped yet or there are no text groups.
     */
    fun getSubtitles(): List<String> =
        trackSelector.currentMappedTrackInfo?.getTrackGroups(TEXT_RENDERER_INDEX)?.toList()
            ?.mapIndexed { i, trackGroup -> transformSubtitleName(i, trackGroup) } ?: emptyList()
}
