/*
 * Controls text tracks by rebuilding DefaultTrackSelector parameters from the current ones:
 * disabling the text track type, enabling it with an override on a chosen group, and listing group
 * names. Enabling and listing both read their groups from currentMappedTrackInfo at the same
 * renderer index. Until tracks are mapped that info is null, so enabling does nothing and the list
 * comes back empty. Every parameter change also applies setMaxVideoSizeSd.
 */
package io.norvaza.tvliveplayer.manager

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformSubtitleName
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import javax.inject.Inject

@LivePlayerScope
class SubtitlesManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {
    fun disableSubtitles() {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .setMaxVideoSizeSd().build()
        )
    }

    /**
     * The index must be below the number of groups that getSubtitles reports. The 0 passed to
     * TrackSelectionOverride selects the first track inside that group.
     */
    fun enableSubtitles(index: Int) {
        trackSelector.currentMappedTrackInfo?.getTrackGroups(TEXT_RENDERER_INDEX)?.let { tracks ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(
                        TrackSelectionOverride(
                            tracks[index],
                            0
                        )
                    ).setMaxVideoSizeSd().build()
            )
        }
    }

    /**
     * Names keep the group order, so a name's position in this list is the index to pass to
     * enableSubtitles.
     */
    fun getSubtitles(): List<String> {
        return trackSelector.currentMappedTrackInfo?.getTrackGroups(TEXT_RENDERER_INDEX)
            ?.toList()?.mapIndexed { index, group ->
                transformSubtitleName(index, group)
            } ?: emptyList()
    }

    companion object {
        /**
         * Shared by enableSubtitles and getSubtitles so both work on the same track groups.
         */
        private const val TEXT_RENDERER_INDEX = 2
    }
}
