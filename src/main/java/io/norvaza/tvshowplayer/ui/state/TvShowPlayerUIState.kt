/*
 * Snapshot of playback status flags, the current error, resize mode, subtitle availability and
 * state, next and previous episode availability, audio-track visibility and an optional rating;
 * all fields are vals, so each update needs a new instance, for example via copy.
 */
package io.norvaza.tvshowplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState

data class TvShowPlayerUIState(
    val idle: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val error: PlayerError,
    val resizeMode: ResizeMode,
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val hasNextEpisode: Boolean,
    val hasPreviousEpisode: Boolean,
    val showAudioTracks: Boolean,
    val currentRating: Int?
)
