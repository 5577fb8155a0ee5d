/*
 * Holds one snapshot of player state that uses VLCResizeMode, with separate opening, buffering,
 * ready, playing, ended and stopped flags plus position, error, subtitles, audio tracks and
 * rating.
 */
package io.norvaza.tvmovieplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode

/**
 * Unlike MoviePlayerUIState, it carries currentPosition as a Long, has no defaults and allows null
 * only for currentRating.
 */
data class MovieVLCPlayerUIState(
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
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val showAudioTracks: Boolean,
    val currentRating: Int?,
)
