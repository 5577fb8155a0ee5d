/*
 * Wraps one ExoPlayer for live playback and turns its listener callbacks into a single
 * LivePlayerUIState held in a StateFlow, which the UI reads through playerFlow. The expected order
 * is setMediaItem, then prepare, which attaches the listener and starts loading; resume, pause and
 * stop then drive the player. When the player reaches READY, the subtitle and audio flags are
 * filled in from SubtitlesManager and AudioTrackManager, which also handle track selection.
 * Playback errors become PlayerError values, except falling behind the live window, which seeks
 * back to the live edge instead.
 */
package io.norvaza.tvliveplayer.manager

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import io.norvaza.tvcoreplayer.utils.AudioTracksState
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@LivePlayerScope
class LivePlayerManager @Inject constructor(
    private val subtitlesManager: SubtitlesManager,
    private val audioTrackManager: AudioTrackManager,
    val player: ExoPlayer
) {

    /**
     * Reads the ended flag from the flow, not from the player. STATE_ENDED sets it, and BUFFERING,
     * READY and any play-when-ready change clear it.
     */
    val isEnded
        get() = _playerFlow.value.ended

    /**
     * Read from the player.
     */
    val playWhenReady
        get() = player.playWhenReady

    private var liveController: MediaController? = null

    /**
     * The arguments follow LivePlayerUIState's constructor order. Subtitles start as TURN_OFF and
     * the audio tracks state starts as null with 0.
     */
    private val _playerFlow = MutableStateFlow(
        LivePlayerUIState(
            true,
            false,
            false,
            true,
            false,
            PlayerError.NO_ERROR,
            ResizeMode.DEFAULT,
            false,
            SubtitlesState.TURN_OFF,
            false,
            AudioTracksState(null, 0)
        )
    )
    val playerFlow: StateFlow<LivePlayerUIState> = _playerFlow
    /**
     * The default is a no-op, so cues that arrive before a listener is registered are dropped.
     * Only one callback is kept.
     */
    private var onSubtitles: (CueGroup) -> Unit = {}


    /**
     * This listener is attached only in prepare, so no state updates reach the flow before the
     * first prepare call.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // An error that is already set is kept, so an IDLE state after a failure does
                    // not hide it. Only prepare or a media item transition clears it.
                    if (_playerFlow.value.error != PlayerError.NO_ERROR) return
                    _playerFlow.update {
                        it.copy(
                            idle = true,
                            ready = playWhenReady,
                            error = PlayerError.NO_ERROR
                        )
                    }
                }

                // While buffering, ready mirrors playWhenReady instead of becoming false.
                Player.STATE_BUFFERING -> _playerFlow.update {
                    it.copy(
                        idle = false,
                        buffering = true,
                        ready = playWhenReady,
                        ended = false,
                    )
                }

                // Track info is read here because READY is when it is available. Audio tracks
                // count only when there are at least two, so a single track gives showAudioTracks
                // false.
                Player.STATE_READY -> _playerFlow.update {
                    it.copy(
                        idle = false,
                        ready = true,
                        buffering = false,
                        playWhenReady = playWhenReady,
                        ended = false,
                        hasSubtitles = getSubtitles().isNotEmpty(),
                        showAudioTracks = getAudioTracks().size > 1,
                    )
                }

                // This leaves the error field untouched. The ended flag stays true until
                // buffering, READY or a play/pause change clears it.
                Player.STATE_ENDED -> {
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = false,
                            ready = false,
                            playWhenReady = playWhenReady,
                            ended = true,
                        )
                    }
                }
            }

        }

        // Toggling play or pause clears buffering and ended even while the player is still
        // loading; the next playback state callback sets them again.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            _playerFlow.update {
                it.copy(
                    buffering = false,
                    ended = false,
                    playWhenReady = playWhenReady,
                )
            }
        }

        // Each mapped error changes only error and playWhenReady; the idle, ready and buffering
        // flags keep their last values.
        override fun onPlayerError(error: PlaybackException) {
            when (error.errorCode) {
                // Fell behind the live window: jump back to the live edge and restart playback
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    // Returns without setting any error, so falling behind the live window is
                    // never shown as a failure.
                    player.apply {
                        seekToDefaultPosition(currentMediaItemIndex)
                        prepare()
                        play()
                    }
                    return
                }

                // Both timeout codes map to the same UNCHECKED_NETWORK value.
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                PlaybackException.ERROR_CODE_TIMEOUT -> _playerFlow.update {
                    it.copy(
                        playWhenReady = playWhenReady,
                        error = PlayerError.UNCHECKED_NETWORK
                    )
                }

                PlaybackException.ERROR_CODE_REMOTE_ERROR -> _playerFlow.update {
                    it.copy(
                        playWhenReady = playWhenReady,
                        error = PlayerError.REMOTE
                    )
                }

                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> _playerFlow.update {
                    it.copy(
                        playWhenReady = playWhenReady,
                        error = PlayerError.NETWORK
                    )
                }
                else -> _playerFlow.update {
                    // Any error code not listed above is reported as SOURCE.
                    it.copy(
                        playWhenReady = playWhenReady,
                        error = PlayerError.SOURCE
                    )
                }
            }
        }

        // A new item clears the error and hides the audio-track option until the next READY state
        // works it out again.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            _playerFlow.update {
                it.copy(
                    playWhenReady = playWhenReady,
                    error = PlayerError.NO_ERROR,
                    showAudioTracks = false
                )
            }
        }

        override fun onCues(cueGroup: CueGroup) {
            onSubtitles.invoke(cueGroup)
        }
    }

    fun setPlayerUIState(state: LivePlayerUIState) {
        // tryEmit on a MutableStateFlow always succeeds and replaces the whole state. A value
        // equal to the current one does not notify collectors again.
        _playerFlow.tryEmit(state)
    }

    fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    fun addOnSubtitlesListener(action: (CueGroup) -> Unit) {
        this@LivePlayerManager.onSubtitles = action
    }

    fun prepare() {
        // The error is cleared first, so a retry after a failure starts without the old error
        // showing.
        setPlayerUIState(playerFlow.value.copy(error = PlayerError.NO_ERROR))
        // The listener is removed before it is added, so calling prepare more than once never
        // registers it twice.
        player.removeListener(playerListener)
        player.addListener(playerListener)
        player.prepare()
    }

    fun resume() {
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
        // When liveController is null the count falls back to 1, which removes only the item at
        // index 0, the one setMediaItem puts there.
        player.removeMediaItems(0, liveController?.mediaItemCount ?: 1)
    }

    fun disableSubtitles() {
        subtitlesManager.disableSubtitles()
    }

    fun enableSubtitles() {
        // This always selects text group 0; use SubtitlesManager directly to pick another group.
        subtitlesManager.enableSubtitles(DEFAULT_SUBTITLES)
    }

    fun getSubtitles() = subtitlesManager.getSubtitles()

    fun selectAudioTrack(index: Int) {
        audioTrackManager.selectAudioTrack(index)
    }

    fun getAudioTracks() = audioTrackManager.getAudioTracks()

    fun release() {
        // After release, the injected player cannot be prepared again, and this manager keeps no
        // other instance to use.
        player.release()
    }

    companion object {
        private const val DEFAULT_SUBTITLES = 0
    }
}
