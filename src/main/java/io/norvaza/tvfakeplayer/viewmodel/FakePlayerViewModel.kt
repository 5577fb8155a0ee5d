/*
 * View model for a TV player screen that wraps a FakePlayerManager. It forwards playback commands,
 * remembers subtitle and audio track choices across media changes, runs a sleep timer, cycles
 * resize modes and restyles subtitle cues. Screen state lives in the manager's playerFlow. Each
 * change copies playerStateFlow.value and assigns the result back to playerManager.playerUIState.
 * setMediaItems resets the track counters so that a later initSubtitles and initAudioTrack can
 * reselect the remembered tracks by name. Timer progress goes out through timerStateFlow, and
 * one-shot events go out through playerUiEffect.
 */
package io.norvaza.tvfakeplayer.viewmodel

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Layout
import android.util.TypedValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.text.Cue
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.CaptionStyleCompat.EDGE_TYPE_OUTLINE
import androidx.media3.ui.PlayerView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvfakeplayer.manager.FakePlayerManager
import io.norvaza.tvfakeplayer.ui.effect.FakePlayerSideEffect
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class FakePlayerViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val playerManager: FakePlayerManager,
    private val settingsRepository: SettingsRepo,
) : ViewModel() {

    /**
     * At most one timer is kept here: setTimer cancels the previous one before creating a new one,
     * and onCleared cancels any timer still running.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the name of the chosen track, not its index. resetSubtitlesAndAudioTrack leaves it
     * alone, so the same track can be found again in the next media item's list.
     */
    private var selectedAudioTrack: String? = null

    private var selectedSubtitle: String? = null

    internal val subtitlesSize = settingsRepository.subtitlesFontSize

    private val _playerUiEffect = MutableSharedFlow<FakePlayerSideEffect>()
    val playerUiEffect = _playerUiEffect.asSharedFlow()

    val playerStateFlow = playerManager.playerFlow

    private val _timerStateFlow = MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0L, TimeUnit.MINUTES)))
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    /**
     * SUBTITLES_NOT_INITIALISED until initSubtitles runs. After that it is 0 when subtitles are
     * off, otherwise the list index plus one, so index 2 is stored as 3.
     */
    var currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        private set;

    /**
     * Zero-based index into audioTracks once initialised, unlike the subtitle counter, which is
     * offset by one.
     */
    var currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
        private set;

    override fun onCleared() {
        countDownTimer?.cancel()
    }

    fun release() {
        playerManager.release()
    }

    fun stop() {
        playerManager.stop()
    }

    fun resume() {
        playerManager.resume()
    }

    fun pause() {
        playerManager.pause()
    }

    fun handleMediaPlayPauseButton() {
        playerManager.handleMediaPlayPauseButton()
    }

    /**
     * The player is prepared before resume is called.
     */
    fun prepareAndResume() {
        playerManager.prepare()
        playerManager.resume()
    }

    fun setTimer(time: Time) {
        countDownTimer?.cancel()
        // Worked example: Time(30, MINUTES) gives interval 60000, millisInFuture 1800000 and a
        // tick period of 59990 ms, which is slightly shorter than one unit.
        val interval = time.timeUnit.toMillis(1)
        val millisInFuture = time.duration * interval
        val countDownInterval = interval - 10
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds are rounded to whole units. For example, 1740010 /
                // 60000.0 = 29.0002, which rounds to 29 minutes.
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        TimerState.IN_PROGRESS,
                        Time((millisUntilFinished / interval.toDouble()).roundToLong(), time.timeUnit)
                    )
                )
            }

            override fun onFinish() {
                // On finish, the state becomes FINISHED with zero time; the timer object itself is
                // not cleared here.
                _timerStateFlow.tryEmit(SleepTimerState(TimerState.FINISHED, Time(0L, TimeUnit.MINUTES)))
            }
        }.apply { start() }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Returns the state to the same OFF value the flow starts with.
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0L, TimeUnit.MINUTES)))
    }

    fun initSubtitles() {
        // The body runs only once per media set, until resetSubtitlesAndAudioTrack puts the
        // sentinel back.
        if (currentSubtitleNumber == SUBTITLES_NOT_INITIALISED) {
            val subtitles = subtitles
            val selectedSubtitleIndex = findFirstIndexOfSubtitle(selectedSubtitle, subtitles)
            // If no name is remembered, or the name is missing from the new list, the index is -1
            // and subtitles are switched off.
            if (selectedSubtitleIndex in subtitles.indices) {
                enableSubtitles(selectedSubtitleIndex)
            } else {
                disableSubtitles()
            }
            val isSubtitlesAvailable = subtitles.isNotEmpty()
            // hasSubtitles is set from whether the list is empty, regardless of whether subtitles
            // ended up on or off.
            playerManager.playerUIState = playerStateFlow.value.copy(hasSubtitles = isSubtitlesAvailable)
        }
    }

    /**
     * Searches for the index of the specified subtitle in a list of subtitles.
     *
     * @param subtitleName The name of the subtitle to search for.
     * @param subtitles A list of subtitle names to be searched.
     * @return The index of the first occurrence of the specified subtitle in the list if found;
     * otherwise, returns -1.
     */
    private fun findFirstIndexOfSubtitle(subtitleName: String?, subtitles: List<String>): Int {
        // Returns the first match only. A null name never matches, because the list holds non-null
        // strings.
        subtitles.forEachIndexed { index, subtitle ->
            if (subtitleName == subtitle) {
                return index
            }
        }
        return -1
    }

    fun initAudioTrack() {
        if (currentAudioTrackNumber == AUDIO_TRACK_NOT_INITIALISED) {
            val audioTracks = audioTracks
            // Tries the remembered track name first, then the audio language from settings,
            // compared for exact equality with the track names.
            val selectedTrackIndex = findAudioTrackIndex(audioTracks)
            if (selectedTrackIndex in audioTracks.indices) {
                selectAudioTrack(selectedTrackIndex)
            } else {
                // If nothing matches, the number is recorded as 0 without calling the manager, so
                // the player's own default track stays in use.
                currentAudioTrackNumber = 0
            }
            // The audio track choice is offered only when there are at least two tracks.
            val isAudioTrackAvailable = audioTracks.size > 1
            playerManager.playerUIState = playerStateFlow.value.copy(showAudioTracks = isAudioTrackAvailable)
        }
    }

    /**
     * Finds the index of an audio track in the provided list of audio tracks.
     *
     * @param audioTracks The list of audio track names to search through.
     * @return The index of the audio track if found by name or language, otherwise returns -1 (AUDIO_TRACK_NOT_FOUND_INDEX).
     */
    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        // indexOf returns -1 for a null or missing name, which equals AUDIO_TRACK_NOT_FOUND_INDEX
        // and triggers the settings fallback.
        val selectedTrackIndex = audioTracks.indexOf(selectedAudioTrack)
        if (selectedTrackIndex != AUDIO_TRACK_NOT_FOUND_INDEX) {
            return selectedTrackIndex
        }
        return audioTracks.indexOfFirst { it == settingsRepository.audioLanguage }
    }

    fun disableSubtitles() {
        currentSubtitleNumber = SUBTITLES_TURN_OFF
        playerManager.disableSubtitles()
        playerManager.playerUIState = playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF)
    }

    fun enableSubtitles(index: Int) {
        currentSubtitleNumber = index + 1
        // Remembers the name so that initSubtitles can find it again after the media changes.
        selectedSubtitle = subtitles.getOrNull(index)
        playerManager.enableSubtitles(index)
        playerManager.playerUIState = playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON)
    }

    val subtitles: List<String>
        get() = playerManager.subtitles

    /**
     * Only the counters are reset; the remembered track names are kept on purpose so they can be
     * reselected.
     */
    fun resetSubtitlesAndAudioTrack() {
        currentSubtitleNumber = SUBTITLES_NOT_INITIALISED
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    fun selectAudioTrack(index: Int) {
        // Out-of-range indices are ignored, leaving both the counter and the stored name
        // unchanged.
        if (index in audioTracks.indices) {
            currentAudioTrackNumber = index
            selectedAudioTrack = audioTracks.getOrNull(index)
            playerManager.selectAudioTrack(index)
        }
    }

    val audioTracks: List<String>
        get() = playerManager.audioTracks

    /**
     * A problematic network such as a VPN is reported as a region error; any other case becomes a
     * timeout error.
     */
    fun checkRegionError(): Job = launchWithErrorHandler {
        val isVpnOn = NetworkUtils.getProblematicNetwork()
        val error = if (isVpnOn) PlayerError.REGION else PlayerError.TIMEOUT
        playerManager.playerUIState = playerStateFlow.value.copy(error = error)
    }

    fun changeResizeMode(): Job = launchWithErrorHandler {
        val currentResizeMode = playerStateFlow.value.resizeMode
        val newResizeMode = selectNextResizeMode(currentResizeMode)
        // The snackbar effect is emitted before the state update. MutableSharedFlow without replay
        // delivers only to collectors subscribed at that moment.
        _playerUiEffect.emit(FakePlayerSideEffect.ShowResizeSnackBar(newResizeMode))
        playerManager.playerUIState = playerStateFlow.value.copy(resizeMode = newResizeMode)
    }

    /**
     * Selects the next resize mode in sequence from the current resize mode.
     *
     * This function cycles through different resize modes and returns the next mode
     * based on the provided current mode. The cycle sequence is:
     * DEFAULT -> ZOOM -> FILL -> FIXED_WIDTH -> DEFAULT.
     *
     * @param currentResizeMode The current resize mode used to determine the next mode in sequence. It should be a value from the [ResizeMode] enum.
     * @return The next [ResizeMode] in the cycle sequence.
     */
    private fun selectNextResizeMode(currentResizeMode: ResizeMode): ResizeMode {
        // The when covers all four modes, so it needs no else branch and the cycle wraps from
        // FIXED_WIDTH back to DEFAULT.
        return when (currentResizeMode) {
            ResizeMode.DEFAULT -> {
                ResizeMode.ZOOM
            }

            ResizeMode.ZOOM -> {
                ResizeMode.FILL
            }

            ResizeMode.FILL -> {
                ResizeMode.FIXED_WIDTH
            }

            ResizeMode.FIXED_WIDTH -> {
                ResizeMode.DEFAULT
            }
        }
    }

    fun resumeAfterError() {
        // Calls the manager only when an error is currently recorded.
        if (playerStateFlow.value.error != PlayerError.NO_ERROR) {
            playerManager.resumeAfterError()
        }
    }

    fun setMediaItems(medias: List<Pair<String, String>>, index: Int) {
        // Only a till-the-end timer is cancelled when new media is loaded; a running countdown
        // keeps going.
        if (timerStateFlow.value.state == TimerState.TILL_THE_END) {
            cancelTimer()
        }
        resetSubtitlesAndAudioTrack()
        // Each pair is read as title first and URI second.
        val mediaItems = medias.map { createMediaItem(it) }
        playerManager.setMediaItems(mediaItems, index)
        playerManager.prepare()
        playerManager.resume()
    }

    fun initPlayerView(playerView: PlayerView?) {
        playerView?.apply {
            player = playerManager.player
            // The controller is shown at once and stays visible, because a timeout of 0 disables
            // auto-hide and touches do not hide it.
            setControllerAutoShow(false)
            controllerShowTimeoutMs = 0
            setControllerHideOnTouch(false)
            showController()
        }
        // Called even when playerView is null; the helper returns early in that case.
        initSubtitlesForPlayerView(playerView)
    }

    private fun initSubtitlesForPlayerView(playerView: PlayerView?) {
        val subtitleView = playerView?.subtitleView ?: return
        // The size comes from settings, read once when the view model is built.
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitlesSize.toFloat())
        subtitleView.setStyle(
            CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, EDGE_TYPE_OUTLINE, Color.BLACK, null)
        )
        // Each cue update replaces the view's cues with restyled copies, after first clearing
        // them.
        playerManager.addOnSubtitlesListener { cues ->
            subtitleView.setCues(null)
            val transformedCues = cues.cues.map { cue ->
                createTransformedSubtitleCue(cue)
            }
            subtitleView.setCues(transformedCues)
        }
    }

    private fun createTransformedSubtitleCue(cue: Cue): Cue {
        // Keeps the text, line placement and size of the source cue, but forces the settings font
        // size and left-aligned text. The cue is centred horizontally at position 0.5 with a
        // middle anchor, and null text becomes an empty string.
        return Cue.Builder()
            .setText(cue.text ?: "")
            .setTextSize(subtitlesSize.toFloat(), cue.textSizeType)
            .setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLine(cue.line, cue.lineType)
            .setSize(cue.size)
            .setPosition(0.5f)
            .setPositionAnchor(Cue.ANCHOR_TYPE_MIDDLE)
            .build()
    }

    private fun createMediaItem(media: Pair<String, String>): MediaItem {
        val metadata = MediaMetadata.Builder()
            .setTitle(media.first)
            .build()
        return MediaItem.Builder()
            .setUri(media.second)
            .setMediaMetadata(metadata)
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setMaxPlaybackSpeed(1.02f)
                    .build()
            )
            .build()
    }

    companion object {

        /**
         * Both "not initialised" sentinels share the value -69, which is distinct from 0 (off) and
         * from any valid index.
         */
        private const val SUBTITLES_NOT_INITIALISED = -69

        private const val SUBTITLES_TURN_OFF = 0

        private const val AUDIO_TRACK_NOT_INITIALISED = -69

        /**
         * Matches the -1 that List.indexOf returns when nothing is found.
         */
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
    }

    @AssistedFactory
    interface Factory {
        /**
         * Assisted factory: only the SavedStateHandle is passed at creation, and the manager and
         * settings repository are injected.
         */
        fun create(savedStateHandle: SavedStateHandle): FakePlayerViewModel
    }
}
