/*
 * Wraps a libVLC MediaPlayer for TV show playback and ties it to Android audio focus, a media
 * session and a StateFlow of UI state. Control calls such as playUrl, resume, pause, stop and the
 * seek helpers drive the player. The player's events come back through playerListener, which
 * rewrites flags in the shared TvShowVLCPlayerUIState and mirrors play, pause and stop into the
 * media session. Audio focus is requested on resume and given up on pause, stop, end of media and
 * release. Focus changes and media-session callbacks loop back into the same pause, resume and
 * stop methods. startPosition is shared state: playUrl and replay set it, and the Opening event
 * consumes it.
 */
package io.norvaza.tvshowplayer.manager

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
import io.norvaza.core.utils.limitedBy
import io.norvaza.core.utils.orZero
import io.norvaza.core.utils.decryptLanguageCode
import io.norvaza.tvcoreplayer.di.TvShowPlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.getMediaSession
import io.norvaza.tvcoreplayer.utils.getStateBuilder
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.ILibVLC
import timber.log.Timber

/**
 * One instance is shared for the lifetime of TvShowPlayerScope, so every caller in that scope
 * drives the same player and observes the same playerFlow.
 */
@TvShowPlayerScope
class VLCPlayerManager @Inject constructor(
    context: Context,
    private val libVLC: LibVLC,
) {

    companion object {

        /**
         * Passing -1 to setSpuTrack turns subtitles off; enableSubtitles also falls back to it
         * when an index matches no track.
         */
        private const val DISABLED_SUBS_INDEX = -1
        private const val DEFAULT_PLAYBACK_SPEED = 1f
        /**
         * Buffering events report a percentage, so only exactly 100 counts as buffering finished.
         */
        private const val BUFFERING_FINISHED_VALUE = 100f
        /**
         * Slave type passed to addSlave to mark an added URI as a subtitle source.
         */
        private const val TYPE_SUBTITLES = 0

    }

    /**
     * Position in milliseconds to seek to when the next Opening event arrives. It is reset to 0
     * once used, so a later reopen starts from the beginning unless replay sets it again.
     */
    private var startPosition: Long = 0

    // region Prepare Player
    private val vlcPlayer by lazy { MediaPlayer(libVLC as ILibVLC) }
    // endregion

    // region Audio Focus
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * A permanent loss goes through pause(), which also abandons focus. Transient losses only
     * pause the player and keep the request, so a later AUDIOFOCUS_GAIN can resume through
     * resume(), which asks for focus again.
     */
    @Suppress("SimplifyWhenWithBooleans", "RedundantSuppression")
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> pause()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (!vlcPlayer.isReleased) vlcPlayer.pause()
            AudioManager.AUDIOFOCUS_GAIN -> resume()
        }
    }
    private val audioAttributes = AudioAttributesCompat.Builder()
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
        .build()
    /**
     * The same request object is used both to request and to abandon focus. With
     * setWillPauseWhenDucked(true), duck events are delivered to the listener, which pauses,
     * instead of the system lowering the volume.
     */
    private val audioFocusRequest = AudioFocusRequestCompat
        .Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(audioAttributes)
        .setOnAudioFocusChangeListener(audioFocusChangeListener)
        .setWillPauseWhenDucked(true)
        .build()
    // endregion

    // region Media Session
    private val mediaSession = context.getMediaSession(
        callback = object : MediaSessionCompat.Callback() {
            // Transport controls from the media session go through the same methods as the UI, so
            // audio focus and the isReleased guards apply the same way.
            override fun onPlay() { resume() }
            override fun onPause() { pause() }
            override fun onStop() { stop() }
        }
    )
    // endregion

    // region Player Flow
    private val _playerFlow = MutableStateFlow(
        TvShowVLCPlayerUIState(
            false, true, false, false, true, false, false, 0L, PlayerError.NO_ERROR,
            VLCResizeMode.DEFAULT, false, SubtitlesState.TURN_OFF, false, false, false, null, null
        )
    )
    /**
     * Read-only view for observers. Every update below replaces the whole value through tryEmit,
     * which always succeeds on a StateFlow and is skipped for observers when the new value equals
     * the old one.
     */
    val playerFlow = _playerFlow.asStateFlow()
    // endregion

    // region Player Listener
    private val playerListener = MediaPlayer.EventListener { event ->
        when (event.type) {

            // Applies the stored start position before clearing it. Example: playUrl(url, 120000)
            // makes this seek to 120000; if the duration is still 0, the setter passes the value
            // through unclamped. A NETWORK error survives the reset, and any other error is
            // cleared.
            MediaPlayer.Event.Opening -> {
                seekTo(startPosition)
                startPosition = 0
                Timber.tag("VLC_PLAYER_LOG").d("Opening + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = true,
                        buffering = false,
                        ready = false,
                        ended = false,
                        stopped = false,
                        error = if (_playerFlow.value.error == PlayerError.NETWORK) PlayerError.NETWORK else PlayerError.NO_ERROR,
                    )
                )
            }
            // Example: buffering 45f gives buffering=true and ready=false, while 100f gives
            // buffering=false and ready=true. Any earlier error is cleared.
            MediaPlayer.Event.Buffering -> {
                Timber.tag("VLC_PLAYER_LOG").d("Buffering + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = event.buffering != BUFFERING_FINISHED_VALUE,
                        ready = event.buffering == BUFFERING_FINISHED_VALUE,
                        ended = false,
                        stopped = false,
                        error = PlayerError.NO_ERROR,
                    )
                )
            }
            // Leaves ready as it was and tells the media session the position is unknown.
            MediaPlayer.Event.Playing -> {
                Timber.tag("VLC_PLAYER_LOG").d("Playing + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = true,
                        opening = false,
                        buffering = false,
                        ended = false,
                        playWhenReady = true,
                        stopped = false
                    )
                )
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, DEFAULT_PLAYBACK_SPEED)
                        .build()
                )
            }
            MediaPlayer.Event.Paused -> {
                Timber.tag("VLC_PLAYER_LOG").d("Paused + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ended = false,
                        playWhenReady = false,
                        stopped = false
                    )
                )
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, DEFAULT_PLAYBACK_SPEED)
                        .build()
                )
            }
            // Carries ended over from the previous state, so a stop that follows EndReached still
            // reports ended. It also clears hasNextEpisode.
            MediaPlayer.Event.Stopped -> {
                Timber.tag("VLC_PLAYER_LOG").d("Stopped + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = _playerFlow.value.ended,
                        stopped = true,
                        hasNextEpisode = false
                    )
                )
                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, DEFAULT_PLAYBACK_SPEED)
                        .build()
                )
            }
            // Only gives up audio focus; the media session keeps its last playback state.
            MediaPlayer.Event.EndReached -> {
                Timber.tag("VLC_PLAYER_LOG").d("End + ${event.buffering} + ${vlcPlayer.playerState}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = true,
                        stopped = false
                    )
                )
                abandonAudioFocus()
            }
            // Records the position at the moment of failure and changes only the error, leaving
            // the playback flags as they were.
            MediaPlayer.Event.EncounteredError -> {
                Timber.tag("VLC_PLAYER_LOG").d("ERROR")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        currentPosition = vlcPlayer.time,
                        error = PlayerError.UNCHECKED_NETWORK
                    )
                )
            }
            // Fires repeatedly during playback and is the main source of progress updates in the
            // UI state.
            MediaPlayer.Event.TimeChanged -> {
                Timber.tag("VLC_PLAYER_LOG").d("Time + ${vlcPlayer.time}")
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ended = false,
                        stopped = false,
                        currentPosition = vlcPlayer.time
                    )
                )
            }
        }
    }
    // endregion

    // region Player Getter

    val playWhenReady: Boolean get() = _playerFlow.value.playWhenReady
    val isEnded: Boolean get() = _playerFlow.value.ended
    /**
     * Same value as currentPosition, read straight from the player rather than from the flow.
     */
    val position: Long get() = currentPosition
    /**
     * Returns 0 when the player is released or has no media, via orZero on null. The media object
     * read here is released after its duration is taken.
     */
    val duration: Long get() = if (vlcPlayer.isReleased) 0 else vlcPlayer.media?.let { media -> media.duration.also { media.release() } }.orZero()
    var currentPosition: Long
        get() = if (vlcPlayer.isReleased) 0L else vlcPlayer.time
        set(value) {
            // Clamps into [0, duration - 1] once the duration is known. Example: with duration
            // 60000, a value of 70000 becomes 59999 and -5000 becomes 0. While the duration is 0,
            // the raw value is passed on.
            vlcPlayer.time = if (duration > 0) value.limitedBy(0L, duration - 1L) else value
        }

    // endregion

    // region Player Setter

    var vlcPlayerUIState: TvShowVLCPlayerUIState
        get() = _playerFlow.value
        set(state) {
        // Replaces the whole UI state at once; the next player event then copies from this value.
        _playerFlow.tryEmit(state)
    }

    /**
     * Detaches any surfaces already attached so the player can switch views. The subtitle surface
     * is set as a translucent media overlay so the video beneath stays visible.
     */
    fun attachViews(videoView: SurfaceView, subtitlesView: SurfaceView) {
        with (vlcPlayer.vlcVout) {
            if (areViewsAttached()) {
                detachViews()
            }
            setVideoView(videoView)
            setSubtitlesView(subtitlesView)
            attachViews()
        }

        subtitlesView.setZOrderMediaOverlay(true)
        subtitlesView.holder.setFormat(PixelFormat.TRANSLUCENT)
    }

    /**
     * Uses the view's current measured size, which is 0 before layout.
     */
    fun setWindowSize(videoView: SurfaceView) {
        vlcPlayer.vlcVout.setWindowSize(videoView.width, videoView.height)
    }

    // endregion

    // region Playback Control

    fun playUrl(url: String, progress: Long) {
        // The listener is set before play so the Opening event, which applies the start position,
        // is not missed.
        if (!vlcPlayer.isReleased) {
            mediaSession.isActive = true
            startPosition = progress
            vlcPlayer.setEventListener(playerListener)
            vlcPlayer.play(Uri.parse(url))
        }
    }

    fun resume() {
        // If focus is not granted, including when no AudioManager exists, the player stays paused.
        if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (!vlcPlayer.isReleased) {
                vlcPlayer.play()
            }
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
            mediaSession.isActive = false
        }
    }

    /**
     * Moves through the clamping setter, then emits the time read back from the player, so the
     * flow shows the clamped value.
     */
    fun forward(millis: Long) {
        currentPosition += millis
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    fun rewind(millis: Long) {
        // Caps the step at the current time so the target never goes below 0. Example: at time
        // 3000, rewind(10000) subtracts only 3000 and lands at 0.
        currentPosition -= millis.coerceAtMost(vlcPlayer.time)
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    /**
     * Replays the current media. With fromCurrentPosition, the Opening event seeks back to where
     * playback was; otherwise startPosition is usually 0 after the last Opening, so playback
     * restarts from the beginning.
     */
    fun replay(fromCurrentPosition: Boolean = false) {
        if (!vlcPlayer.isReleased) {
            if (fromCurrentPosition) {
                startPosition = currentPosition
            }
            vlcPlayer.media?.let { vlcPlayer.play(it); it.release() }
        }
    }

    fun seekTo(positionMs: Long) {
        currentPosition = positionMs
    }

    // endregion

    // region Subtitles Control

    fun addRemoteSubtitles(subtitlesList: List<String>) {
        // Each link is added with select=false, so adding subtitles never switches the active
        // track.
        subtitlesList.forEach { link ->
            vlcPlayer.addSlave(TYPE_SUBTITLES, Uri.parse(link), false)
        }
    }

    /**
     * Splits each track name on " - " and maps it to a (code, label) pair; if the player reports
     * no tracks, the list is empty.
     */
    val subtitles: List<Pair<String, String>> get() = vlcPlayer.spuTracks?.map { it.name.split(" - ") }?.map(::transformSubtitleName) ?: emptyList()

    /**
     * The index refers to the player's spuTracks list, the same order used by subtitles.
     */
    fun enableSubtitles(index: Int) {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.setSpuTrack(vlcPlayer.spuTracks?.getOrNull(index)?.id ?: DISABLED_SUBS_INDEX)
        }
    }

    fun disableSubtitles() {
        if (!vlcPlayer.isReleased) {
            vlcPlayer.setSpuTrack(DISABLED_SUBS_INDEX)
        }
    }

    // endregion

    // region Playback Option Control

    fun setAspectRatio(aspectRation: String) {
        vlcPlayer.aspectRatio = aspectRation
    }

    fun setVideoScale(scale: Float) {
        vlcPlayer.scale = scale
    }

    val audioTracks: List<String> get() {
        // Keeps the text between the first "[" and the next "]". Example: "Track 1 - [English]"
        // becomes "English". Names without brackets pass through whole, and entries reading
        // "Disable" are dropped.
        return (vlcPlayer.audioTracks?.map { it.name.substringAfter("[").substringBefore("]") } ?: emptyList()).filter { it != "Disable" }
    }

    /**
     * Out-of-range indexes are ignored, leaving the current track selected.
     */
    fun selectAudioTrack(index: Int) {
        vlcPlayer.audioTracks?.getOrNull(index)?.let { vlcPlayer.setAudioTrack(it.id) }
    }

    // endregion

    // region Manage Player

    fun release() {
        // Releases audio focus, then the session, the player and finally the shared libVLC
        // instance. The isReleased guard makes a second call do nothing.
        if (!vlcPlayer.isReleased) {
            abandonAudioFocus()
            mediaSession.release()
            vlcPlayer.release()
            libVLC.release()
        }
    }

    // endregion

    // region Utils

    private fun transformSubtitleName(subtitleName: List<String>): Pair<String, String> {
        // Example: ["eng", "[eng]"] takes the first branch and gives label "eng"; ["Track 1",
        // "[fr]"] takes the second and gives "fr". ["English", "[en]"] takes the last, with code
        // from "en" and label "[en]  -  English".
        return if ("[${subtitleName.getOrNull(0)}]" == subtitleName.getOrNull(1)) {
            val code = (subtitleName.getOrNull(1) ?: subtitleName.firstOrNull().orEmpty()).replace("[\\[\\]]".toRegex(), "").decryptLanguageCode()
            code to (subtitleName.getOrNull(1) ?: subtitleName.firstOrNull().orEmpty()).replace("[\\[\\]]".toRegex(), "")
        } else if (subtitleName.getOrNull(0)?.contains("Track") == true) {
            val code = (subtitleName.getOrNull(1) ?: "").replace("[\\[\\]]".toRegex(), "").decryptLanguageCode()
            code to (subtitleName.getOrNull(1) ?: "").replace("[\\[\\]]".toRegex(), "")
        } else {
            val code = (subtitleName.getOrNull(1)?.replace("[\\[\\]]".toRegex(), "") ?: "und").decryptLanguageCode()
            code to "${subtitleName.getOrNull(1)}  -  ${subtitleName.getOrNull(0)}"
        }
    }

    /**
     * Returns AUDIOFOCUS_REQUEST_FAILED when no AudioManager was obtained, which keeps resume from
     * playing.
     */
    private fun requestAudioFocus() = audioManager?.let { AudioManagerCompat.requestAudioFocus(it, audioFocusRequest) } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED

    private fun abandonAudioFocus() = audioManager?.let { AudioManagerCompat.abandonAudioFocusRequest(it, audioFocusRequest) } ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED

    // endregion

}
