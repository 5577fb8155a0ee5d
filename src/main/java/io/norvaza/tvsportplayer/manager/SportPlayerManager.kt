/*
 * Wraps one ExoPlayer for sport playback and turns its callbacks into a single SportPlayerUIState,
 * held in a StateFlow that the UI observes. Control methods pass straight to the player. The
 * private listener, attached on each prepare, rewrites the state on playback-state,
 * play-when-ready and error events. Errors are mapped to PlayerError kinds and stay in the state
 * until the next prepare clears them. Audio track work goes to AudioTrackManager, and release ends
 * the player for good.
 */
package io.norvaza.tvsportplayer.manager

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import io.norvaza.tvcoreplayer.di.SportPlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@SportPlayerScope
class SportPlayerManager @Inject constructor(
    val player: ExoPlayer,
    private val audioTrackManager: AudioTrackManager,
) {
    /**
     * Starts from a fixed state with no error and the default resize mode.
     */
    private val _playerFlow = MutableStateFlow(
        SportPlayerUIState(true, false, false, true, false, PlayerError.NO_ERROR, ResizeMode.DEFAULT, false),
    )

    val playerFlow: StateFlow<SportPlayerUIState> = _playerFlow.asStateFlow()

    val playWhenReady: Boolean
        get() = player.playWhenReady

    /**
     * Read from the flow, not the player, so it follows the listener's rule for ended.
     */
    val isEnded: Boolean
        get() = _playerFlow.value.ended

    val currentProgress: Long
        get() = player.currentPosition

    /**
     * Holds the player's playWhenReady as it was at the last stop call; it is true before any
     * stop.
     */
    private var playWhenReadyStateBeforeStop: Boolean = true

    fun setPlayerUIState(state: SportPlayerUIState) {
        // On a MutableStateFlow, tryEmit always succeeds and replaces the whole state, so callers
        // should copy from playerFlow's value to keep the other fields.
        _playerFlow.tryEmit(state)
    }

    fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    fun prepare() {
        // Clears any earlier error first, so the listener's STATE_IDLE branch can update the state
        // again.
        setPlayerUIState(_playerFlow.value.copy(error = PlayerError.NO_ERROR))
        // Removing before adding keeps exactly one listener registered when prepare runs more than
        // once, as replay does.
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

    fun replay() {
        // Seeks to the start, then prepares, which restarts a player left idle by stop or an
        // error, and only then plays.
        seekTo(0L)
        prepare()
        resume()
    }

    fun stop() {
        playWhenReadyStateBeforeStop = playWhenReady
        player.stop()
    }

    fun forward(millis: Long) {
        // The offset is added to the current position with no bounds check in this class; rewind
        // subtracts it the same way.
        player.seekTo(player.currentPosition + millis)
    }

    fun rewind(millis: Long) {
        player.seekTo(player.currentPosition - millis)
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun selectAudioTrack(index: Int) {
        audioTrackManager.selectAudioTrack(index)
    }

    fun getAudioTracks(): List<String> = audioTrackManager.getAudioTracks()

    fun release() {
        player.release()
    }

    /**
     * Each callback rebuilds the state with update and copy, changing only the fields it names.
     */
    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // ready mirrors the intent to play, not actual output.
                Player.STATE_BUFFERING -> {
                    // Ended is cleared so the state never shows buffering and ended together.
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = true,
                            ready = playWhenReady,
                            ended = false,
                        )
                    }
                }

                Player.STATE_ENDED -> {
                    // Ended is set only when the player knows a duration. For a stream whose
                    // duration is C.TIME_UNSET, reaching STATE_ENDED leaves ended false.
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = false,
                            ready = false,
                            playWhenReady = playWhenReady,
                            ended = player.duration != C.TIME_UNSET,
                        )
                    }
                }

                Player.STATE_READY -> {
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = false,
                            ready = true,
                            playWhenReady = playWhenReady,
                            ended = false,
                        )
                    }
                }

                Player.STATE_IDLE -> {
                    // An idle state caused by an error keeps the reported error
                    if (_playerFlow.value.error == PlayerError.NO_ERROR) {
                        // Only idle, ready and error change here, so buffering and ended keep
                        // their earlier values.
                        _playerFlow.update {
                            it.copy(
                                idle = true,
                                ready = playWhenReady,
                                error = PlayerError.NO_ERROR,
                            )
                        }
                    }
                }
            }
        }

        // The playWhenReady parameter shadows the manager's property here. Any play or pause also
        // clears buffering and ended.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            _playerFlow.update {
                it.copy(
                    buffering = false,
                    playWhenReady = playWhenReady,
                    ended = false,
                )
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Remote errors map to REMOTE, both timeouts to UNCHECKED_NETWORK, a failed connection
            // to NETWORK, and anything else to SOURCE. A stored error blocks the STATE_IDLE update
            // that follows it.
            when (error.errorCode) {
                PlaybackException.ERROR_CODE_REMOTE_ERROR -> {
                    // Here playWhenReady is the manager's property, the player's current value.
                    _playerFlow.update {
                        it.copy(
                            playWhenReady = playWhenReady,
                            error = PlayerError.REMOTE,
                        )
                    }
                }
                PlaybackException.ERROR_CODE_TIMEOUT,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                -> {
                    _playerFlow.update {
                        it.copy(
                            playWhenReady = playWhenReady,
                            error = PlayerError.UNCHECKED_NETWORK,
                        )
                    }
                }
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                    _playerFlow.update {
                        it.copy(
                            playWhenReady = playWhenReady,
                            error = PlayerError.NETWORK,
                        )
                    }
                }
                else -> {
                    _playerFlow.update {
                        it.copy(
                            playWhenReady = playWhenReady,
                            error = PlayerError.SOURCE,
                        )
                    }
                }
            }
        }
    }
}
