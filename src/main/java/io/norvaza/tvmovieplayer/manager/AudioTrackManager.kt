/*
 * Lists and switches audio tracks on the shared track selector that the ExoPlayer uses. Both
 * members read the selector's current mapped track info. When that info is null, the list is empty
 * and selection does nothing.
 */
package io.norvaza.tvmovieplayer.manager

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformAudioTrackName
import io.norvaza.tvcoreplayer.di.MoviePlayerScope

import javax.inject.Inject

@MoviePlayerScope
class AudioTrackManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector,
) {

    /**
     * The index is a position in audioTracks. The override picks track 0 of that group, re-enables
     * audio and reapplies the SD cap. An index outside the groups throws.
     */
    fun selectAudioTrack(index: Int) {
        trackSelector.currentMappedTrackInfo?.let { info ->
            info.getTrackGroups(AUDIO_RENDERER_INDEX)?.let { groups ->
                trackSelector.parameters = trackSelector
                    .buildUponParameters()
                    .setTrackTypeDisabled(AUDIO_RENDERER_INDEX, false)
                    .setOverrideForType(TrackSelectionOverride(groups[index], 0))
                    .setMaxVideoSizeSd()
                    .build()
            }
        }
    }

    /**
     * Each name is built from its group and index, so positions line up with selectAudioTrack.
     */
    val audioTracks: List<String> get() {
        trackSelector.currentMappedTrackInfo?.let { info ->
            info.getTrackGroups(AUDIO_RENDERER_INDEX)?.toList()?.let { list ->
                return list.mapIndexed { index, group -> transformAudioTrackName(index, group) }
            }
        }
        return emptyList()
    }

    companion object {

        private const val AUDIO_RENDERER_INDEX = C.TRACK_TYPE_AUDIO
    }
}
