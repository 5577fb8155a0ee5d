/*
 * Snapshot of the VLC player: seven separate status booleans, which the type never forces to be
 * exclusive, plus a Long position, error, resize mode and audio-track visibility.
 */
package io.norvaza.tvsportplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode

data class SportVLCPlayerUIState(
    val playing: Boolean,
    val opening: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val stopped: Boolean,
    val currentPosition: Long,
    val error: PlayerError,
    val resizeMode: VLCResizeMode,
    val showAudioTracks: Boolean
)
