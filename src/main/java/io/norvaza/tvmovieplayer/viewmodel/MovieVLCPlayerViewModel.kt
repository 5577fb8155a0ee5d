/*
 * Drives a VLC-based movie player screen by passing playback commands to VLCPlayerManager and
 * republishing that manager's UI state flow, which it edits by copying the current value and
 * handing it back through setVLCPlayerUIState. setMedia loads a movie, records the languages of
 * its external subtitles and resets track selection. initSubtitles and initAudioTrack then pick
 * tracks once per load, preferring the last user choice and then the languages in settings. A
 * CountDownTimer publishes sleep-timer progress as a StateFlow. Rating changes show in the UI
 * before the request is made and are rolled back if it fails.
 */
package io.norvaza.tvmovieplayer.viewmodel

import android.os.CountDownTimer
import android.view.SurfaceView

import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.RatingRepo
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.decryptLanguage
import io.norvaza.core.utils.decryptLanguageCode
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvmovieplayer.manager.VLCPlayerManager
import io.norvaza.tvmovieplayer.ui.effect.VLCPlayerSideEffect
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState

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
 * Created through Factory, so savedStateHandle comes from the caller while the manager and
 * repositories are injected.
 */
class MovieVLCPlayerViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: VLCPlayerManager,
    private val ratingRepository: RatingRepo,
    private val settingsRepository: SettingsRepo
) : AbsPlayerViewModel(settingsRepository) {

    /**
     * Holds one sleep timer at a time; setTimer cancels the previous one before replacing it, and
     * onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set to true by replayFromCurrentPosition and by setErrorState, and cleared only by
     * resetAfterReplayFromCurrentPosition.
     */
    var isReplayFromCurrentPosition = false
        private set

    /**
     * Names of the tracks last chosen; they outlive resets, so a replay or a new movie tries to
     * reselect them before falling back to settings.
     */
    private var selectedAudioTrack: String? = null
    private var selectedSubtitle: String? = null

    /**
     * The manager's own flow; every change here copies its current value and passes the copy to
     * setVLCPlayerUIState.
     */
    val playerStateFlow: StateFlow<MovieVLCPlayerUIState> = playerManager.playerFlow

    private val _timerStateFlow = MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    /**
     * No replay or buffer: an effect emitted while nobody collects is lost, and emit suspends
     * until every collector has received it.
     */
    private val _playerEffect = MutableSharedFlow<VLCPlayerSideEffect>()
    val playerEffect: SharedFlow<VLCPlayerSideEffect> = _playerEffect.asSharedFlow()

    /**
     * SUBTITLES_NOT_INITIALISED means initSubtitles has not run yet, 0 means off, and n ≥ 1 is the
     * player track n, which is one more than the index in subtitlesNames.
     */
    var currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        private set
    /**
     * Holds a plain index into getAudioTracks(), or AUDIO_TRACK_NOT_INITIALISED until
     * initAudioTrack runs; it is 0 when no track matched.
     */
    var currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
        private set

    /**
     * Languages of the movie's remote subtitles, in the same order as the URLs passed to
     * addRemoteSubtitles in setMedia.
     */
    private val externalSubtitlesNames = mutableListOf<String>()
    /**
     * Merged (code, name) pairs built by initSubtitles; position 0 is never offered, because
     * subtitlesNames drops it and enableSubtitles adds 1.
     */
    private val allSubtitlesNames = mutableListOf<Pair<String, String>>()

    override val isPlaying: Boolean
        get() = playerManager.playWhenReady

    override val isEnded: Boolean
        get() = playerManager.isEnded

    override val isSubtitlesEnabled: Boolean
        get() = currentSubtitleNumber != 0

    /**
     * Stored in settings with no local copy, so the value persists beyond this ViewModel.
     */
    var playerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) {
            settingsRepository.vodPlayerType = value
        }

    val position: Long
        get() = playerManager.currentPosition

    val duration: Long
        get() = playerManager.duration

    // Subtitle names without the first entry
    val subtitlesNames: List<String>
        get() = allSubtitlesNames.map { it.second }.toMutableList().apply {
            // Dropping the first entry shifts every index down by one, and enableSubtitles turns
            // it back into a player track with index + 1.
            if (isNotEmpty()) removeAt(0)
        }

    override fun onCleared() {
        // Cancelling stops later ticks from emitting into a flow whose ViewModel is gone.
        countDownTimer?.cancel()
        super.onCleared()
    }

    override fun release() {
        playerManager.release()
    }

    override fun resume() {
        playerManager.resume()
    }

    override fun pause() {
        playerManager.pause()
    }

    override fun stop() {
        playerManager.stop()
    }

    override fun forward(millis: Long) {
        playerManager.forward(millis)
    }

    override fun rewind(millis: Long) {
        playerManager.rewind(millis)
    }

    override fun replay() {
        // Clearing the sentinels lets initSubtitles and initAudioTrack choose tracks again for the
        // restarted stream.
        resetSubtitlesAndAudioTrack()

        playerManager.replay()
    }

    fun replayFromCurrentPosition() {
        resetSubtitlesAndAudioTrack()

        // The position comes from the UI state flow, not from playerManager.currentPosition.
        playerManager.replayFromPosition(playerStateFlow.value.currentPosition)
        isReplayFromCurrentPosition = true
    }

    fun resetAfterReplayFromCurrentPosition() {
        isReplayFromCurrentPosition = false
    }

    fun setErrorState() {
        isReplayFromCurrentPosition = true
    }

    /**
     * Example: Time(5, MINUTES) gives timeMillis 60000, a 300000 ms countdown and a tick every
     * 59990 ms; a tick with 239990 ms left gives 3.9998 and rounds to 4 minutes.
     */
    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        countDownTimer?.cancel()

        val timeMillis = time.timeUnit.toMillis(1)
        // The tick interval is one unit of time.timeUnit minus 10 ms, and the total length is
        // duration units.
        countDownTimer = object : CountDownTimer(time.duration * timeMillis, timeMillis - 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding, not truncating, keeps a value just under a whole unit from showing one
                // unit less.
                val remainingTime = (millisUntilFinished.toDouble() / timeMillis).roundToLong()
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS, Time(remainingTime, time.timeUnit)
                    )
                )
            }

            override fun onFinish() {
                // In till-the-end mode the state stays TILL_THE_END after the countdown, and
                // setMedia cancels it when the next movie loads.
                _timerStateFlow.tryEmit(SleepTimerState(if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED, Time(0, TimeUnit.MINUTES)))
            }
        }.apply { start() }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // tryEmit on a MutableStateFlow always succeeds, so OFF is published at once.
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    override fun initSubtitles() {
        // Runs once per load; resets in replay, replayFromCurrentPosition and setMedia rearm it.
        if (currentSubtitleNumber != SUBTITLES_NOT_INITIALISED) return

        allSubtitlesNames.clear()
        val subtitles = playerManager.subtitles
        val externalSubtitles = externalSubtitlesNames.map {
            Pair(it, it)
        }
        val mergedSubtitles = subtitles.toMutableList()
        // External subtitles replace the last player tracks
        externalSubtitles.forEachIndexed { index, external ->
            val trackIndex = mergedSubtitles.size - externalSubtitles.size + index
            if (trackIndex in mergedSubtitles.indices) {
                mergedSubtitles[trackIndex] = external.first.decryptLanguageCode() to external.second.decryptLanguage()
            }
        }
        allSubtitlesNames.addAll(mergedSubtitles)
        // Subtracting 1 converts a merged-list position into the argument of enableSubtitles,
        // which adds 1 back. A match at position 0, or no match (-1), gives a value outside
        // subtitles.indices, so subtitles are turned off.
        val index = findSubtitleIndex(allSubtitlesNames) - 1
        if (index in subtitles.indices) enableSubtitles(index) else disableSubtitles()

        // hasSubtitles follows the merged list, so a single player entry is enough to set it.
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value
                .copy(
                    hasSubtitles = allSubtitlesNames.isNotEmpty()
                )
        )
    }

    /**
     * The remembered choice wins; settings are consulted only when it is null or absent, and both
     * are normalised with decryptLanguageCode.
     */
    private fun findSubtitleIndex(subtitles: List<Pair<String, String>>): Int {
        var index = findFirstIndexOfSubtitle(selectedSubtitle?.decryptLanguageCode(), subtitles)
        if (index != -1) return index

        index = findFirstIndexOfSubtitle(settingsRepository.subtitlesLanguage?.decryptLanguageCode(), subtitles)
        return index
    }


    /**
     * Linear scan that matches either element of a pair and returns the first hit, or -1 for null
     * input or no match.
     */
    private fun findFirstIndexOfSubtitle(
        subtitleData: String?,
        subtitles: List<Pair<String, String>>,
    ): Int {
        var index = -1
        subtitles.forEach { oneSubtitle ->
            index++
            if (oneSubtitle.first == subtitleData || oneSubtitle.second == subtitleData) return index
        }
        return -1
    }

    override fun initAudioTrack() {
        // Guarded by the sentinel like initSubtitles, so it runs only after a reset.
        if (currentAudioTrackNumber != AUDIO_TRACK_NOT_INITIALISED) return

        val audioTracks = getAudioTracks()
        val audioTrack = findAudioTrackIndex(audioTracks)
        // With no match, the number becomes 0 without calling selectAudioTrack, so the player
        // keeps whatever track it started with.
        if (audioTrack in audioTracks.indices) selectAudioTrack(audioTrack) else currentAudioTrackNumber = 0

        // The audio menu is shown only when there is a real choice, meaning more than one track.
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value.copy(
                showAudioTracks = audioTracks.size > 1
            )
        )
    }

    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        // A null selection never matches, because the list holds non-null strings.
        var audio = audioTracks.indexOf(selectedAudioTrack)
        if (audio != -1) return audio

        audio = -1
        // Compares each name exactly with the audio language in settings and returns the first
        // hit.
        audioTracks.forEach { track ->
            audio++
            if (track == settingsRepository.audioLanguage) return audio
        }

        return -1
    }

    override fun disableSubtitles() {
        // Clearing selectedSubtitle makes the next initSubtitles fall back to the settings
        // language.
        currentSubtitleNumber = 0
        selectedSubtitle = null
        playerManager.disableSubtitles()
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value
                .copy(
                    subtitlesState = SubtitlesState.TURN_OFF
                )
        )
    }

    /**
     * Index is a position in subtitlesNames. Example: index 0 sets currentSubtitleNumber to 1 and
     * enables player track 1. The remembered name is read from the player's raw list, not from the
     * merged list.
     */
    override fun enableSubtitles(index: Int) {
        currentSubtitleNumber = index + 1
        selectedSubtitle = getSubtitles().getOrNull(index + 1)?.second
        playerManager.enableSubtitles(index + 1)
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value
                .copy(
                    subtitlesState = SubtitlesState.TURN_ON
                )
        )
    }

    override fun getSubtitles(): List<Pair<String, String>> {
        return playerManager.subtitles
    }

    override fun selectAudioTrack(index: Int) {
        currentAudioTrackNumber = index
        selectedAudioTrack = getAudioTracks().getOrNull(index)
        // The player's audio tracks are numbered one higher than the list index kept here.
        playerManager.selectAudioTrack(index + 1)
    }

    override fun getAudioTracks(): List<String> {
        return playerManager.audioTracks
    }

    override fun setUserRating(rating: Int, movie: Movie) {
        launchWithErrorHandler {
            val userRating = movie.userRating
            // Picking the rating the movie already has removes it; any other value posts it. In
            // both cases the UI changes before the request.
            val request = if (userRating != null && rating == userRating) {
                movie.userRating = null
                playerManager.setVLCPlayerUIState(
                    playerStateFlow.value.copy(
                        currentRating = null
                    )
                )
                ratingRepository.deleteMovieRating(movie)
            } else {
                movie.userRating = rating
                playerManager.setVLCPlayerUIState(
                    playerStateFlow.value.copy(
                        currentRating = rating
                    )
                )
                ratingRepository.postMovieRating(movie)
            }
            // On a failed request the movie and the UI fall back to the rating read before the change.
            if (request.state == State.ERROR && request.error != null) {
                movie.userRating = userRating
                playerManager.setVLCPlayerUIState(
                    playerStateFlow.value.copy(currentRating = userRating)
                )
            }
        }
    }

    fun resetSubtitlesAndAudioTrack() {
        // Only the sentinels are reset; the remembered track names stay.
        currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    fun setAspectRatio(aspectRatio: String) {
        playerManager.setAspectRatio(aspectRatio)
    }

    fun setVideoScale(scale: Float) {
        playerManager.setVideoScale(scale)
    }

    fun attachViews(playerView: SurfaceView?, subtitleView: SurfaceView?) {
        // Both surfaces are required; if either is null, nothing is attached.
        if (playerView == null || subtitleView == null) return
        playerManager.attachViews(playerView, subtitleView)
    }

    fun setWindowSize(playerView: SurfaceView?) {
        if (playerView == null) return
        playerManager.setWindowSize(playerView)
    }

    fun setMedia(movie: Movie) {
        // Only a till-the-end timer ends with the movie; a running countdown carries on to the
        // next one.
        if (_timerStateFlow.value.state == TimerState.TILL_THE_END) {
            cancelTimer()
        }

        resetSubtitlesAndAudioTrack()

        // Filled before playback starts so that a later initSubtitles can merge these names over
        // the player's last tracks.
        externalSubtitlesNames.clear()
        externalSubtitlesNames.addAll(
            movie.subtitlesList.map { item: Subtitles ->
                item.language
            }
        )

        playerManager.playUrl(
            url = movie.mediaUrl
                .orEmpty(),
            progress = movie.progress
        )

        playerManager.addRemoteSubtitles(movie.subtitlesList.map { item: Subtitles ->
            item.url
        })

        // Loading new media clears any earlier error and shows the new movie's rating.
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value
                .copy(
                    error = PlayerError.NO_ERROR,
                    currentRating = movie.userRating
                )
        )
    }

    fun checkRegionError(): Job = launchWithErrorHandler {
        val isProblemNetwork = NetworkUtils.getProblematicNetwork()
        // REGION when the network check reports a problem, otherwise TIMEOUT.
        val error = if (isProblemNetwork) PlayerError.REGION else PlayerError.TIMEOUT

        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = error))
    }

    fun changeResizeMode(): Job = launchWithErrorHandler {
        val currentResizeMode = playerStateFlow.value.resizeMode
        val selectedResizeMode = currentResizeMode.selectNextResizeMode()

        // The snackbar effect is emitted before the state changes, and its suspension delays the
        // update until collectors have received it.
        _playerEffect.emit(VLCPlayerSideEffect.ShowResizeSnackBar(selectedResizeMode))
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(resizeMode = selectedResizeMode))
    }

    private fun VLCResizeMode.selectNextResizeMode(): VLCResizeMode {
        // Cycles ZOOM, FILL, 4:3, 16:9 and back to ZOOM; DEFAULT leads into ZOOM and is never
        // returned to.
        return when (this) {
            VLCResizeMode.ZOOM -> VLCResizeMode.FILL
            VLCResizeMode.FILL -> VLCResizeMode.FOUR_BY_THREE
            VLCResizeMode.FOUR_BY_THREE -> VLCResizeMode.SIXTEEN_BY_NINE
            VLCResizeMode.SIXTEEN_BY_NINE -> VLCResizeMode.ZOOM
            VLCResizeMode.DEFAULT -> VLCResizeMode.ZOOM
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MovieVLCPlayerViewModel
    }

    companion object {
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
        /**
         * Both not-initialised sentinels are -69, a value apart from every valid index and from
         * the 0 used for off.
         */
        private const val AUDIO_TRACK_NOT_INITIALISED = -69

        private const val SUBTITLES_NOT_INITIALISED = -69
        private const val SUBTITLE_NOT_FOUND_INDEX = -1
    }
}
