/*
 * Pairs the current audio track string, which may be null, with its index.
 */
package io.norvaza.tvcoreplayer.utils

data class AudioTracksState(
    val currentAudioTrack: String?,
    val currentAudioTrackIndex: Int
)
