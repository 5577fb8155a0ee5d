/*
 * Holds one immutable snapshot of the live player's playback, error, resize, subtitle and
 * audio-track state; as a data class it compares by value and is updated through copy().
 */
package io.norvaza.tvliveplayer.ui.state

import io.norvaza.tvcoreplayer.utils.AudioTracksState
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState

/**
 * Idle, buffering, ready and ended are independent flags, so nothing in this type stops several
 * being true at once.
 */
data class LivePlayerUIState(
    val idle: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val error: PlayerError,
    val resizeMode: ResizeMode,
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val showAudioTracks: Boolean,
    val audioTrackState: AudioTracksState
)
