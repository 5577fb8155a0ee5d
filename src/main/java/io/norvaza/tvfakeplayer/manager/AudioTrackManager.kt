/*
 * Lists the audio track groups that the track selector has mapped and forces playback onto one of
 * them by index. Both methods read currentMappedTrackInfo. Before tracks are mapped, selection
 * does nothing and the list is empty.
 */
package io.norvaza.tvfakeplayer.manager

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformAudioTrackName
import io.norvaza.tvcoreplayer.di.FakePlayerScope
import javax.inject.Inject

@FakePlayerScope
class AudioTrackManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector
) {
    companion object {
        /**
         * The same value is passed as the renderer index to getTrackGroups and as the track type
         * to setTrackTypeDisabled.
         */
        private const val AUDIO_RENDERER_INDEX = 1
    }

    /**
     * index is a position in the list from getAudioTracks, which maps the same groups in the same
     * order. The override picks track 0 of that group, re-enables audio and keeps video capped at
     * standard definition.
     */
    fun selectAudioTrack(index: Int) {
        trackSelector.currentMappedTrackInfo?.getTrackGroups(AUDIO_RENDERER_INDEX)?.let { rendererTrackGroups ->
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(AUDIO_RENDERER_INDEX, false)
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

    fun getAudioTracks(): List<String> =
        trackSelector.currentMappedTrackInfo?.getTrackGroups(AUDIO_RENDERER_INDEX)?.toList()
            ?.mapIndexed { i, trackGroup -> transformAudioTrackName(i, trackGroup) } ?: emptyList()
}
