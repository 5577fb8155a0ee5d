/*
 * Wraps a libVLC MediaPlayer for live TV, turning its events into a LiveVLCPlayerUIState
 * StateFlow, keeping a media session's playback state in step and managing audio focus. Control
 * calls such as playUrl, resume, pause, stop and replay drive the player. The player answers with
 * events that playerListener folds into _playerFlow through copy, so each event changes only the
 * fields it names. Media session transport buttons and audio focus changes route back into the
 * same resume, pause and stop methods. Surfaces are bound through attachViews. After release,
 * every method guarded by isReleased becomes a no-op.
 */
package io.norvaza.tvliveplayer.manager

import android.content.Context
import android.graphics.PixelFormat
import android.media.AudioManager
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.SurfaceView

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import io.norvaza.core.utils.orZero
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import io.norvaza.tvcoreplayer.utils.AudioTracksState
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.getMediaSession
import io.norvaza.tvcoreplayer.utils.getStateBuilder
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

import timber.log.Timber

@LivePlayerScope
class VLCPlayerManager @Inject constructor(
    context: Context,
    private val libVLC: LibVLC
) {
    /**
     * Created on first access, which may come from any getter or method below, not only playUrl.
     */
    private val vlcPlayer by lazy {
        MediaPlayer(libVLC)
    }
    /**
     * Null when the service cannot be cast, in which case both focus helpers report
     * AUDIOFOCUS_REQUEST_FAILED.
     */
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    /**
     * Transport controls from the session reach the same methods the UI calls, so a media-button
     * pause also gives up audio focus.
     */
    private val mediaSession = context.getMediaSession(
        object : MediaSessionCompat.Callback() {
            override fun onPlay() = resume()
            override fun onPause() = pause()
            override fun onStop() = stop()
        }
    )
    /**
     * A permanent loss goes through pause(), which abandons the request. Transient losses pause
     * the player directly and keep the request, so a later AUDIOFOCUS_GAIN can reach resume().
     */
    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> pause()

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                    if (!vlcPlayer.isReleased) vlcPlayer.pause()

                AudioManager.AUDIOFOCUS_GAIN -> resume()
            }
        }
    private val audioAttributes = AudioAttributesCompat.Builder()
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
        .build()
    /**
     * With setWillPauseWhenDucked(true), the system reports ducking to the listener instead of
     * lowering the volume itself, and the listener pauses on it.
     */
    private val audioFocusRequest =
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setWillPauseWhenDucked(true)
            .build()
    /**
     * Before any player event arrives, the state already reads opening with playWhenReady true and
     * no error.
     */
    private val _playerFlow = MutableStateFlow(
        LiveVLCPlayerUIState(
            opening = true,
            buffering = false,
            ready = false,
            playWhenReady = true,
            ended = false,
            stopped = false,
            currentPosition = 0L,
            error = PlayerError.NO_ERROR,
            resizeMode = VLCResizeMode.DEFAULT,
            hasSubtitles = false,
            subtitlesState = SubtitlesState.TURN_OFF,
            showAudioTracks = false,
            audioTracksState = AudioTracksState(
                currentAudioTrack = null,
                currentAudioTrackIndex = 0
            ),
            hasNextLiveTv = false,
            hasPreviousLiveTv = false
        )
    )
    val playerFlow: StateFlow<LiveVLCPlayerUIState> = _playerFlow.asStateFlow()
    /**
     * Reports 0 once the player is released. Otherwise it gives the player's current time.
     */
    val currentProgress: Long
        get() = if (vlcPlayer.isReleased) 0L else vlcPlayer.time
    /**
     * Gives 0 when released or when no media is set. The media handle fetched here is released
     * right after its duration is read.
     */
    val duration: Long
        get() = if (vlcPlayer.isReleased) 0L else vlcPlayer.media?.let { media -> media.duration.also { media.release() } }.orZero()
    val isEnded: Boolean
        get() = _playerFlow.value.ended
    val playWhenReady: Boolean
        get() = _playerFlow.value.playWhenReady

    // The first track keeps its own name, every other one gets the generic label; at most two entries are exposed
    val subtitles: List<String>
        get() = vlcPlayer.spuTracks?.mapIndexed { index, trackDescription ->
            if (index != 0) DEFAULT_SUBTITLES_NAME else trackDescription.name
        }.orEmpty().let { result ->
            if (result.size > 2) {
                listOf(result[0], result[1])
            } else result
        }
    val audioTracks: List<String>
        get() = vlcPlayer.audioTracks?.map {
            // For a name like "Track 1 - [English]" this yields "English". A name without brackets
            // passes through whole, since both substring calls return the input when the delimiter
            // is missing, so a plain "Disable" entry stays as is and is then filtered out.
            it.name.substringAfter("[").substringBefore("]")
        }.orEmpty().filter { it != "Disable" }

    private val playerListener = MediaPlayer.EventListener { event ->
        when (event.type) {
            // Opening resets error to NO_ERROR, so starting a new URL clears an error left by the
            // previous stream.
            MediaPlayer.Event.Opening -> {
                Timber.tag("VLC_PLAYER_LOG").d("Opening + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = true,
                        buffering = false,
                        ready = false,
                        ended = false,
                        stopped = false,
                        currentPosition = vlcPlayer.time,
                        error = PlayerError.NO_ERROR
                    )
                }
            }

            MediaPlayer.Event.Buffering -> {
                // The two flags are complements. For example, 42.5 gives buffering true and ready
                // false, while 100 gives buffering false and ready true.
                val isBuffering = event.buffering != BUFFERING_FINISHED_VALUE
                val isPlaying = event.buffering == BUFFERING_FINISHED_VALUE
                Timber.tag("VLC_PLAYER_LOG").d("Buffering + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = isBuffering,
                        ready = isPlaying,
                        ended = false,
                        stopped = false,
                        currentPosition = vlcPlayer.time
                    )
                }
            }

            // Playing never sets ready. ready only becomes true when a Buffering event
            // reports exactly 100. Playing sets playWhenReady to true, and Paused sets it to false.
            MediaPlayer.Event.Playing -> {
                Timber.tag("VLC_PLAYER_LOG").d("Playing + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = false,
                        playWhenReady = true,
                        ended = false,
                        stopped = false,
                        currentPosition = vlcPlayer.time
                    )
                }
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(
                            PlaybackStateCompat.STATE_PLAYING,
                            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                            DEFAULT_PLAYBACK_SPEED
                        )
                        .build()
                )
            }

            MediaPlayer.Event.Paused -> {
                Timber.tag("VLC_PLAYER_LOG").d("Paused + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = false,
                        playWhenReady = false,
                        ended = false,
                        stopped = false,
                        currentPosition = vlcPlayer.time
                    )
                }
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(
                            PlaybackStateCompat.STATE_PAUSED,
                            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                            DEFAULT_PLAYBACK_SPEED
                        )
                        .build()
                )
            }

            // ended is carried over from the current state, so an end followed by a stop still
            // reads as ended.
            MediaPlayer.Event.Stopped -> {
                Timber.tag("VLC_PLAYER_LOG").d("Stopped + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = _playerFlow.value.ended,
                        stopped = true,
                        currentPosition = vlcPlayer.time
                    )
                }
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(
                            PlaybackStateCompat.STATE_STOPPED,
                            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                            DEFAULT_PLAYBACK_SPEED
                        )
                        .build()
                )
            }

            // Only the position and error change here. The opening, buffering and ready flags keep
            // whatever the last event set.
            MediaPlayer.Event.EncounteredError -> {
                Timber.tag("VLC_PLAYER_LOG").d("ERROR")
                _playerFlow.update {
                    it.copy(
                        currentPosition = vlcPlayer.time,
                        error = PlayerError.UNCHECKED_NETWORK
                    )
                }
            }

            // Position comes from the event's own value here, and neither ready nor playWhenReady
            // is touched.
            MediaPlayer.Event.TimeChanged -> {
                Timber.tag("VLC_PLAYER_LOG").d("Time + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = false,
                        ended = false,
                        stopped = false,
                        currentPosition = event.timeChanged
                    )
                }
            }

            // Focus is given up here because the stream has finished and no pause call will
            // follow.
            MediaPlayer.Event.EndReached -> {
                Timber.tag("VLC_PLAYER_LOG").d("End + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.update {
                    it.copy(
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = true,
                        stopped = false,
                        currentPosition = vlcPlayer.time
                    )
                }
                abandonAudioFocus()
            }
        }
    }

    /**
     * Replaces the whole state. Fields that no player event copies, such as hasNextLiveTv and
     * hasPreviousLiveTv, change only through this method.
     */
    fun setVLCPlayerUIState(state: LiveVLCPlayerUIState) {
        _playerFlow.tryEmit(state)
    }

    fun attachViews(
        videoView: SurfaceView,
        subtitlesView: SurfaceView
    ) {
        // Detaching first lets the method be called again with new surfaces, for example after the
        // views are recreated, without the output staying bound to the old ones.
        val vlcVout = vlcPlayer.vlcVout
        if (vlcVout.areViewsAttached()) vlcVout.detachViews()

        vlcVout.setVideoView(videoView)
        vlcVout.setSubtitlesView(subtitlesView)
        vlcVout.attachViews()
        // Places the subtitle surface above the video surface and makes it translucent, so the
        // video shows through around the text.
        subtitlesView.setZOrderMediaOverlay(true)
        subtitlesView.holder.setFormat(PixelFormat.TRANSLUCENT)
    }

    /**
     * Uses the view's measured size, so it gives meaningful values only after layout, when width
     * and height are no longer 0.
     */
    fun setWindowSize(videoView: SurfaceView) =
        vlcPlayer.vlcVout.setWindowSize(videoView.width, videoView.height)

    /**
     * The listener is set on every call; setting it again replaces the previous one rather than
     * adding another.
     */
    fun playUrl(url: String) {
        if (!vlcPlayer.isReleased) {
            mediaSession.setActive(true)
            vlcPlayer.setEventListener(playerListener)
            vlcPlayer.play(Uri.parse(url))
        }
    }

    fun resume() {
        // Playback resumes only when focus is granted. With no AudioManager the request reports
        // failure, so nothing plays.
        if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && !vlcPlayer.isReleased) {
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
            vlcPlayer.stop()
            // Deactivated after stopping. playUrl reactivates the session on the next stream.
            mediaSession.setActive(false)
        }
    }

    /**
     * Restarts the current media from the start. The handle fetched from the player is released
     * after being handed to play.
     */
    fun replay() {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.media?.let {
                vlcPlayer.play(it)
                it.release()
            }
        }
    }

    /**
     * Picks the spuTracks entry at index 1 (DEFAULT_SUBTITLES). If the list is null or has fewer
     * than two entries, -1 is passed instead, which leaves subtitles off.
     */
    fun enableSubtitles() {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.setSpuTrack(
                vlcPlayer.spuTracks?.getOrNull(DEFAULT_SUBTITLES)?.id ?: DISABLED_SUBS_INDEX
            )
        }
    }

    fun disableSubtitles() {
        if (!vlcPlayer.isReleased) vlcPlayer.setSpuTrack(DISABLED_SUBS_INDEX)
    }

    fun setAspectRatio(aspectRation: String) = vlcPlayer.setAspectRatio(aspectRation)

    fun setVideoScale(scale: Float) = vlcPlayer.setScale(scale)

    /**
     * The index addresses the player's raw audioTracks list, not the filtered audioTracks
     * property, so the two can differ by the removed "Disable" entries. An out-of-range index is
     * ignored.
     */
    fun selectAudioTrack(index: Int) {
        vlcPlayer.audioTracks?.getOrNull(index)?.let { vlcPlayer.setAudioTrack(it.id) }
    }

    /**
     * libVLC is released last because the player was built from it. After this, isReleased stays
     * true and the guarded methods do nothing.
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
     * Returns the request result from AudioManagerCompat, or AUDIOFOCUS_REQUEST_FAILED when no
     * AudioManager was obtained.
     */
    private fun requestAudioFocus(): Int {
        return audioManager?.let {
            AudioManagerCompat.requestAudioFocus(it, audioFocusRequest)
        } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    /**
     * Uses the same request object as requestAudioFocus, so the system matches and drops that
     * exact request.
     */
    private fun abandonAudioFocus(): Int {
        return audioManager?.let {
            AudioManagerCompat.abandonAudioFocusRequest(it, audioFocusRequest)
        } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
    }

    companion object {
        private const val DEFAULT_SUBTITLES = 1
        private const val DEFAULT_SUBTITLES_NAME = "Subtitles"
        private const val DISABLED_SUBS_INDEX = -1
        /**
         * Buffering events report a percentage, and only this exact value counts as finished.
         */
        private const val BUFFERING_FINISHED_VALUE = 100f
        private const val DEFAULT_PLAYBACK_SPEED = 1f
    }
}
