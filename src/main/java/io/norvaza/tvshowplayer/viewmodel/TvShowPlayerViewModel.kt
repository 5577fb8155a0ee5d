/*
 * Drives the player screen for TV show episodes. It passes playback commands to
 * TvShowPlayerManager, builds Media3 media items for episodes, and picks subtitle and audio tracks
 * from the last user choice or the saved language settings. UI state lives in the manager's
 * playerFlow, and every change here copies its current value and passes the copy back through
 * setPlayerUIState. A sleep timer runs on a CountDownTimer and publishes its remaining time
 * through timerStateFlow, while one-off events go out on a separate shared flow. setMedia resets
 * the per-episode track numbers, so initSubtitles and initAudioTrack must run again after it to
 * reapply the remembered selections.
 */
package io.norvaza.tvshowplayer.viewmodel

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
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.NetworkUtils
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
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvshowplayer.manager.TvShowPlayerManager
import io.norvaza.tvshowplayer.ui.effect.TvShowPlayerSideEffect
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Built through the assisted Factory below: only the SavedStateHandle comes from the caller, and
 * the manager and both repositories are injected.
 */
class TvShowPlayerViewModel @AssistedInject internal constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: TvShowPlayerManager,
    private val ratingRepository: RatingRepo,
    private val settingsRepository: SettingsRepo,
) : AbsPlayerViewModel(settingsRepository) {

    companion object {
        /**
         * Marker stored in selectedSubtitle when the user turns subtitles off, so
         * findSubtitleIndex keeps them off on the next episode instead of falling back to the
         * language setting.
         */
        private const val DISABLE_SUBTITLES = "DISABLE_SUBTITLES"
        private const val SUBTITLE_NOT_FOUND_INDEX = -1
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
        /**
         * These sentinels mean "not yet set up for the current media"; neither 0 nor any
         * index-based number can equal them, so the init methods can tell a fresh episode from one
         * already configured.
         */
        private const val SUBTITLES_NOT_INITIALISED = -69
        private const val AUDIO_TRACK_NOT_INITIALISED = -69
        /**
         * A subtitle URL with this suffix gets the WebVTT MIME type, and any other URL is treated
         * as SubRip.
         */
        private const val VTT_SUBTITLE_TYPE = ".vtt"
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the display name (second pair element) of the last enabled subtitle, or
     * DISABLE_SUBTITLES. resetSubtitlesAndAudioTrack does not clear it, so the choice carries over
     * to later episodes.
     */
    private var selectedSubtitle: String? = null
    /**
     * Holds the last selected audio track string and, like selectedSubtitle, survives resets
     * between episodes.
     */
    private var selectedAudioTrack: String? = null

    /**
     * This flow has no replay buffer, so an effect emitted while nothing is collecting is dropped.
     */
    private val _tvShowPlayerEffectFlow = MutableSharedFlow<TvShowPlayerSideEffect>()
    val tvShowPlayerEffect: SharedFlow<TvShowPlayerSideEffect> = _tvShowPlayerEffectFlow.asSharedFlow()

    /**
     * The manager owns this flow; this class changes it only by copying the current value and
     * handing the copy to setPlayerUIState.
     */
    val playerStateFlow: StateFlow<TvShowPlayerUIState> = playerManager.playerFlow

    private val _timerStateFlow = MutableStateFlow(
        SleepTimerState(
            state = TimerState.OFF,
            time = Time(0, TimeUnit.MINUTES)
        )
    )
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    override fun isPlaying() = playerManager.playWhenReady
    override fun isEnded() = playerManager.isEnded
    override val isSubtitlesEnabled: Boolean get() = currentSubtitleNumber != 0

    val progress: Long get() = playerManager.currentProgress
    val subtitlesNames: List<String> get() {
        return getSubtitles().map { it.second }
    }

    override fun onCleared() {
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

    override fun replay() {
        playerManager.replay()
    }

    override fun forward(millis: Long) {
        playerManager.forward(millis)
    }

    override fun rewind(millis: Long) {
        playerManager.rewind(millis)
    }

    fun prepareAndResume() {
        playerManager.prepare()
        playerManager.resume()
    }

    var playerType: PlayerType
    get() = settingsRepository.vodPlayerType
    set(value) {
        settingsRepository.vodPlayerType = value
    }

    /**
     * Any running timer is cancelled first, so only one countdown is ever active. For 5 minutes
     * the coefficient is 60000, the timer length is 300000 ms and a tick fires about once per
     * minute.
     */
    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        countDownTimer?.cancel()
        val millisecondCoefficient = time.timeUnit.toMillis(1L)
        val timerInMillisecond = time.duration * millisecondCoefficient
        // The tick interval is 10 ms shorter than one unit of the chosen TimeUnit.
        countDownTimer = object : CountDownTimer(timerInMillisecond, millisecondCoefficient - 10) {

            // Converts the remaining time back to the caller's unit and rounds it. For example,
            // 240010 ms left with MINUTES gives 4.0002, which rounds to 4.
            override fun onTick(millisUntilFinished: Long) {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        state = if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS,
                        time = Time(
                            duration = (millisUntilFinished.toDouble()
                                .div(millisecondCoefficient)).roundToLong(),
                            timeUnit = time.timeUnit
                        )
                    )
                )
            }

            // In till-the-end mode the state stays TILL_THE_END after the countdown, so setMedia
            // can still detect it; otherwise FINISHED is published with zero time.
            override fun onFinish() {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        state = if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED,
                        time = Time(0, TimeUnit.MINUTES)
                    )
                )
            }
        }
        countDownTimer?.start()
    }

    /**
     * Clears the reference as well as cancelling, so onCleared and a later setTimer find nothing
     * to stop.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        _timerStateFlow.tryEmit(
            SleepTimerState(
                state = TimerState.OFF,
                time = Time(0, TimeUnit.MINUTES)
            )
        )
    }

    // 0 means disabled, otherwise the selected subtitle index + 1
    var currentSubtitleNumber: Int = SUBTITLES_NOT_INITIALISED
        private set
    /**
     * Runs only once per media item, guarded by the sentinel. It enables the preferred subtitle if
     * the index is in range, otherwise disables subtitles, and then records whether the item has
     * any subtitles at all.
     */
    override fun initSubtitles() {
        if (currentSubtitleNumber == SUBTITLES_NOT_INITIALISED) {
            val subtitles = getSubtitles()
            val prefferedSubtitleIndex = findSubtitleIndex(subtitles)
            if (prefferedSubtitleIndex >= 0 && prefferedSubtitleIndex < subtitles.size) {
                enableSubtitles(index = prefferedSubtitleIndex)
            } else {
                // disableSubtitles overwrites selectedSubtitle with the DISABLE marker. Restoring
                // the earlier name means a subtitle that is missing on this episode is still
                // looked for on the next one, rather than being treated as switched off by the
                // user.
                val previousSelection = selectedSubtitle
                disableSubtitles()
                selectedSubtitle = previousSelection
            }
            playerManager.setPlayerUIState(
                playerStateFlow.value.copy(hasSubtitles = subtitles.isNotEmpty())
            )
        }
    }

    /**
     * Tries the remembered subtitle first, then the language from settings. It returns -1 at once
     * if the user explicitly disabled subtitles.
     */
    private fun findSubtitleIndex(subtitles: List<Pair<String, String>>): Int {
        if (selectedSubtitle == DISABLE_SUBTITLES) {
            return SUBTITLE_NOT_FOUND_INDEX
        }

        val subtitleIndex = findFirstIndexOfSubtitle(selectedSubtitle?.decryptLanguageCode(), subtitles)
        if (subtitleIndex != SUBTITLE_NOT_FOUND_INDEX) {
            return subtitleIndex
        }

        val preferencesSubtitlesLanguage = settingsRepository.subtitlesLanguage
        return findFirstIndexOfSubtitle(preferencesSubtitlesLanguage?.decryptLanguageCode(), subtitles)
    }

    private fun findFirstIndexOfSubtitle(code: String?, subtitles: List<Pair<String, String>>): Int {
        // Compares the code with both the first and the second element of each pair. A null code
        // matches nothing, so the result is -1.
        return subtitles.indexOfFirst { pair -> pair.first == code || pair.second == code }
    }

    var currentAudioTrackNumber: Int = AUDIO_TRACK_NOT_INITIALISED
        private set
    /**
     * Same once-per-media pattern as initSubtitles. The audio track menu is shown only when there
     * are at least two tracks.
     */
    override fun initAudioTrack() {
        if (currentAudioTrackNumber == AUDIO_TRACK_NOT_INITIALISED) {
            val audioTracks = getAudioTracks()
            val prefferedAudioTrackIndex = findAudioTrackIndex(audioTracks)
            if (prefferedAudioTrackIndex >= 0 && prefferedAudioTrackIndex < audioTracks.size) {
                selectAudioTrack(index = prefferedAudioTrackIndex)
            } else {
                // When nothing matches, only the number is set to 0 and the manager is not called,
                // so the player keeps whatever track it already uses.
                currentAudioTrackNumber = 0
            }
            playerManager.setPlayerUIState(
                playerStateFlow.value.copy(showAudioTracks = audioTracks.size > 1)
            )
        }
    }

    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        // When selectedAudioTrack is null or absent from the list, indexOf returns -1 and the
        // settings language is tried instead.
        val selectedAudioTrackIndex = audioTracks.indexOf(selectedAudioTrack)
        if (selectedAudioTrackIndex != -1) {
            return selectedAudioTrackIndex
        }

        val audioLanguageCode = settingsRepository.audioLanguage
        return audioTracks.indexOfFirst { it == audioLanguageCode }
    }

    override fun disableSubtitles() {
        currentSubtitleNumber = 0
        selectedSubtitle = DISABLE_SUBTITLES
        playerManager.disableSubtitles()
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF)
        )
    }

    /**
     * Index 1 stores currentSubtitleNumber 2 and the name of the second subtitle. An out-of-range
     * index stores a null name.
     */
    override fun enableSubtitles(index: Int) {
        currentSubtitleNumber = index + 1
        selectedSubtitle = getSubtitles().getOrNull(index)?.second
        playerManager.enableSubtitles(index)
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON)
        )
    }

    override fun getSubtitles(): List<Pair<String, String>> {
        return playerManager.getSubtitles()
    }

    /**
     * Only the numbers go back to their sentinels; the remembered names are kept so the next init
     * can match them.
     */
    override fun resetSubtitlesAndAudioTrack() {
        currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    override fun selectAudioTrack(index: Int) {
        currentAudioTrackNumber = index
        selectedAudioTrack = getAudioTracks().getOrNull(index)
        playerManager.selectAudioTrack(index)
    }

    override fun getAudioTracks(): List<String> {
        return playerManager.getAudioTracks()
    }

    /**
     * Rating again with the current value removes the rating, and any other value posts it. Both
     * tvShow and the UI change before the repository call, so the screen updates at once.
     */
    override fun setUserRating(rating: Int, tvShow: TvShow) {
        launchWithErrorHandler {
            val previousRating = tvShow.userRating
            val statefulData: StatefulData<TvShow>
            if (rating == previousRating) {
                tvShow.userRating = null
                playerManager.setPlayerUIState(
                    playerStateFlow.value.copy(
                        currentRating = null
                    )
                )
                statefulData = ratingRepository.deleteTvShowRating(tvShow)
            } else {
                tvShow.userRating = rating
                playerManager.setPlayerUIState(
                    playerStateFlow.value.copy(
                        currentRating = rating
                    )
                )
                statefulData = ratingRepository.postTvShowRating(tvShow)
            }
            // Both the UI state and tvShow.userRating are rolled back.
            if (statefulData.state == State.ERROR && statefulData.error != null) {
                tvShow.userRating = previousRating
                playerManager.setPlayerUIState(
                    playerStateFlow.value.copy(
                        currentRating = previousRating
                    )
                )
            }
        }
    }

    /**
     * A controller timeout of 0 with hide-on-touch off keeps the controls visible until something
     * hides them explicitly.
     */
    fun initPlayerView(playerView: PlayerView?) {
        playerView?.apply {
            this.player = playerManager.player
            controllerAutoShow = false
            controllerShowTimeoutMs = 0
            controllerHideOnTouch = false
            showController()
        }
        initSubtitlesForPlayerView(playerView)
    }

    private fun initSubtitlesForPlayerView(playerView: PlayerView?) {
        playerView?.subtitleView?.apply {
            // Text size comes from subtitlesSize in sp. Captions are drawn as white text with a
            // black outline and no background or window colour.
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

    fun setMedia(tvShow: TvShow, episode: Episode, shouldPause: Boolean) {
        // A till-the-end timer is cancelled only when a different episode id is loaded; reloading
        // the same id keeps it running.
        if (_timerStateFlow.value.state == TimerState.TILL_THE_END) {
            if (playerManager.player.currentMediaItem?.mediaId != episode.id) {
                cancelTimer()
            }
        }

        // Resetting first lets the next initSubtitles and initAudioTrack calls reapply track
        // choices for the new item.
        resetSubtitlesAndAudioTrack()
        val mediaItem = createMediaItem(episode)
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(
                currentRating = tvShow.userRating
            )
        )
        playerManager.setMediaItem(mediaItem)
        // Seeking to the saved progress before prepare means playback starts there rather than at
        // zero.
        playerManager.seekTo(episode.progress)
        playerManager.prepare()
        if (shouldPause) {
            playerManager.pause()
        } else {
            playerManager.resume()
        }
        // Reads the state again after the earlier rating update, so that update is kept. This step
        // also clears any previous error and recomputes the next and previous flags from the
        // episode coordinates.
        val currentState = playerStateFlow.value
        playerManager.setPlayerUIState(
            currentState.copy(
                error = PlayerError.NO_ERROR,
                hasNextEpisode = tvShow.episodeNext(
                    episode.coordinates
                ).notNull(),
                hasPreviousEpisode = tvShow.episodePrevious(
                    episode.coordinates
                ).notNull(),
            )
        )
    }

    /**
     * Chooses REGION when NetworkUtils reports a problematic network, and TIMEOUT otherwise.
     */
    fun checkRegionError() = launchWithErrorHandler {
        val error = if (NetworkUtils.getProblematicNetwork()) PlayerError.REGION else PlayerError.TIMEOUT
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(error = error)
        )
    }

    /**
     * The snackbar effect is emitted before the state changes, and emit suspends until current
     * collectors have received it.
     */
    fun changeResizeMode() = launchWithErrorHandler {
        val resizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)
        _tvShowPlayerEffectFlow.emit(
            TvShowPlayerSideEffect.ShowResizeSnackBar(resizeMode)
        )
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(resizeMode = resizeMode)
        )
    }

    /**
     * Cycles through the four modes in a fixed order. For example, FILL goes to FIXED_WIDTH, and
     * FIXED_WIDTH wraps back to DEFAULT.
     */
    private fun selectNextResizeMode(currentResizeMode: ResizeMode): ResizeMode = when (currentResizeMode) {
        ResizeMode.DEFAULT -> ResizeMode.ZOOM
        ResizeMode.ZOOM -> ResizeMode.FILL
        ResizeMode.FILL -> ResizeMode.FIXED_WIDTH
        ResizeMode.FIXED_WIDTH -> ResizeMode.DEFAULT
    }

    /**
     * The media id is the episode id, which setMedia compares to decide whether to cancel a
     * till-the-end timer. A null media URL becomes an empty URI string, and every subtitle is
     * flagged as forced.
     */
    private fun createMediaItem(episode: Episode) = MediaItem.Builder()
        .setMediaId(episode.id)
        .setUri(episode.mediaUrl.orEmpty())
        .setSubtitleConfigurations(episode.subtitlesList.map { subtitles ->
            MediaItem.SubtitleConfiguration
                .Builder(Uri.parse(subtitles.url))
                .setMimeType(if (subtitles.url.endsWith(VTT_SUBTITLE_TYPE)) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP)
                .setLanguage(subtitles.language)
                .setSelectionFlags(C.SELECTION_FLAG_FORCED)
                .build()
        })
        .build()

    /**
     * Dagger generates this factory so the caller can supply the SavedStateHandle at creation
     * time.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TvShowPlayerViewModel
    }
}
