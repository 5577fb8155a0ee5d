/*
 * Wraps the injected ExoPlayer for the TV show screen, turning its callbacks into an immutable
 * TvShowPlayerUIState held in a StateFlow and forwarding subtitle and audio choices to the two
 * track managers. Each listener callback copies the latest state and changes only the fields it
 * owns, while setPlayerUIState replaces the whole value from outside. The listener is attached in
 * prepare, so no state updates arrive before the first prepare call. An error recorded by
 * onPlayerError blocks idle updates until prepare clears it.
 */
package io.norvaza.tvshowplayer.manager

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@TvShowPlayerScope
internal class TvShowPlayerManager @Inject constructor(
    val player: ExoPlayer,
    private val subtitlesManager: SubtitlesManager,
    private val audioTrackManager: AudioTrackManager
) {

    /**
     * Starts idle, with playWhenReady true and subtitles off, before the player reports any state.
     */
    private val _playerFlow = MutableStateFlow(
        TvShowPlayerUIState(
            idle = true,
            buffering = false,
            ready = false,
            playWhenReady = true,
            ended = false,
            error = PlayerError.NO_ERROR,
            resizeMode = ResizeMode.DEFAULT,
            hasSubtitles = false,
            subtitlesState = SubtitlesState.TURN_OFF,
            hasNextEpisode = false,
            hasPreviousEpisode = false,
            showAudioTracks = false,
            currentRating = null,
        )
    )
    val playerFlow: StateFlow<TvShowPlayerUIState> = _playerFlow.asStateFlow()

    private var playWhenReadyStateBeforeStop = true

    val playWhenReady get() = player.playWhenReady

    /**
     * Read from the UI state rather than the player, so it reflects the duration check made on
     * STATE_ENDED.
     */
    val isEnded get() = _playerFlow.value.ended

    val currentProgress get() = player.currentPosition

    /**
     * Replaces the entire state; tryEmit on a MutableStateFlow always succeeds, and later listener
     * callbacks build on this value.
     */
    fun setPlayerUIState(state: TvShowPlayerUIState) {
        _playerFlow.tryEmit(state)
    }

    fun setMediaItem(mediaItem: MediaItem) = player.setMediaItem(mediaItem)

    /**
     * The error is reset before preparing because the STATE_IDLE branch ignores transitions while
     * an error is set.
     */
    fun prepare() {
        playerFlow.value.copy(
            error = PlayerError.NO_ERROR,
        ).also { state ->
            setPlayerUIState(state)
        }

        player.apply {
            // Removing first keeps a single registration when prepare is called again, as replay
            // does, so callbacks are not delivered twice.
            removeListener(playerListener)
            addListener(playerListener)
            prepare()
        }
    }

    fun resume() = player.play()

    fun pause() = player.pause()

    /**
     * Seeks to the start and re-prepares, which also clears a recorded error, then starts
     * playback.
     */
    fun replay() {
        seekTo(0L)
        prepare()
        resume()
    }

    fun stop() {
        playWhenReadyStateBeforeStop = player.playWhenReady
        player.stop()
    }

    /**
     * There is no bounds check here: forward(10_000) at 5_000 ms requests 15_000 ms, and rewind
     * can request a negative position.
     */
    fun forward(millis: Long) = player.seekTo(player.currentPosition + millis)

    fun rewind(millis: Long) = player.seekTo(player.currentPosition - millis)

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    fun disableSubtitles() = subtitlesManager.disableSubtitles()

    fun enableSubtitles(index: Int) = subtitlesManager.enableSubtitles(index)

    fun getSubtitles() = subtitlesManager.getSubtitles()

    fun selectAudioTrack(index: Int) = audioTrackManager.selectAudioTrack(index)

    fun getAudioTracks() = audioTrackManager.getAudioTracks()

    fun release() {
        player.release()
    }

    /**
     * Inside this object, playWhenReady means the manager's property that reads the player, except
     * in onPlayWhenReadyChanged, where the parameter shadows it.
     */
    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // While an error is set the state is left unchanged, so the error survives the
                // idle transition the player makes after failing.
                Player.STATE_IDLE ->
                    if (_playerFlow.value.error == PlayerError.NO_ERROR) {
                        _playerFlow.update {
                            it.copy(
                                idle = true,
                                ready = playWhenReady,
                                error = PlayerError.NO_ERROR,
                            )
                        }
                    }
                Player.STATE_BUFFERING ->
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = true,
                            ready = playWhenReady,
                            ended = false,
                        )
                    }
                Player.STATE_READY ->
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = false,
                            ready = true,
                            playWhenReady = playWhenReady,
                            ended = false,
                        )
                    }
                Player.STATE_ENDED ->
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = false,
                            ready = false,
                            playWhenReady = playWhenReady,
                            // Only counts as ended when the media has a known duration
                            ended = player.duration != C.TIME_UNSET,
                        )
                    }
            }
        }

        // Any play or pause request clears buffering and ended, so pressing play after the end
        // hides the ended state.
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
            // Maps error codes to UI errors: remote to REMOTE, both timeout codes to
            // UNCHECKED_NETWORK, connection failure to NETWORK, and every other code to SOURCE.
            when(error.errorCode) {
                PlaybackException.ERROR_CODE_REMOTE_ERROR -> {
                    _playerFlow.update {
                        it.copy(
                            playWhenReady = playWhenReady,
                            error = PlayerError.REMOTE,
                        )
                    }
                }
                PlaybackException.ERROR_CODE_TIMEOUT,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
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
