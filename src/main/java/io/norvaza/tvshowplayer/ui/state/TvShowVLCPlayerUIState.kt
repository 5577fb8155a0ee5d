/*
 * Holds one immutable snapshot of the TV-show VLC player screen: playback flags, position, error,
 * resize and subtitle settings, whether neighbouring episodes exist, rating and current episode.
 */
package io.norvaza.tvshowplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode

/**
 * As a data class, copy() builds an updated state, and equals compares every field.
 */
data class TvShowVLCPlayerUIState(
    val playing : Boolean,
    val opening : Boolean,
    val buffering : Boolean,
    val ready : Boolean,
    val playWhenReady : Boolean,
    val ended : Boolean,
    val stopped : Boolean,
    val currentPosition : Long,
    val error : PlayerError,
    val resizeMode: VLCResizeMode,
    val hasSubtitles : Boolean,
    val subtitlesState : SubtitlesState,
    val hasNextEpisode : Boolean,
    val hasPreviousEpisode : Boolean,
    val showAudioTracks : Boolean,
    val currentRating : Int?,
    val currentEpisodeId : String?
)
