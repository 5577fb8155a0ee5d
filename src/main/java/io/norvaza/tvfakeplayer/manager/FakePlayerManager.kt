/*
 * Wraps an ExoPlayer and mirrors its callbacks into a StateFlow of FakePlayerUIState that a screen
 * observes. Subtitle and audio choices are delegated to the two track managers. The listener is
 * attached only in prepare, so state updates start after the first prepare call. Errors are stored
 * in the state and stay until prepare, resumeAfterError or a media item transition clears them,
 * and idle callbacks do not overwrite them.
 */
package io.norvaza.tvfakeplayer.manager

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import io.norvaza.tvcoreplayer.di.FakePlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@FakePlayerScope
class FakePlayerManager @Inject constructor(
    private val subtitlesManager: SubtitlesManager,
    private val audioTrackManager: AudioTrackManager,

    val player: ExoPlayer
) {
    /**
     * Starts idle with playWhenReady true; the unnamed last argument (showAudioTracks) is passed
     * by position as false.
     */
    private val _playerFlow = MutableStateFlow(
        FakePlayerUIState(
            idle = true,
            buffering = false,
            ready = false,
            playWhenReady = true,
            ended = false,
            error = PlayerError.NO_ERROR,
            resizeMode = ResizeMode.DEFAULT,
            hasSubtitles = false,
            subtitlesState = SubtitlesState.TURN_OFF,
            false
        )
    )
    val playerFlow = _playerFlow.asStateFlow()

    /**
     * Reads the live player value. Every copy below that assigns playWhenReady = playWhenReady
     * records the player's current flag, except in onPlayWhenReadyChanged, where the parameter
     * shadows this property.
     */
    val playWhenReady get() = player.playWhenReady

    /**
     * Holds a single cue callback. A later addOnSubtitlesListener call replaces the earlier one,
     * and until one is set, cues are dropped.
     */
    private var onSubtitles: ((CueGroup) -> Unit) = {}

    /**
     * Puts the state back to idle with no error before re-preparing, so the screen leaves its
     * error UI. The listener is not attached here, so prepare must have run once for later updates
     * to arrive.
     */
    fun resumeAfterError() {
        _playerFlow.update {
            it.copy(
                idle = true,
                buffering = false,
                ready = false,
                playWhenReady = playWhenReady,
                ended = false,
                error = PlayerError.NO_ERROR
            )
        }
        player.prepare()
    }

    var playerUIState: FakePlayerUIState
        get() = _playerFlow.value
        set(state) {
            // On a MutableStateFlow, tryEmit always succeeds and sets the value, and a state equal
            // to the current one is not delivered again to collectors.
            _playerFlow.tryEmit(state)
        }

    /**
     * C.TIME_UNSET starts the item at index from its default position.
     */
    fun setMediaItems(mediaItems: List<MediaItem>, index: Int) =
        player.setMediaItems(mediaItems, index, C.TIME_UNSET)

    fun addOnSubtitlesListener(action: (CueGroup) -> Unit) {
        onSubtitles = action
    }

    fun prepare() {
        // Clears any stored error first, so a retry does not keep showing the old failure.
        playerUIState = playerFlow.value.copy(error = PlayerError.NO_ERROR)

        // Removing before adding keeps a single registration even when prepare is called
        // repeatedly.
        player.removeListener(playerListener)
        player.addListener(playerListener)
        player.prepare()
    }

    fun resume() = player.play()
    fun pause() = player.pause()

    fun handleMediaPlayPauseButton() {
        player.playWhenReady = !player.playWhenReady
    }

    fun stop() {
        // Stopping alone keeps the playlist. Removing every item leaves an empty player that,
        // unlike after release, can still be given new items.
        player.stop()
        player.removeMediaItems(0, player.mediaItemCount)
    }

    fun disableSubtitles() = subtitlesManager.disableSubtitles()
    fun enableSubtitles(index: Int) = subtitlesManager.enableSubtitles(index)
    val subtitles get() = subtitlesManager.getSubtitles()

    fun selectAudioTrack(index: Int) = audioTrackManager.selectAudioTrack(index)
    val audioTracks get() = audioTrackManager.getAudioTracks()

    fun release() = player.release()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // ready copies playWhenReady, so buffering while set to play gives buffering =
                // true and ready = true, and the screen's priority order then shows buffering.
                Player.STATE_BUFFERING -> {
                    _playerFlow.update {
                        it.copy(
                            idle = false,
                            buffering = true,
                            ready = playWhenReady,
                            ended = false
                        )
                    }
                }
                Player.STATE_READY -> _playerFlow.update {
                    it.copy(
                        ready = true,
                        buffering = false,
                        playWhenReady = playWhenReady,
                        ended = false,
                        idle = false
                    )
                }
                Player.STATE_ENDED -> _playerFlow.update {
                    it.copy(
                        ended = true,
                        buffering = false,
                        playWhenReady = playWhenReady,
                        ready = false,
                        idle = false
                    )
                }
                Player.STATE_IDLE -> {
                    // ExoPlayer goes idle after an error, and skipping the update while an error
                    // is stored keeps that error visible. Otherwise only idle, error and ready
                    // change, so buffering or ended values from before remain.
                    if (_playerFlow.value.error == PlayerError.NO_ERROR) {
                        _playerFlow.update {
                            it.copy(
                                idle = true,
                                error = PlayerError.NO_ERROR,
                                ready = playWhenReady
                            )
                        }
                    }
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Here playWhenReady is the callback parameter, not the property. Any play or pause
            // change clears buffering and ended, for example when play is pressed on an ended
            // item.
            _playerFlow.update {
                it.copy(buffering = false, playWhenReady = playWhenReady, ended = false)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Error codes map to PlayerError values. Behind-live-window is recovered in place and
            // records no error, and any unlisted code becomes SOURCE.
            when (error.errorCode) {
                // Jump back to the live edge and keep playing
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    player.seekToDefaultPosition(player.currentMediaItemIndex)
                    player.playWhenReady = true
                    player.prepare()
                }
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> _playerFlow.update {
                    it.copy(
                        error = PlayerError.NETWORK, playWhenReady = playWhenReady
                    )
                }
                PlaybackException.ERROR_CODE_REMOTE_ERROR -> _playerFlow.update {
                    it.copy(
                        error = PlayerError.REMOTE, playWhenReady = playWhenReady
                    )
                }
                // Connection timeouts and generic timeouts share UNCHECKED_NETWORK, which is kept
                // apart from the connection failure mapped to NETWORK.
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                PlaybackException.ERROR_CODE_TIMEOUT -> _playerFlow.update {
                    it.copy(
                        error = PlayerError.UNCHECKED_NETWORK, playWhenReady = playWhenReady
                    )
                }
                else -> _playerFlow.update {
                    it.copy(
                        error = PlayerError.SOURCE, playWhenReady = playWhenReady
                    )
                }
            }
        }

        // A new item starts clean: any earlier error is cleared.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            _playerFlow.update {
                it.copy(
                    playWhenReady = playWhenReady,
                    error = PlayerError.NO_ERROR
                )
            }
        }

        // Forwards every cue group to the callback set by addOnSubtitlesListener.
        override fun onCues(cueGroup: CueGroup) = onSubtitles(cueGroup)
    }
}
