/*
 * Wraps one LibVLC MediaPlayer for movie playback. It turns the player's events into a
 * MovieVLCPlayerUIState StateFlow, mirrors play, pause and stop into a MediaSessionCompat, and
 * requests audio focus before resuming. playUrl stores a start position, registers the event
 * listener and starts playback; the Opening event then seeks to that position and clears it.
 * Transport commands from the UI or from media session callbacks all go through resume, pause,
 * stop, forward and rewind. release tears down focus, session, player and LibVLC, after which
 * every method that checks isReleased does nothing.
 */
package io.norvaza.tvmovieplayer.manager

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
import io.norvaza.core.utils.decryptLanguageCode
import io.norvaza.core.utils.limitedBy
import io.norvaza.core.utils.orZero
import io.norvaza.tvcoreplayer.di.MoviePlayerScope
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvcoreplayer.utils.getMediaSession
import io.norvaza.tvcoreplayer.utils.getStateBuilder
import io.norvaza.tvmovieplayer.R
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import timber.log.Timber

/**
 * release() also releases the injected LibVLC, so that instance cannot be used again once this
 * manager is released.
 */
@MoviePlayerScope
class VLCPlayerManager @Inject constructor(
    context: Context,
    private val libVLC: LibVLC,
) {
    companion object {
        /**
         * Buffering events carry a percentage; only exactly 100 counts as finished and marks the
         * state ready.
         */
        private const val BUFFERING_FINISHED_VALUE = 100F
        private const val DEFAULT_PLAYBACK_SPEED = 1F
        /**
         * Passed to setSpuTrack to turn subtitles off, and used as the fallback when
         * enableSubtitles gets an index with no track.
         */
        private const val DISABLED_SUBS_INDEX = -1
        /**
         * Slave type passed to addSlave so that remote URLs are loaded as subtitle tracks.
         */
        private const val TYPE_SUBTITLES = 0
    }

    /**
     * Milliseconds to seek to on the next Opening event; reset to 0 there, so later openings start
     * from the beginning unless replayFromPosition sets it again.
     */
    private var startPosition: Long = 0L

    /**
     * Created on first access from the injected LibVLC; every isReleased check reads this same
     * instance.
     */
    private val vlcPlayer: MediaPlayer by lazy {
        MediaPlayer(libVLC)
    }

    /**
     * Step in milliseconds for media session fast forward and rewind, read once from resources in
     * init.
     */
    private val seekDistance: Long

    /**
     * Null when the system service is not an AudioManager; the focus helpers then return
     * AUDIOFOCUS_REQUEST_FAILED, so resume() never starts playback.
     */
    private val audioManager: AudioManager?

    private val mediaSession: MediaSessionCompat

    /**
     * Permanent loss goes through pause(), which also abandons focus. Transient losses pause the
     * player directly and keep the request, so a later AUDIOFOCUS_GAIN can call resume(). Ducking
     * pauses too, matching setWillPauseWhenDucked(true).
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> pause()

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
                if (vlcPlayer.isReleased.not()) vlcPlayer.pause()

            AudioManager.AUDIOFOCUS_GAIN -> resume()
        }
    }

    private val audioAttributes: AudioAttributesCompat =
        AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
            .build()

    /**
     * The same request object is used both to request and to abandon focus, so the two calls stay
     * paired.
     */
    private val audioFocusRequest: AudioFocusRequestCompat =
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .setWillPauseWhenDucked(true)
            .build()

    /**
     * Starts as opening with playWhenReady true, before any player event arrives; the last
     * positional argument is null.
     */
    private val _playerFlow = MutableStateFlow(
        MovieVLCPlayerUIState(
            playing = false,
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
            null,
        )
    )
    /**
     * Read-only view for collectors; writes go through _playerFlow or setVLCPlayerUIState.
     */
    val playerFlow = _playerFlow.asStateFlow()

    val playWhenReady: Boolean
        get() = _playerFlow.value.playWhenReady

    val isEnded: Boolean
        get() = _playerFlow.value.ended

    /**
     * Reads the duration from the current media and then releases the media object obtained here.
     * Returns 0 when the player is released or has no media.
     */
    val duration: Long
        get() = if (vlcPlayer.isReleased) 0L else vlcPlayer.media?.let { media -> media.duration.also { media.release() } }.orZero()

    init {
        // Session callbacks are wired here because they call resume, pause, stop, forward and
        // rewind on this instance.
        seekDistance = context.resources.getInteger(R.integer.movie_seek_distance).toLong()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Fast forward and rewind from the session are ignored once the state is marked ended.
        mediaSession = context.getMediaSession(object : MediaSessionCompat.Callback() {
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
                if (isEnded.not()) {
                    forward(seekDistance)
                }
            }

            override fun onRewind() {
                if (isEnded.not()) {
                    rewind(seekDistance)
                }
            }
        })
    }

    /**
     * Each branch copies the current state and overrides only the named flags; every other field
     * keeps its previous value.
     */
    private val playerListener = MediaPlayer.EventListener { event ->
        when (event.type) {
            MediaPlayer.Event.Opening -> {
                // The stored start position is applied here so playback begins at the saved
                // progress. For example, playUrl(url, 90000) leads to seekTo(90000), and
                // startPosition is then reset to 0.
                seekTo(startPosition)
                startPosition = 0L


                Timber.tag("VLC_PLAYER_LOG").d("Opening + ${event.buffering} + ${vlcPlayer.getPlayerState()}")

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

            MediaPlayer.Event.Buffering -> {
                Timber.tag("VLC_PLAYER_LOG").d("Buffering + ${event.buffering} + ${vlcPlayer.getPlayerState()}")


                // A Buffering event at 42.0 gives buffering=true and ready=false; one at 100.0
                // gives buffering=false and ready=true.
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

            MediaPlayer.Event.Playing -> {
                Timber.tag("VLC_PLAYER_LOG").d("Playing + ${event.buffering} + ${vlcPlayer.getPlayerState()}")


                // Playing forces playWhenReady back to true and reports STATE_PLAYING to the
                // session with an unknown position.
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
                        )
                        .build(),
                )
            }

            MediaPlayer.Event.Paused -> {
                Timber.tag("VLC_PLAYER_LOG").d("Paused + ${event.buffering} + ${vlcPlayer.getPlayerState()}")

                // Pausing records playWhenReady=false, so the state keeps that playback is not
                // wanted until something resumes it.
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
                        )
                        .build(),
                )
            }

            MediaPlayer.Event.Stopped -> {
                Timber.tag("VLC_PLAYER_LOG").d("Stopped + ${event.buffering} + ${vlcPlayer.getPlayerState()}")


                // ended keeps its previous value, so a stop after EndReached still reports the
                // movie as ended; the subtitle and audio-track flags are cleared.
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = _playerFlow.value.ended,
                        stopped = true,
                        hasSubtitles = false,
                        showAudioTracks = false,
                    ),
                )

                mediaSession.setPlaybackState(
                    getStateBuilder()
                        .setState(
                            PlaybackStateCompat.STATE_STOPPED,
                            PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                            DEFAULT_PLAYBACK_SPEED,
                        )
                        .build(),
                )
            }

            MediaPlayer.Event.EndReached -> {
                Timber.tag("VLC_PLAYER_LOG").d("End + ${event.buffering} + ${vlcPlayer.getPlayerState()}")


                // ended is true only past 95% of the duration. At 5,800,000 of 6,000,000 ms the
                // ratio is about 0.967, giving true; at 5,700,000 it is exactly 0.95, giving
                // false. Focus is then abandoned.
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        playing = false,
                        opening = false,
                        buffering = false,
                        ready = false,
                        ended = currentPosition.toFloat() / duration > 0.95F,
                        stopped = false,
                    ),
                )

                abandonAudioFocus()
            }

            MediaPlayer.Event.EncounteredError -> {
                Timber.tag("VLC_PLAYER_LOG").d("ERROR")


                // Every error is reported as UNCHECKED_NETWORK along with the current time, so the
                // caller can resume from it; the other flags are unchanged.
                _playerFlow.tryEmit(
                    _playerFlow.value.copy(
                        error = PlayerError.UNCHECKED_NETWORK,
                        currentPosition = vlcPlayer.time,
                    ),
                )
            }

            MediaPlayer.Event.TimeChanged -> {
                Timber.tag("VLC_PLAYER_LOG").d("Time + ${event.buffering} + ${vlcPlayer.getPlayerState()}")


                // Updates the published position on every time tick; ready and playWhenReady are
                // left as they were.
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
        }
    }

    /**
     * Reads 0 after release. The setter clamps to [0, duration - 1] when the duration is known:
     * with a duration of 60,000, setting 75,000 gives 59,999 and setting -5,000 gives 0. With a
     * duration of 0, the value passes through unclamped.
     */
    var currentPosition: Long
        get() =
            if (vlcPlayer.isReleased) {
                0L
            } else {
                vlcPlayer.time
            }
        set(value) {
            vlcPlayer.setTime(if (duration > 0L) value.limitedBy(0L, duration - 1) else value)
        }

    /**
     * Replaces the whole state at once, so callers must pass every field, including those the
     * event listener maintains.
     */
    fun setVLCPlayerUIState(state: MovieVLCPlayerUIState) {
        _playerFlow.tryEmit(state)
    }

    fun attachViews(
        videoView: SurfaceView,
        subtitlesView: SurfaceView,
    ) {
        // Existing views are detached first, so reattaching to new surfaces does not find the
        // output already attached.
        val vlcVout = vlcPlayer.vlcVout
        if (vlcVout.areViewsAttached()) vlcVout.detachViews()
        vlcVout.setVideoView(videoView)
        vlcVout.setSubtitlesView(subtitlesView)
        vlcVout.attachViews()

        // Puts the subtitle surface above the video surface, and the translucent format lets the
        // video show through around the text.
        subtitlesView.setZOrderMediaOverlay(true)
        subtitlesView.holder.setFormat(PixelFormat.TRANSLUCENT)
    }

    fun setWindowSize(videoView: SurfaceView) {
        // Gives VLC the view's current pixel size; it is only meaningful once the view has been
        // laid out.
        vlcPlayer.vlcVout.setWindowSize(videoView.width, videoView.height)
    }

    fun playUrl(
        url: String,
        progress: Long,
    ) {
        if (vlcPlayer.isReleased.not()) {
            // The session is activated for each new URL, and startPosition is consumed by the
            // Opening event. The listener is set before play, so that event is not missed.
            mediaSession.isActive = true
            startPosition = progress

            vlcPlayer.setEventListener(playerListener)
            vlcPlayer.play(Uri.parse(url))
        }
    }

    fun resume() {
        // Playback starts only when focus is granted and the player is still alive; a missing
        // AudioManager therefore blocks resume.
        if (requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED &&
            vlcPlayer.isReleased.not()
        ) {
            vlcPlayer.play()
        }
    }

    fun pause() {
        if (vlcPlayer.isReleased.not()) {
            // Focus is abandoned before pausing, so other apps can take audio while this player is
            // paused.
            abandonAudioFocus()
            vlcPlayer.pause()
        }
    }

    fun stop() {
        if (vlcPlayer.isReleased.not()) {
            abandonAudioFocus()
            vlcPlayer.stop()
            // Deactivating the session here pairs with playUrl, which activates it again.
            mediaSession.isActive = false
        }
    }

    fun forward(millis: Long) {
        // The setter clamps the new time; the flow then republishes whatever time the player
        // reports.
        currentPosition += millis
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    fun rewind(millis: Long) {
        currentPosition -= millis
        // Same as forward but subtracting; the setter's lower bound keeps the result at or above 0
        // when the duration is known.
        _playerFlow.tryEmit(_playerFlow.value.copy(currentPosition = vlcPlayer.time))
    }

    fun replay() {
        if (vlcPlayer.isReleased.not()) {
            // Replays the current media from the start; the resulting Opening event applies
            // startPosition. The media object obtained here is released after play.
            vlcPlayer.media?.let { media -> vlcPlayer.play(media); media.release() }
        }
    }

    fun replayFromPosition(positionMs: Long) {
        // Set before replay() so the Opening handler seeks to it; for example,
        // replayFromPosition(30000) restarts at 30 s.
        startPosition = positionMs
        replay()
    }

    /**
     * Goes through the currentPosition setter, so the same clamping applies.
     */
    fun seekTo(positionMs: Long) = run { currentPosition = positionMs }

    fun addRemoteSubtitles(subtitlesList: List<String>) {
        if (vlcPlayer.isReleased.not()) {
            // Each URL is added as a subtitle slave without selecting it (false); use
            // enableSubtitles to pick one.
            subtitlesList.forEach { url ->
                vlcPlayer.addSlave(TYPE_SUBTITLES, Uri.parse(url), false)
            }
        }
    }

    /**
     * @return Pairs where Pair.first is the decoded language and Pair.second is the language code or the track label
     */
    val subtitles: List<Pair<String, String>> get() {
        // Each track name is split on " - " and mapped by transformSubtitleName; the result is
        // empty when the player has no subtitle tracks.
        return vlcPlayer.spuTracks?.map { it.name.split(" - ") }
            ?.map { subtitleName -> transformSubtitleName(subtitleName) }
            .orEmpty()
    }

    fun enableSubtitles(index: Int) {
        if (vlcPlayer.isReleased.not()) {
            // An index with no matching track disables subtitles instead of failing.
            vlcPlayer.setSpuTrack(vlcPlayer.spuTracks?.getOrNull(index)?.id ?: DISABLED_SUBS_INDEX)
        }
    }

    fun disableSubtitles() {
        if (vlcPlayer.isReleased.not()) {
            vlcPlayer.setSpuTrack(DISABLED_SUBS_INDEX)
        }
    }

    fun setAspectRatio(aspectRation: String) {
        // The string is passed straight to VLC without any check, including after release.
        vlcPlayer.setAspectRatio(aspectRation)
    }

    fun setVideoScale(scale: Float) {
        vlcPlayer.setScale(scale)
    }

    val audioTracks: List<String> get() {
        // Keeps the text between the first "[" and the next "]" of each track name; a name without
        // brackets stays whole. Entries equal to "Disable" are dropped.
        return vlcPlayer.audioTracks?.map { it.name.substringAfter("[").substringBefore("]") }
            .orEmpty().filterNot { it == "Disable" }
    }

    fun selectAudioTrack(index: Int) {
        // An index with no matching track is ignored.
        vlcPlayer.audioTracks?.getOrNull(index)?.let { vlcPlayer.setAudioTrack(it.id) }
    }

    fun release() {
        // Focus and session are released before the player, and the player before LibVLC, since
        // the player was created from it.
        if (vlcPlayer.isReleased.not()) {
            abandonAudioFocus()
            mediaSession.release()
            vlcPlayer.release()
            libVLC.release()
        }
    }

    private fun transformSubtitleName(subtitleName: List<String>): Pair<String, String> {
        // The three cases, by example: ["eng", "[eng]"] matches the first; ["Track 1", "[fre]"]
        // matches the second. Both give (decryptLanguageCode of "eng" or "fre", the code without
        // brackets). ["Commentary", "[eng]"] falls to the third, whose label is "[eng]  -
        // Commentary".
        return if ("[" + subtitleName.getOrNull(0) + "]" == subtitleName.getOrNull(1)) {
            val language = subtitleName.getOrNull(1) ?: subtitleName.firstOrNull().orEmpty()
            val encryptedLanguage = language.replace("\\[|\\]".toRegex(), "")
            val decryptedLanguage = encryptedLanguage.decryptLanguageCode()
            Pair(decryptedLanguage, encryptedLanguage)
        } else {
            if (subtitleName.getOrNull(0)?.contains("Track") == true) {
                val language = subtitleName.getOrNull(1).orEmpty()
                val encryptedLanguage = language.replace("\\[|\\]".toRegex(), "")
                val decryptedLanguage = encryptedLanguage.decryptLanguageCode()
                Pair(decryptedLanguage, encryptedLanguage)
            } else {
                val encryptedLanguage =
                    subtitleName.getOrNull(1)?.replace("\\[|\\]".toRegex(), "") ?: "und"
                val decryptedLanguage = encryptedLanguage.decryptLanguageCode()
                val subtitleLabel = "${subtitleName.getOrNull(1)}  -  ${subtitleName.getOrNull(0)}"
                Pair(decryptedLanguage, subtitleLabel)
            }
        }
    }

    /**
     * Returns the AudioManager result constant; resume() compares it with
     * AUDIOFOCUS_REQUEST_GRANTED.
     */
    private fun requestAudioFocus(): Int {
        return if (audioManager != null) {
            AudioManagerCompat.requestAudioFocus(
                audioManager,
                audioFocusRequest,
            )
        } else {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
    }

    /**
     * Called from pause, stop, release and EndReached; the return value is not used by any of
     * them.
     */
    private fun abandonAudioFocus(): Int {
        return if (audioManager != null) {
            AudioManagerCompat.abandonAudioFocusRequest(
                audioManager,
                audioFocusRequest,
            )
        } else {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
    }
}
