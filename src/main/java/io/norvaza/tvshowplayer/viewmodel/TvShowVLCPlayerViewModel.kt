/*
 * A view model for the VLC-based TV episode player. It passes playback commands to
 * VLCPlayerManager and changes UI state by copying the manager's current state and writing it back
 * to vlcPlayerUIState, which is what playerStateFlow emits. A CountDownTimer runs the sleep timer
 * and publishes its progress to timerStateFlow. Subtitle and audio choices are remembered by name,
 * and initSubtitles and initAudioTrack pick tracks again only after resetSubtitlesAndAudioTrack.
 * setMedia records the languages of the episode's remote subtitles, which initSubtitles later uses
 * to label the last tracks.
 */
package io.norvaza.tvshowplayer.viewmodel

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
import io.norvaza.core.utils.notNull
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.episodeNext
import io.norvaza.data.episodePrevious
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvshowplayer.manager.VLCPlayerManager
import io.norvaza.tvshowplayer.ui.effect.VLCPlayerSideEffect
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState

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
 * savedStateHandle comes from the caller through Factory.create; the other dependencies are
 * injected.
 */
class TvShowVLCPlayerViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: VLCPlayerManager,
    private val ratingRepository: RatingRepo,
    private val settingsRepository: SettingsRepo,
) : AbsPlayerViewModel(settingsRepository) {

    /**
     * Every state change below is a read-copy-write: take this flow's current value, copy it with
     * changes and assign it to playerManager.vlcPlayerUIState.
     */
    val playerStateFlow: StateFlow<TvShowVLCPlayerUIState> = playerManager.playerFlow

    /**
     * Starts OFF with zero minutes, the same value cancelTimer restores.
     */
    private val _timerStateFlow = MutableStateFlow(
        SleepTimerState(
            TimerState.OFF,
            Time(0, TimeUnit.MINUTES),
        )
    )
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()
    /**
     * No replay or buffer, so emit suspends until subscribers receive the effect, and an effect
     * with no subscriber is dropped.
     */
    private val _playerEffect = MutableSharedFlow<VLCPlayerSideEffect>()
    val playerEffect: SharedFlow<VLCPlayerSideEffect> = _playerEffect.asSharedFlow()

    /**
     * Kept so that setTimer, cancelTimer and onCleared can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Player
     */

    var playerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) {
            // There is no backing field; reads and writes go straight to the settings repository.
            settingsRepository.vodPlayerType = value
        }

    override fun isPlaying(): Boolean =
        playerManager.playWhenReady

    override fun isEnded(): Boolean =
        playerManager.isEnded

    /**
     * Player-side subtitle track number: 0 means off, and the not-initialised marker lets
     * initSubtitles run. enableSubtitles stores list index plus one.
     */
    var currentSubtitleNumber: Int = SUBTITLES_NOT_INITIALISED
        private set
    /**
     * Stores the list index itself, while selectAudioTrack sends index plus one to the player.
     */
    var currentAudioTrackNumber: Int = AUDIO_TRACK_NOT_INITIALISED
        private set

    /**
     * Only 0 counts as disabled.
     */
    override val isSubtitlesEnabled: Boolean
        get() = currentSubtitleNumber != 0
    val isNetworkError: Boolean
        get() = playerStateFlow.value.error == PlayerError.NETWORK
    fun getProgress(): Long =
        playerManager.position

    fun getDuration(): Long =
        playerManager.duration

    /**
     * Drops the first entry so positions match enableSubtitles, which adds one; names [a, b, c]
     * give [b, c], and choosing position 0 enables track 1 (b).
     */
    val subtitlesNames: List<String>
        get() = allSubtitlesNames.map { it.second }.toMutableList().apply {
            if (isNotEmpty()) removeAt(0)
        }


    /**
     * Languages of the current episode's remote subtitles, in the order setMedia adds them to the
     * player.
     */
    private val externalSubtitlesNames: MutableList<String> = mutableListOf()
    /**
     * Pairs of code and display name for every player subtitle track, rebuilt by initSubtitles.
     */
    private val allSubtitlesNames: MutableList<Pair<String, String>> = mutableListOf()
    /**
     * The last chosen names are kept across resetSubtitlesAndAudioTrack, so the next episode can
     * pick the same track; DISABLE_SUBTITLES marks subtitles switched off on purpose.
     */
    private var selectedAudioTrack: String? = null
    private var selectedSubtitle: String? = null
    override fun onCleared() {
        // Stops the timer so it cannot tick after the view model is gone.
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
        playerManager.replay()
    }

    fun replayFromCurrentPosition() {
        playerManager.replay(true)
    }


    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        // Cancels any earlier timer so only one timer writes to the flow.
        countDownTimer?.cancel()
        // One unit in milliseconds; Time(30, MINUTES) gives 60,000 ms per unit and 1,800,000 ms in
        // total.
        val interval = time.timeUnit.toMillis(1)
        val millisInFuture = time.duration * interval
        // The tick period is 10 ms shorter than one unit, so ticks come slightly more often than
        // once per unit.
        countDownTimer = object : CountDownTimer(millisInFuture, interval - 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is rounded to whole units: 1,739,990 ms / 60,000 is about
                // 28.9998, which rounds to 29 minutes.
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS,
                        Time(
                            (millisUntilFinished.toDouble() / interval).roundToLong(),
                            time.timeUnit
                        )
                    )
                )
            }

            // In till-the-end mode the state stays TILL_THE_END after finishing, which lets
            // setMedia cancel it when the episode changes.
            override fun onFinish() {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED,
                        Time(0, TimeUnit.MINUTES)
                    )
                )
            }
        }.apply {
            start()
        }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Restores the same OFF state the flow starts with.
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }


    override fun initSubtitles() {
        // Runs only once per reset, because afterwards the number is 0 or a track number.
        if (currentSubtitleNumber == SUBTITLES_NOT_INITIALISED) {
            allSubtitlesNames.clear()
            val subtitles = playerManager.subtitles
            // Shadows the field with (language, language) pairs, so both the code and the name are
            // converted from the language string.
            val externalSubtitlesNames = externalSubtitlesNames.map { Pair(it, it) }
            // External subtitles are the last tracks of the player; give them readable names
            val convertedSubtitlesToDisplay = subtitles.toMutableList().apply {
                externalSubtitlesNames.forEachIndexed { index, pair ->
                    val subtitleIndex = size - externalSubtitlesNames.size + index
                    // With 5 tracks and 2 external languages, the external entries land in slots 3
                    // and 4; the range check skips extra names when there are fewer tracks.
                    if (subtitleIndex in 0 until size) {
                        set(
                            subtitleIndex,
                            Pair(
                                pair.first.decryptLanguageCode(),
                                pair.second.decryptLanguage()
                            )
                        )
                    }
                }
            }
            allSubtitlesNames.addAll(convertedSubtitlesToDisplay)
            // Minus one turns the list position into enableSubtitles' index: a match at 2 gives 1,
            // which enables track 2, while a match at 0 or no match (-1) falls into the disabled
            // branch.
            val foundIndex = findSubtitleIndex(allSubtitlesNames) - 1
            if (foundIndex in 0 until subtitles.size) {
                enableSubtitles(foundIndex)
            } else {
                // disableSubtitles overwrites selectedSubtitle, so the earlier choice is put back
                // to be tried again on later episodes.
                val previousSelection = selectedSubtitle
                disableSubtitles()
                selectedSubtitle = previousSelection
            }
            // hasSubtitles reflects the manager's raw track list, not whether one was enabled.
            playerManager.vlcPlayerUIState =
                playerStateFlow.value.copy(hasSubtitles = subtitles.isNotEmpty())
        }
    }

    private fun findSubtitleIndex(subtitles: List<Pair<String, String>>): Int {
        return when {
            // An explicit off wins over the settings language, so subtitles stay off.
            selectedSubtitle == DISABLE_SUBTITLES -> {
                SUBTITLE_NOT_FOUND_INDEX
            }
            else -> {
                // Tries the remembered choice first, then the settings language, and returns -1 if
                // neither matches.
                var index =
                    findFirstIndexOfSubtitle(selectedSubtitle?.decryptLanguageCode(), subtitles)
                if (index != SUBTITLE_NOT_FOUND_INDEX) return index

                index = findFirstIndexOfSubtitle(
                    settingsRepository.subtitlesLanguage?.decryptLanguageCode(),
                    subtitles
                )
                index
            }
        }
    }

    private fun findFirstIndexOfSubtitle(
        code: String?,
        subtitles: List<Pair<String, String>>,
    ) = subtitles.indexOfFirst { (it.first == code || it.second == code) }

    override fun initAudioTrack() {
        // Like initSubtitles, this runs once per reset.
        if (currentAudioTrackNumber == AUDIO_TRACK_NOT_INITIALISED) {
            val audioTracks = getAudioTracks()
            val foundIndex = findAudioTrackIndex(audioTracks)
            if (foundIndex >= 0 && foundIndex < audioTracks.size) {
                selectAudioTrack(foundIndex)
            } else {
                // Marks the tracks as initialised without calling the player, which keeps its
                // current audio track.
                currentAudioTrackNumber = 0
            }

            // The audio menu is offered only when there is more than one track.
            val isAudioTracksExist = audioTracks.size > 1
            playerManager.vlcPlayerUIState =
                playerStateFlow.value.copy(showAudioTracks = isAudioTracksExist)
        }
    }

    private fun findAudioTrackIndex(audioTracks: List<String>) =
        audioTracks.indexOfFirst { it == selectedAudioTrack }.let {
            // Falls back to the settings audio language when the remembered track is absent; both
            // compare whole track strings.
            if (it != AUDIO_TRACK_NOT_FOUND_INDEX) return@let it
            return@let audioTracks.indexOfFirst { it == settingsRepository.audioLanguage }
        }

    override fun disableSubtitles() {
        currentSubtitleNumber = 0
        // Recording the explicit off makes findSubtitleIndex keep subtitles off for later
        // episodes.
        selectedSubtitle = DISABLE_SUBTITLES
        playerManager.disableSubtitles()
        playerManager.vlcPlayerUIState =
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF)
    }

    override fun enableSubtitles(index: Int) {
        val realIndex = index.inc()
        currentSubtitleNumber = realIndex
        // getOrNull stores null for an out-of-range index instead of throwing.
        selectedSubtitle = getSubtitles().getOrNull(realIndex)?.second
        playerManager.enableSubtitles(realIndex)
        playerManager.vlcPlayerUIState =
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON)
    }

    override fun getSubtitles(): List<Pair<String, String>> {
        return playerManager.subtitles
    }

    override fun resetSubtitlesAndAudioTrack() {
        // Only the markers are reset; the remembered names stay for the next initialisation.
        currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }


    override fun selectAudioTrack(index: Int) {
        currentAudioTrackNumber = index
        // Indexing throws for an out-of-range index.
        selectedAudioTrack = getAudioTracks()[index]
        playerManager.selectAudioTrack(index + 1)
    }

    override fun getAudioTracks() = playerManager.audioTracks

    override fun setUserRating(rating: Int, tvShow: TvShow) {
        // Choosing the current rating again removes it. The tvShow object and UI are updated
        // before the request and rolled back on error: rated 4, tap 4, delete fails, rating
        // returns to 4.
        launchWithErrorHandler {
            val previousRating = tvShow.userRating
            val ratingResponse = if (previousRating == rating) {
                tvShow.userRating = null
                playerManager.vlcPlayerUIState = playerStateFlow.value.copy(currentRating = null)
                ratingRepository.deleteTvShowRating(tvShow)
            } else {
                tvShow.userRating = rating
                playerManager.vlcPlayerUIState = playerStateFlow.value.copy(currentRating = rating)
                ratingRepository.postTvShowRating(tvShow)
            }

            if (ratingResponse.state == State.ERROR && ratingResponse.error != null) {
                tvShow.userRating = previousRating
                playerManager.vlcPlayerUIState =
                    playerStateFlow.value.copy(currentRating = previousRating)
            }
        }
    }

    fun setAspectRatio(aspectRatio: String) {
        playerManager.setAspectRatio(aspectRatio)
    }

    fun setVideoScale(scale: Float) {
        playerManager.setVideoScale(scale)
    }

    fun attachViews(playerView: SurfaceView?, subtitleView: SurfaceView?) {
        // Both surfaces are needed; if either is null, nothing is attached.
        if (playerView == null || subtitleView == null) return
        playerManager.attachViews(
            playerView,
            subtitleView,
        )
    }

    fun setWindowSize(playerView: SurfaceView?) {
        if (playerView == null) return
        playerManager.setWindowSize(playerView)
    }

    @AssistedFactory
    interface Factory {

        fun create(savedStateHandle: SavedStateHandle): TvShowVLCPlayerViewModel
    }

    companion object {
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
        /**
         * The not-initialised markers differ from the -1 not-found values, so a failed lookup is
         * not mistaken for an uninitialised state.
         */
        private const val AUDIO_TRACK_NOT_INITIALISED = -69
        private const val DISABLE_SUBTITLES = "DISABLE_SUBTITLES"
        private const val SUBTITLES_NOT_INITIALISED = -69
        private const val SUBTITLE_NOT_FOUND_INDEX = -1
    }

    fun setMedia(tvShow: TvShow, episode: Episode) {
        // A till-the-end timer is cancelled only when a different episode loads, so it covers just
        // the episode it was set on.
        if (_timerStateFlow.value.state == TimerState.TILL_THE_END && playerStateFlow.value.currentEpisodeId != episode.id) {
            cancelTimer()
        }
        // Names are replaced before the remote subtitles are added, because initSubtitles maps
        // them onto the last player tracks.
        externalSubtitlesNames.clear()
        externalSubtitlesNames.addAll(episode.subtitlesList.map { it.language })
        // A null media URL is passed on as an empty string.
        playerManager.playUrl(episode.mediaUrl.orEmpty(), episode.progress)
        playerManager.addRemoteSubtitles(episode.subtitlesList.map { it.url })
        // Loading clears any error and recomputes the neighbour-episode flags from the episode's
        // coordinates.
        playerManager.vlcPlayerUIState = playerStateFlow.value.copy(
            error = PlayerError.NO_ERROR,
            hasNextEpisode = tvShow.episodeNext(episode.coordinates).notNull(),
            hasPreviousEpisode = tvShow.episodePrevious(episode.coordinates).notNull(),
            currentRating = tvShow.userRating,
            currentEpisodeId = episode.id,
        )
    }

    fun checkRegionError(): Job = launchWithErrorHandler {
        // A problematic network is reported as a region error; otherwise the error is a timeout.
        val error =
            if (NetworkUtils.getProblematicNetwork()) PlayerError.REGION else PlayerError.TIMEOUT
        playerManager.vlcPlayerUIState = playerStateFlow.value.copy(
            error = error,
        )
    }

    fun changeResizeMode(): Job = launchWithErrorHandler {
        val newResizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)
        // The snackbar effect is emitted before the state changes and may suspend until
        // subscribers receive it.
        _playerEffect.emit(VLCPlayerSideEffect.ShowResizeSnackBar(newResizeMode))

        playerManager.vlcPlayerUIState = playerStateFlow.value.copy(
            resizeMode = newResizeMode,
        )
    }

    fun setNetworkError() {
        playerManager.vlcPlayerUIState = playerStateFlow.value.copy(
            error = PlayerError.NETWORK,
        )
    }

    fun setStateWithProgress(episode: Episode) {
        playerManager.vlcPlayerUIState = playerStateFlow.value.copy(
            currentPosition = if (episode.isFinished) 0L else episode.progress,
        )
    }

    private fun selectNextResizeMode(currentResizeMode: VLCResizeMode): VLCResizeMode {
        // Cycle: ZOOM, FILL, FOUR_BY_THREE, SIXTEEN_BY_NINE, then ZOOM again; DEFAULT is left but
        // never returned to.
        return when (currentResizeMode) {
            VLCResizeMode.DEFAULT -> VLCResizeMode.ZOOM
            VLCResizeMode.SIXTEEN_BY_NINE -> VLCResizeMode.ZOOM
            VLCResizeMode.ZOOM -> VLCResizeMode.FILL
            VLCResizeMode.FILL -> VLCResizeMode.FOUR_BY_THREE
            VLCResizeMode.FOUR_BY_THREE -> VLCResizeMode.SIXTEEN_BY_NINE
        }
    }


}
