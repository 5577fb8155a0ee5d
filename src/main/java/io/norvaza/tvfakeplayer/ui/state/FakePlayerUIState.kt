/*
 * Immutable player-state snapshot: separate idle, buffering, ready and ended flags plus
 * playWhenReady, the current error, resize mode, whether subtitles exist and their state, and
 * whether audio tracks show.
 */
package io.norvaza.tvfakeplayer.ui.state

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState

data class FakePlayerUIState(
    val idle: Boolean,
    val buffering: Boolean,
    val ready: Boolean,
    val playWhenReady: Boolean,
    val ended: Boolean,
    val error: PlayerError,
    val resizeMode: ResizeMode,
    val hasSubtitles: Boolean,
    val subtitlesState: SubtitlesState,
    val showAudioTracks: Boolean
)
