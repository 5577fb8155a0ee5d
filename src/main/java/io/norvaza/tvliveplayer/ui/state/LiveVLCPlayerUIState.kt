/*
 * Holds the live player state for the VLC variant. Beyond the other live UI state, it adds opening
 * and stopped flags, a current position, and whether a next or previous channel exists.
 */
package io.norvaza.tvliveplayer.ui.state

import io.norvaza.tvcoreplayer.utils.AudioTracksState
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode

/**
 * It takes VLCResizeMode instead of ResizeMode, so values of this type and LivePlayerUIState are
 * not interchangeable.
 */
data class LiveVLCPlayerUIState(
    val opening: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val stopped: Boolean,
    val currentPosition: Long,
    val error: PlayerError,
    val resizeMode: VLCResizeMode,
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val showAudioTracks: Boolean,
    val audioTracksState: AudioTracksState,
    val hasNextLiveTv: Boolean,
    val hasPreviousLiveTv: Boolean
)
