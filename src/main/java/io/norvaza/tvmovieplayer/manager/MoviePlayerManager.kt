/*
 * Mirrors an ExoPlayer's playback state and errors into a StateFlow of MoviePlayerUIState, and
 * forwards playback, seek, subtitle and audio commands to the player and its helper managers. A
 * single Player.Listener turns each playback state, play/pause change and error into a copy of the
 * current state. The listener is attached in prepare, so flow updates start only once prepare has
 * run. A typical order is setMediaItem, then prepare, then resume; replay repeats prepare after an
 * end or a stop.
 */
package io.norvaza.tvmovieplayer.manager

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.norvaza.tvcoreplayer.di.MoviePlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@MoviePlayerScope
class MoviePlayerManager @Inject constructor(
    val player: ExoPlayer,
    private val subtitlesManager: SubtitlesManager,
    private val audioTrackManager: AudioTrackManager
) {
    /**
     * Starts with no error, the default resize mode and subtitles turned off, before the listener
     * reports anything.
     */
    private val _playerFlow = MutableStateFlow(
        MoviePlayerUIState(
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
            null
        )
    )
    val playerFlow: StateFlow<MoviePlayerUIState> = _playerFlow.asStateFlow()
    /**
     * Holds the player's playWhenReady as it was at the moment stop() was called.
     */
    private var playWhenReadyStateBeforeStop = true
    /**
     * Inside this object, a bare playWhenReady means the outer property that reads
     * player.playWhenReady, except in onPlayWhenReadyChanged, where its parameter shadows it.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // isPlaying here copies the player's playWhenReady flag, so it can be true while
                // the player is idle.
                Player.STATE_IDLE -> {
                    // An existing error is kept until the next prepare
                    if (_playerFlow.value.error == PlayerError.NO_ERROR) {
                        _playerFlow.update {
                            it.copy(
                                isStopped = true,
                                isPlaying = playWhenReady,
                                error = PlayerError.NO_ERROR
                            )
                        }
                    }
                }

                Player.STATE_BUFFERING -> {
                    _playerFlow.update {
                        it.copy(
                            isStopped = false,
                            isLoading = true,
                            isPlaying = playWhenReady,
                            ended = false
                        )
                    }
                }

                // isPlaying is set true on every ready state, even when paused; the playWhenReady
                // field carries whether playback will actually advance.
                Player.STATE_READY -> {
                    _playerFlow.update {
                        it.copy(
                            isStopped = false,
                            isLoading = false,
                            isPlaying = true,
                            playWhenReady = playWhenReady,
                            ended = false
                        )
                    }
                }

                // ended is set only when the duration is known, so media ending with duration
                // C.TIME_UNSET leaves ended false.
                Player.STATE_ENDED -> {
                    _playerFlow.update {
                        it.copy(
                            isStopped = false,
                            isLoading = false,
                            isPlaying = false,
                            playWhenReady = playWhenReady,
                            ended = player.duration != C.TIME_UNSET
                        )
                    }
                }
            }
        }

        // A play or pause request also clears the loading and ended flags, so a resume after the
        // end hides the ended state at once.
        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: @Player.PlayWhenReadyChangeReason Int
        ) {
            _playerFlow.update {
                it.copy(
                    isLoading = false,
                    playWhenReady = playWhenReady,
                    ended = false
                )
            }
        }

        // The mapped error stays in the state until prepare clears it, and the STATE_IDLE branch
        // above leaves it untouched.
        override fun onPlayerError(error: PlaybackException) {
            when (error.errorCode) {
                PlaybackException.ERROR_CODE_REMOTE_ERROR -> {
                    // Remote Error
                    _playerFlow.update {
                        it.copy(
                            error = PlayerError.REMOTE,
                            playWhenReady = playWhenReady
                        )
                    }
                }

                // Both kinds of timeout are reported as the same UNCHECKED_NETWORK error.
                PlaybackException.ERROR_CODE_TIMEOUT, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                    _playerFlow.update {
                        it.copy(
                            error = PlayerError.UNCHECKED_NETWORK,
                            playWhenReady = playWhenReady
                        )
                    }
                }

                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                    _playerFlow.update {
                        it.copy(
                            error = PlayerError.NETWORK,
                            playWhenReady = playWhenReady
                        )
                    }
                }

                else -> {
                    _playerFlow.update {
                        it.copy(
                            error = PlayerError.SOURCE,
                            playWhenReady = playWhenReady
                        )
                    }
                }
            }
        }
    }

    val playWhenReady: Boolean
        get() = player.playWhenReady
    /**
     * Reads the flow's last value rather than asking the player.
     */
    val isEnded: Boolean
        get() = _playerFlow.value.ended
    val currentProgress get() = player.currentPosition
    fun setPlayerUIState(state: MoviePlayerUIState) {
        // tryEmit on a MutableStateFlow always succeeds and replaces the whole state, unlike the
        // listener's update calls, which copy the current one.
        _playerFlow.tryEmit(state)
    }

    fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    fun prepare() {
        // The error is cleared before preparing, so the STATE_IDLE branch can update the state
        // again.
        setPlayerUIState(
            playerFlow.value.copy(
                error = PlayerError.NO_ERROR,
            )
        )
        // Removing the listener before adding it keeps it registered once when prepare runs
        // repeatedly, as replay does.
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

    /**
     * Seeks to the start, prepares again in case the player was stopped, ended or failed, then
     * requests playback.
     */
    fun replay() {
        seekTo(0)
        prepare()
        resume()
    }

    fun stop() {
        playWhenReadyStateBeforeStop = playWhenReady
        player.stop()
    }

    /**
     * Offsets from the current position, e.g. at 30000 ms, forward(10000) seeks to 40000 ms.
     */
    fun forward(millis: Long) {
        player.seekTo(player.currentPosition + millis)
    }

    /**
     * No bound is applied here: at 5000 ms, rewind(10000) passes -5000 to the player.
     */
    fun rewind(millis: Long) {
        player.seekTo(player.currentPosition - millis)
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun disableSubtitles() {
        subtitlesManager.disableSubtitles()
    }

    fun enableSubtitles(index: Int) {
        subtitlesManager.enableSubtitles(index)
    }

    val subtitles: List<Pair<String, String>> get() {
        return subtitlesManager.getSubtitles()
    }

    fun selectAudioTrack(index: Int) {
        audioTrackManager.selectAudioTrack(index)
    }

    val audioTracks: List<String> get() {
        return audioTrackManager.audioTracks
    }

    /**
     * A released ExoPlayer cannot be used again, so no other method of this manager should be
     * called afterwards.
     */
    fun release() {
        player.release()
    }
}
