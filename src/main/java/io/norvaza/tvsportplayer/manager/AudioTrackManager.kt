/*
 * Lists and switches the audio tracks of the current media through the shared
 * DefaultTrackSelector, reading the audio track groups from its mapped track info. Both methods do
 * nothing, or return an empty list, while the selector has no mapped track info yet.
 */
package io.norvaza.tvsportplayer.manager

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import io.norvaza.core.utils.toList
import io.norvaza.core.utils.transformAudioTrackName
import io.norvaza.tvcoreplayer.di.SportPlayerScope

import javax.inject.Inject

@SportPlayerScope
class AudioTrackManager @Inject constructor(
    private val trackSelector: DefaultTrackSelector,
) {
    /**
     * Selects the first track of the group at index, re-enables audio and caps video at SD. The
     * index counts the groups in the same order that getAudioTracks names them.
     */
    fun selectAudioTrack(index: Int) {
        trackSelector.currentMappedTrackInfo?.getTrackGroups(AUDIO_RENDERER_INDEX)?.also {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setTrackTypeDisabled(AUDIO_RENDERER_INDEX, false)
                    .setOverrideForType(TrackSelectionOverride(it[index], 0))
                    .setMaxVideoSizeSd()
                    .build(),
            )
        }
    }

    /**
     * Gives one name per audio track group, built from the group's position and the group itself.
     */
    fun getAudioTracks(): List<String> = trackSelector.currentMappedTrackInfo?.getTrackGroups(AUDIO_RENDERER_INDEX)
        ?.toList()
        ?.mapIndexed { index, trackGroup -> transformAudioTrackName(index, trackGroup) }
        ?: emptyList()

    companion object {
        private const val AUDIO_RENDERER_INDEX = 1
    }
}
