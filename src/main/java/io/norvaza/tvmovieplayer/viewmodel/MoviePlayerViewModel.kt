/*
 * Drives movie playback for the TV player by forwarding commands to MoviePlayerManager and
 * publishing UI changes as copies of its player state flow through setPlayerUIState. setMedia
 * builds a MediaItem with side-loaded subtitle files, seeks to the saved progress, prepares, then
 * pauses or resumes. It also resets the track numbers to a not-initialised sentinel, so the next
 * initSubtitles and initAudioTrack calls pick tracks again. Those picks prefer the name the user
 * last chose and fall back to the settings language. A CountDownTimer feeds the sleep-timer state
 * flow, ratings are applied optimistically and rolled back on error, and resize snackbars go out
 * on a shared effect flow.
 */
package io.norvaza.tvmovieplayer.viewmodel

import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.util.TypedValue

import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.RatingRepo
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.decryptLanguageCode
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvmovieplayer.manager.MoviePlayerManager
import io.norvaza.tvmovieplayer.ui.effect.MoviePlayerSideEffect
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState

import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Built through the assisted Factory below, so the caller supplies savedStateHandle while the
 * manager and repositories are injected.
 */
class MoviePlayerViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    internal val playerManager: MoviePlayerManager,
    internal val ratingRepository: RatingRepo,
    private val settingsRepository: SettingsRepo
) : AbsPlayerViewModel(settingsRepository) {

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val _playerUiEffect = MutableSharedFlow<MoviePlayerSideEffect>()
    val playerUiEffect = _playerUiEffect.asSharedFlow()

    private var countDownTimer: CountDownTimer? = null
    val playerStateFlow = playerManager.playerFlow
    /**
     * OFF with zero minutes is the idle value; cancelTimer writes the same value back.
     */
    private val _timerStateFlow = MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    val timerStateFlow = _timerStateFlow.asStateFlow()

    /**
     * Reads and writes go straight to settingsRepository.vodPlayerType, with no local copy kept
     * here.
     */
    var playerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) {
            settingsRepository.vodPlayerType = value
        }
    /**
     * Holds a zero-based audio track index, while currentSubtitleNumber holds index + 1 so that 0
     * can mean subtitles are off.
     */
    var currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
        private set
    var currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        private set

    /**
     * These names survive resetSubtitlesAndAudioTrack, so the next media first tries the same
     * tracks the user picked.
     */
    private var selectedAudioTrack: String? = null
    private var selectedSubtitle: String? = null

    val progress: Long
        get() = playerManager.currentProgress
    /**
     * The second element of each subtitle pair is the name used for display and matching.
     */
    val subtitlesNames: List<String>
        get() = getSubtitles().map { it.second }

    override val isPlaying: Boolean get() = playerManager.playWhenReady

    override val isEnded: Boolean get() = playerManager.isEnded

    override val isSubtitlesEnabled: Boolean get() = currentSubtitleNumber != 0

    /**
     * Stops the countdown so its callbacks don't keep emitting after the view model is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    override fun release() = playerManager.release()

    override fun resume() = playerManager.resume()

    override fun pause() = playerManager.pause()

    override fun stop() = playerManager.stop()

    override fun forward(millis: Long) = playerManager.forward(millis)

    override fun rewind(millis: Long) = playerManager.rewind(millis)

    override fun replay() = playerManager.replay()

    fun prepareAndResume() {
        playerManager.prepare()
        playerManager.resume()
    }

    /**
     * Any running timer is cancelled first, so only one countdown exists. Example: Time(30,
     * MINUTES) gives millisInUnit 60000, a total of 1,800,000 ms and ticks every 59,990 ms. A tick
     * at 1,799,990 ms left reports 1,799,990 / 60000 = 29.9998, which rounds to 30 minutes.
     */
    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        countDownTimer?.cancel()
        val millisInUnit = time.timeUnit.toMillis(1)
        val timerTime = time.duration * millisInUnit

        countDownTimer = object : CountDownTimer(timerTime, millisInUnit - 10) {
            override fun onTick(millisUntilFinished: Long) {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        state = if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS,
                        time = Time(
                            (millisUntilFinished.toDouble() / millisInUnit).roundToLong(),
                            time.timeUnit
                        )
                    )
                )
            }

            // In till-the-end mode the state stays TILL_THE_END even at finish, and the time is
            // always reset to zero minutes whatever unit was used.
            override fun onFinish() {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        state = if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED,
                        time = Time(0, TimeUnit.MINUTES)
                    )
                )
            }
        }.start()
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        // Clearing the reference makes later cancel calls no-ops.
        countDownTimer = null
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    /**
     * Runs only once per media, while the sentinel is set. A -1 or out-of-range result turns
     * subtitles off. hasSubtitles is written after enable or disable and copies the latest state
     * value.
     */
    override fun initSubtitles() {
        if (currentSubtitleNumber == SUBTITLES_NOT_INITIALISED) {
            val subtitles = getSubtitles()
            val foundSubtitleIndex = findSubtitleIndex(subtitles)

            if (foundSubtitleIndex >= 0 && foundSubtitleIndex < subtitles.size) {
                enableSubtitles(index = foundSubtitleIndex)
            } else {
                disableSubtitles()
            }

            playerManager.setPlayerUIState(
                playerStateFlow.value.copy(hasSubtitles = subtitles.isNotEmpty())
            )
        }
    }

    /**
     * The name the user last chose wins over the settings language. Each candidate matches a pair
     * by either element. If the decoded settings value equals the first element of the second
     * pair, 1 is returned and enableSubtitles(1) stores 2. With neither matching, -1 comes back.
     */
    private fun findSubtitleIndex(subtitles: List<Pair<String, String>>): Int {
        val subtitleChosenByUserFromUI =
            subtitles.findFirstIndexOfSubtitle(selectedSubtitle?.decryptLanguageCode())

        if (subtitleChosenByUserFromUI != SUBTITLE_NOT_FOUND_INDEX) {
            return subtitleChosenByUserFromUI
        }

        val subtitleChosenByUserFromSettings =
            subtitles.findFirstIndexOfSubtitle(settingsRepository.subtitlesLanguage?.decryptLanguageCode())
        return subtitleChosenByUserFromSettings
    }

    private fun List<Pair<String, String>>.findFirstIndexOfSubtitle(subtitle: String?): Int {
        return this.indexOfFirst { it.first == subtitle || it.second == subtitle }
    }

    /**
     * With no match, the number is set to 0 without calling selectAudioTrack, so the player keeps
     * its current track.
     */
    override fun initAudioTrack() {
        if (currentAudioTrackNumber == AUDIO_TRACK_NOT_INITIALISED) {
            val audioTracks = getAudioTracks()
            val foundAudioTrackIndex = findAudioTrackIndex(audioTracks)

            if (foundAudioTrackIndex >= 0 && foundAudioTrackIndex < audioTracks.size) {
                selectAudioTrack(index = foundAudioTrackIndex)
            } else {
                currentAudioTrackNumber = 0
            }

            // The audio menu is offered only when there is a real choice, that is, more than one
            // track.
            val areAudioTracksPresent = audioTracks.size > 1

            playerManager.setPlayerUIState(
                playerStateFlow.value.copy(
                    showAudioTracks = areAudioTracksPresent
                )
            )
        }
    }

    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        // A null selectedAudioTrack yields -1, which falls through to the settings lookup.
        val audioTrackChosenByUserFromUI = audioTracks.indexOf(selectedAudioTrack)

        if (audioTrackChosenByUserFromUI != AUDIO_TRACK_NOT_FOUND_INDEX) {
            return audioTrackChosenByUserFromUI
        }

        val audioTrackChosenByUserFromSettings =
            audioTracks.indexOfFirst { it == settingsRepository.audioLanguage }
        return audioTrackChosenByUserFromSettings
    }

    override fun disableSubtitles() {
        currentSubtitleNumber = 0
        // Forgetting the chosen name means the next media falls back to the settings language.
        selectedSubtitle = null
        playerManager.disableSubtitles()
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF)
        )
    }

    override fun enableSubtitles(index: Int) {
        // Storing index + 1 keeps 0 free to mean off. getOrNull stores null instead of throwing
        // for an index outside the list.
        currentSubtitleNumber = index + 1
        selectedSubtitle = getSubtitles().getOrNull(index)?.second
        playerManager.enableSubtitles(index)
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON)
        )
    }

    override fun getSubtitles(): List<Pair<String, String>> = playerManager.subtitles

    override fun selectAudioTrack(index: Int) {
        // The name is saved so initAudioTrack can find the same track in the next media.
        currentAudioTrackNumber = index
        selectedAudioTrack = getAudioTracks().getOrNull(index)
        playerManager.selectAudioTrack(index)
    }

    override fun getAudioTracks(): List<String> = playerManager.audioTracks

    override fun setUserRating(rating: Int, movie: Movie) {
        launchWithErrorHandler {
            val previousRating = movie.userRating
            // Giving the same rating again removes it. The UI is updated before the request, and
            // both the movie and the UI state are rolled back when the request fails.
            val emittedState = if (rating == movie.userRating) {
                // delete rating
                movie.userRating = null
                playerManager.setPlayerUIState(playerStateFlow.value.copy(userRating = movie.userRating))
                ratingRepository.deleteMovieRating(movie)
            } else {
                movie.userRating = rating
                playerManager.setPlayerUIState(playerStateFlow.value.copy(userRating = movie.userRating))
                ratingRepository.postMovieRating(movie)
            }

            // A result in ERROR state with a null error is not rolled back.
            if (emittedState.state == State.ERROR && emittedState.error != null) {
                movie.userRating = previousRating
                playerManager.setPlayerUIState(playerStateFlow.value.copy(userRating = previousRating))
            }
        }
    }

    fun setMedia(movie: Movie, shouldPause: Boolean) {
        // A till-the-end timer belongs to the media being replaced, so it is cancelled. Other
        // timer modes keep running.
        if (_timerStateFlow.value.state == TimerState.TILL_THE_END) cancelTimer()
        // Resetting the sentinels makes the next initSubtitles and initAudioTrack choose tracks
        // for the new media.
        resetSubtitlesAndAudioTrack()

        val mediaItem = createMediaItem(movie)
        playerManager.setPlayerUIState(playerStateFlow.value.copy(userRating = movie.userRating))
        playerManager.setMediaItem(mediaItem)
        // Seeking before prepare starts playback at the saved progress rather than at zero.
        playerManager.seekTo(movie.progress)
        playerManager.prepare()

        if (shouldPause) {
            playerManager.pause()
        } else {
            playerManager.resume()
        }
    }

    fun checkRegionError(): Job = launchWithErrorHandler {
        val isNetworkBlackListed = NetworkUtils.getProblematicNetwork()
        // A network reported as problematic is shown as a region error. Any other failure is shown
        // as a timeout.
        val error = if (isNetworkBlackListed) PlayerError.REGION else PlayerError.TIMEOUT
        playerManager.setPlayerUIState(playerStateFlow.value.copy(error = error))
    }

    fun changeResizeMode(): Job = launchWithErrorHandler {
        val newResizeMode = selectNextResizeMode(currentResizeMode = playerStateFlow.value.resizeMode)
        // The snackbar effect carries the new mode and is emitted before the state change is
        // applied.
        _playerUiEffect.emit(MoviePlayerSideEffect.ShowResizeSnackBar(newResizeMode))
        playerManager.setPlayerUIState(playerStateFlow.value.copy(resizeMode = newResizeMode))
    }

    fun resetSubtitlesAndAudioTrack() {
        currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    private fun selectNextResizeMode(currentResizeMode: ResizeMode): ResizeMode {
        // Cycles DEFAULT, ZOOM, FILL, FIXED_WIDTH, then back to DEFAULT. The when is exhaustive,
        // so a new ResizeMode value needs its own branch.
        return when (currentResizeMode) {
            ResizeMode.DEFAULT -> ResizeMode.ZOOM
            ResizeMode.ZOOM -> ResizeMode.FILL
            ResizeMode.FILL -> ResizeMode.FIXED_WIDTH
            ResizeMode.FIXED_WIDTH -> ResizeMode.DEFAULT
        }
    }

    fun initPlayerView(playerView: PlayerView?) {
        playerView?.apply {
            player = playerManager.player
            setControllerAutoShow(false)
            // A timeout of 0 keeps the controller visible until it is hidden explicitly, and
            // auto-show and hide-on-touch are off as well.
            setControllerShowTimeoutMs(0)
            setControllerHideOnTouch(false)
            showController()
        }

        // Called even for a null view. The safe call inside then does nothing.
        initSubtitlesForPlayerView(playerView)
    }

    private fun initSubtitlesForPlayerView(playerView: PlayerView?) {
        playerView?.subtitleView?.apply {
            // The size comes from the base class subtitlesSize and is applied in sp. The style
            // draws white text with a black outline and no background or window colour.
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitlesSize.toFloat())
            setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.BLACK,
                    null
                )
            )
        }
    }

    private fun createMediaItem(movie: Movie): MediaItem {
        val subtitleConfigurations = mutableListOf<MediaItem.SubtitleConfiguration>().apply {
            // Each subtitle URL ending in ".vtt" is loaded as WebVTT. Any other suffix is treated
            // as SubRip. Every entry carries the forced selection flag.
            movie.subtitlesList.forEach { subtitle ->
                val uri = Uri.parse(subtitle.url)
                val mimeType =
                    if (subtitle.url.endsWith(VTT_SUBTITLE_TYPE)) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP
                val config = MediaItem.SubtitleConfiguration.Builder(uri)
                    .setMimeType(mimeType)
                    .setLanguage(subtitle.language)
                    .setSelectionFlags(C.SELECTION_FLAG_FORCED)
                    .build()
                add(config)
            }
        }

        return MediaItem.Builder()
            .setUri(movie.mediaUrl ?: "")
            .setSubtitleConfigurations(subtitleConfigurations)
            .build()
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MoviePlayerViewModel
    }

    companion object {
        /**
         * Both sentinels differ from -1 (not found) and from 0 (off or first track), so "not
         * chosen yet" can't be mistaken for a result.
         */
        private const val SUBTITLES_NOT_INITIALISED = -69
        private const val AUDIO_TRACK_NOT_INITIALISED = -69
        private const val SUBTITLE_NOT_FOUND_INDEX = -1
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
        private const val VTT_SUBTITLE_TYPE = ".vtt"
    }
}
