/*
 * Lists and switches ExoPlayer audio tracks through the shared track selector.
 */
package io.norvaza.tvliveplayer.manager

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformAudioTrackName
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import javax.inject.Inject

@LivePlayerScope
class AudioTrackManager @Inject constructor(private val trackSelector: DefaultTrackSelector) {

    companion object {
        /**
         * The same value is used as the renderer index for getTrackGroups and as the track type
         * for setTrackTypeDisabled.
         */
        private const val AUDIO_RENDERER_INDEX = 1
    }

    fun selectAudioTrack(index: Int) {
        // Returns silently until tracks have been mapped.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val trackGroups = mappedTrackInfo.getTrackGroups(AUDIO_RENDERER_INDEX) ?: return
        // The index must fall inside trackGroups and matches the order getAudioTracks returns. The
        // override picks the first track of that group.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(AUDIO_RENDERER_INDEX, false)
                .setOverrideForType(TrackSelectionOverride(trackGroups[index], 0)).setMaxVideoSizeSd().build()
        )
    }

    /**
     * Returns an empty list before tracks are mapped.
     */
    fun getAudioTracks() = trackSelector.currentMappedTrackInfo?.getTrackGroups(AUDIO_RENDERER_INDEX)?.toList()?.mapIndexed { i, trackGroup ->
        transformAudioTrackName(i, trackGroup)
    }.orEmpty()
}
