/*
 * Holds one snapshot of player state: stop, loading, play and end flags, the error, resize mode,
 * subtitle and audio-track options and a rating.
 */
package io.norvaza.tvmovieplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState

/**
 * No field has a default, so every value must be given at construction; only userRating may be
 * null.
 */
data class MoviePlayerUIState(
    val isStopped: Boolean,
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val error: PlayerError,
    val resizeMode: ResizeMode,
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val showAudioTracks: Boolean,
    val userRating: Int?,
)
