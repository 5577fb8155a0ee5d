/*
 * Snapshot of the player: five separate status booleans, which the type does not keep exclusive,
 * plus error, resize mode and audio-track visibility.
 */
package io.norvaza.tvsportplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode

data class SportPlayerUIState(
    val idle: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val error: PlayerError,
    val resizeMode: ResizeMode,
    val showAudioTracks: Boolean
)
