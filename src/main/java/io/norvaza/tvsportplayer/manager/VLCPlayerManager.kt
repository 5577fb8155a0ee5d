/*
 * Wraps a LibVLC MediaPlayer for sport event playback, turning VLC events into an immutable UI
 * state flow and media session playback states while handling audio focus. Commands come from UI
 * callers, the media session callback and audio focus changes, and go through resume, pause, stop
 * and seek helpers that mostly act only while the player is not released. VLC events go to
 * playerListener, which copies the current state with new flags. playUrl must run first because it
 * installs that listener and stores the start offset applied on Opening. release tears down the
 * session, the player and the shared LibVLC, after which the guarded calls do nothing.
 */
package io.norvaza.tvsportplayer.manager

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.SurfaceView

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import io.norvaza.core.utils.limitedBy
import io.norvaza.core.utils.orZero
import io.norvaza.tvcoreplayer.di.SportPlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvcoreplayer.utils.getMediaSession
import io.norvaza.tvcoreplayer.utils.getStateBuilder
import io.norvaza.tvsportplayer.R
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.ILibVLC

import timber.log.Timber

@SportPlayerScope
class VLCPlayerManager @Inject constructor(
    context: Context,
    private val libVLC: LibVLC,
) {

    /**
     * Start offset in milliseconds stored by playUrl or replayFromPosition and used once on the
     * next Opening event.
     */
    private var startPosition: Long = 0

    /**
     * Created on first access, so the native player exists only once some method touches it.
     */
    private val vlcPlayer: MediaPlayer by lazy {
        MediaPlayer(libVLC as ILibVLC)
    }

    /**
     * Step used by media session fast-forward and rewind, added to or subtracted from the
     * millisecond position.
     */
    private val seekDistance = context.resources.getInteger(R.integer.sportevent_seek_distance).toLong()

    /**
     * Null when the service is unavailable; focus requests then return 0, which never equals
     * AUDIOFOCUS_REQUEST_GRANTED, so resume never starts playback.
     */
    private val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * Transport controls map onto this manager's methods; fast-forward and rewind are ignored once
     * the state is marked ended.
     */
    private val mediaSession: MediaSessionCompat = getMediaSession(
        context,
        object : MediaSessionCompat.Callback() {
            override fun onPlay() {
                resume()
            }

            override fun onPause() {
                pause()
            }

            override fun onStop() {
                stop()
            }

            override fun onFastForward() {
                if (!isEnded()) forward(seekDistance)
            }

            override fun onRewind() {
                if (!isEnded()) rewind(seekDistance)
            }
        },
    )

    /**
     * A permanent loss goes through pause, which also abandons focus. Transient losses pause the
     * player directly and keep the focus request registered, so a later GAIN can resume.
     */
    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN ->
                    resume()

                AudioManager.AUDIOFOCUS_LOSS ->
                    pause()

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
                ->
                    if (!vlcPlayer.isReleased) vlcPlayer.pause()
            }
        }

    private val audioAttributes =
        AudioAttributesCompat
            .Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
            .build()

    /**
     * With willPauseWhenDucked set, a duck is delivered to the listener as a transient loss, which
     * pauses playback instead of lowering the volume.
     */
    private val audioFocusRequest = AudioFocusRequestCompat
        .Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(audioAttributes)
        .setOnAudioFocusChangeListener(audioFocusChangeListener)
        .setWillPauseWhenDucked(true)
        .build()

    /**
     * Initial values are positional, so their meaning follows the constructor order of
     * SportVLCPlayerUIState.
     */
    private val _playerFlow = MutableStateFlow(
        SportVLCPlayerUIState(
            false,
            true,
            false,
            false,
            true,
            false,
            false,
            0L,
            PlayerError.NO_ERROR,
            VLCResizeMode.DEFAULT,
            false,
        ),
    )
    val playerFlow: StateFlow<SportVLCPlayerUIState> = _playerFlow.asStateFlow()

    fun isEnded() = _playerFlow.value.ended

    /**
     * Returns 0 when the player is released or has no media; the Media object is released right
     * after its duration is read.
     */
    fun getDuration(): Long = if (vlcPlayer.isReleased) 0 else vlcPlayer.media?.let { media -> media.duration.also { media.release() } }.orZero()

    fun getPlayWhenReady() = _playerFlow.value.playWhenReady

    /**
     * Replaces the whole state; tryEmit on a MutableStateFlow does not suspend, and collectors see
     * only the latest value.
     */
    fun setVLCPlayerUIState(state: SportVLCPlayerUIState) {
        _playerFlow.tryEmit(state)
    }

    private val playerListener =
        MediaPlayer.EventListener { event ->
            when (event.type) {
                MediaPlayer.Event.Opening -> {
                    // Applies the stored offset, then clears it so a later open of the same player
                    // starts from 0 rather than seeking again.
                    seekTo(startPosition)
                    startPosition = 0
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Opening + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = true,
                            buffering = false,
                            ready = false,
                            ended = false,
                            stopped = false,
                            error = PlayerError.NO_ERROR,
                        ),
                    )
                }

                // VLC reports a percentage, for example 42f gives buffering true and ready false,
                // and 100f gives buffering false and ready true.
                MediaPlayer.Event.Buffering -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Buffering + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = false,
                            buffering = event.buffering != BUFFERING_FINISHED_VALUE,
                            ready = event.buffering == BUFFERING_FINISHED_VALUE,
                            ended = false,
                            stopped = false,
                        ),
                    )
                }

                // Also sets playWhenReady and publishes STATE_PLAYING with an unknown position at
                // normal speed.
                MediaPlayer.Event.Playing -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Playing + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = true,
                            opening = false,
                            buffering = false,
                            playWhenReady = true,
                            ended = false,
                            stopped = false,
                        ),
                    )
                    mediaSession.setPlaybackState(
                        getStateBuilder()
                            .setState(
                                PlaybackStateCompat.STATE_PLAYING,
                                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                                DEFAULT_PLAYBACK_SPEED,
                            ).build(),
                    )
                }

                MediaPlayer.Event.Paused -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Paused + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = false,
                            buffering = false,
                            playWhenReady = false,
                            ended = false,
                            stopped = false,
                        ),
                    )
                    mediaSession.setPlaybackState(
                        getStateBuilder()
                            .setState(
                                PlaybackStateCompat.STATE_PAUSED,
                                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                                DEFAULT_PLAYBACK_SPEED,
                            ).build(),
                    )
                }

                // The ended and error fields are left as they were; only the playback flags and
                // playWhenReady are reset.
                MediaPlayer.Event.Stopped -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Stopped + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = false,
                            buffering = false,
                            ready = false,
                            stopped = true,
                            playWhenReady = false,
                        ),
                    )
                    mediaSession.setPlaybackState(
                        getStateBuilder()
                            .setState(
                                PlaybackStateCompat.STATE_STOPPED,
                                PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                                DEFAULT_PLAYBACK_SPEED,
                            ).build(),
                    )
                }

                // Releases audio focus because playback has finished, even when the end does not
                // count as ended.
                MediaPlayer.Event.EndReached -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("End + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = false,
                            buffering = false,
                            ready = false,
                            // Only counts as ended when playback got past 95% of the duration
                            ended = currentPosition.toFloat() / getDuration() > 0.95f,
                            stopped = false,
                        ),
                    )
                    abandonAudioFocus()
                }

                // Publishes the player's time so observers track progress without polling.
                MediaPlayer.Event.TimeChanged -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("Time + ${event.buffering} + ${vlcPlayer.playerState}")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            playing = false,
                            opening = false,
                            buffering = false,
                            ended = false,
                            stopped = false,
                            currentPosition = vlcPlayer.time,
                        ),
                    )
                }

                // Every player error is reported as UNCHECKED_NETWORK, and the other flags keep
                // their values.
                MediaPlayer.Event.EncounteredError -> {
                    Timber
                        .tag("VLC_PLAYER_LOG")
                        .d("ERROR")
                    _playerFlow.tryEmit(
                        _playerFlow.value.copy(
                            currentPosition = vlcPlayer.time,
                            error = PlayerError.UNCHECKED_NETWORK,
                        ),
                    )
                }
            }
        }

    /**
     * The views are detached first so the output can be rebound to a new surface.
     */
    fun attachViews(videoView: SurfaceView) {
        vlcPlayer.vlcVout.let { vout ->
            if (vout.areViewsAttached()) {
                vout.detachViews()
            }
            vout.setVideoView(videoView)
            vout.attachViews()
        }
    }

    /**
     * Uses the view's current pixel size, so calling it before layout passes 0 by 0.
     */
    fun setWindowSize(videoView: SurfaceView) {
        vlcPlayer.vlcVout.setWindowSize(videoView.width, videoView.height)
    }

    /**
     * progress is a millisecond offset applied when the media opens.
     */
    fun playUrl(
        url: String,
        progress: Long,
    ) {
        if (!vlcPlayer.isReleased) {
            mediaSession.isActive = true
            this.startPosition = progress
            // The listener is set before play so that the Opening event sees the new
            // startPosition.
            vlcPlayer.setEventListener(playerListener)
            vlcPlayer.play(Uri.parse(url))
        }
    }

    fun resume() {
        // Playback starts only if focus is granted; without an audio manager nothing happens.
        val requestResult = requestAudioFocus()
        if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && !vlcPlayer.isReleased) {
            vlcPlayer.play()
        }
    }

    fun pause() {
        if (!vlcPlayer.isReleased) {
            abandonAudioFocus()
            vlcPlayer.pause()
        }
    }

    fun stop() {
        if (!vlcPlayer.isReleased) {
            abandonAudioFocus()
            // The media session is deactivated here and reactivated only by playUrl.
            vlcPlayer.stop()
            mediaSession.isActive = false
        }
    }

    /**
     * Goes through the clamping currentPosition setter, then publishes the player's resulting
     * time. For example, a duration of 60000 with a position of 55000 plus 10000 ends at 59999.
     */
    fun forward(millis: Long) {
        currentPosition += millis
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    fun rewind(millis: Long) {
        currentPosition -= millis
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    /**
     * Replays the current Media and releases it after play. Any pending startPosition is applied
     * on Opening.
     */
    fun replay() {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.media?.let { media ->
                vlcPlayer.play(media)
                media.release()
            }
        }
    }

    /**
     * Stores the offset before replay, so the coming Opening event seeks there.
     */
    fun replayFromPosition(positionMs: Long) {
        startPosition = positionMs
        replay()
    }

    /**
     * Sets the player time directly through the clamping setter.
     */
    fun seekTo(positionMs: Long) {
        currentPosition = positionMs
    }

    fun setAspectRatio(aspectRation: String) {
        vlcPlayer.setAspectRatio(aspectRation)
    }

    fun setVideoScale(scale: Float) {
        vlcPlayer.scale = scale
    }

    /**
     * Keeps the text between the first "[" and the following "]". For example, "Track 1 -
     * [English]" becomes "English", and a name without brackets is kept whole. Entries equal to
     * "Disable" are then dropped.
     */
    fun getAudioTracks(): List<String> =
        vlcPlayer
            .audioTracks
            ?.map {
                val name = it.name
                val start = name.substringAfter("[")
                start.substringBefore("]")
            }.orEmpty()
            .filter { it != "Disable" }

    /**
     * The index refers to the raw audioTracks array, not to the filtered list from getAudioTracks.
     */
    fun selectAudioTrack(index: Int) {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.audioTracks?.getOrNull(index)?.let { vlcPlayer.setAudioTrack(it.id) }
        }
    }

    /**
     * The injected LibVLC is released too, so this manager cannot play again afterwards.
     */
    fun release() {
        if (!vlcPlayer.isReleased) {
            abandonAudioFocus()
            mediaSession.release()
            vlcPlayer.release()
            libVLC.release()
        }
    }

    /**
     * Reads 0 once released. The setter clamps to 0 through duration minus 1 when the duration is
     * known, and otherwise passes the value through unchanged, even a negative one from rewind.
     */
    var currentPosition: Long
        get() = if (vlcPlayer.isReleased) 0 else vlcPlayer.time
        set(value) {
            vlcPlayer.time =
                if (getDuration() > 0) {
                    value.limitedBy(0, getDuration() - 1)
                } else {
                    value
                }
        }

    /**
     * Returns 0 when there is no audio manager, which callers treat as not granted.
     */
    private fun requestAudioFocus(): Int =
        if (audioManager != null) {
            AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
        } else {
            0
        }

    /**
     * Returns 0 when there is no audio manager; callers ignore the result.
     */
    private fun abandonAudioFocus(): Int =
        if (audioManager != null) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        } else {
            0
        }

    companion object {
        /**
         * The buffering percentage reported when loading is complete.
         */
        private const val BUFFERING_FINISHED_VALUE = 100f
        private const val DEFAULT_PLAYBACK_SPEED = 1f
    }
}
