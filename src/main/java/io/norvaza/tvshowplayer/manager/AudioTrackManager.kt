/*
 * Lists and selects audio tracks through the shared DefaultTrackSelector, using the track groups
 * at renderer position 1 of the current mapped track info. A position in the getAudioTracks list
 * is the group index that selectAudioTrack expects. Before tracks are mapped, selection does
 * nothing and the list is empty.
 */
package io.norvaza.tvshowplayer.manager

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformAudioTrackName
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import javax.inject.Inject

@TvShowPlayerScope
internal class AudioTrackManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {

    companion object {
        private const val AUDIO_RENDERER_INDEX = 1
    }

    /**
     * Forces track 0 of the chosen group, and the index must lie within the list from
     * getAudioTracks. Each call also re-applies the standard-definition video cap.
     */
    fun selectAudioTrack(index: Int) {
        trackSelector.currentMappedTrackInfo?.apply {
            getTrackGroups(AUDIO_RENDERER_INDEX)?.let { audioTracks ->
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setTrackTypeDisabled(AUDIO_RENDERER_INDEX, false)
                        .setOverrideForType(
                            TrackSelectionOverride(audioTracks[index], 0)
                        )
                        .setMaxVideoSizeSd()
                        .build()
                )
            }
        }
    }

    fun getAudioTracks(): List<String> = trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
        mappedTrackInfo.getTrackGroups(AUDIO_RENDERER_INDEX)?.toList()?.mapIndexed { index, trackGroup ->
            transformAudioTrackName(index, trackGroup)
        }
    } ?: listOf()

}
