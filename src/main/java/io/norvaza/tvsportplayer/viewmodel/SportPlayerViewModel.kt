/*
 * Wraps SportPlayerManager so that playback commands pass straight through, while UI state lives
 * in the manager's playerFlow and is changed by copying its current value and handing the copy
 * back through setPlayerUIState. A CountDownTimer drives a sleep-timer StateFlow, and one-shot
 * effects such as the resize snackbar go out on a SharedFlow. The audio track choice is remembered
 * by name. After setMedia resets the index, initAudioTrack picks the same name again on the new
 * item, or else the language stored in settings.
 */
package io.norvaza.tvsportplayer.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.Time
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvsportplayer.manager.SportPlayerManager
import io.norvaza.tvsportplayer.ui.effect.SportPlayerSideEffect
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToLong

/**
 * ViewModel responsible for managing the sports video player state and interactions.
 *
 * @property playerManager Manager for player operations and state
 * @property settingsRepository Repository for user settings
 */
class SportPlayerViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val playerManager: SportPlayerManager,
    private val settingsRepository: SettingsRepo,
) : AbsPlayerViewModel() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Name of the last chosen track, kept across media changes so the same track can be found by
     * name on the next item.
     */
    private var selectedAudioTrack: String? = null

    /**
     * Has no replay, so an effect emitted while nothing collects is not delivered later.
     */
    private val _playerUiEffect = MutableSharedFlow<SportPlayerSideEffect>()
    val playerUiEffect: SharedFlow<SportPlayerSideEffect> = _playerUiEffect.asSharedFlow()

    val playerStateFlow: StateFlow<SportPlayerUIState> = playerManager.playerFlow

    override val isPlaying: Boolean
        get() = playerManager.playWhenReady

    override val isEnded: Boolean
        get() = playerManager.isEnded

    var playerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) {
            settingsRepository.vodPlayerType = value
        }

    val progress: Long
        get() = playerManager.currentProgress

    private val _timerStateFlow = MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))

    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    companion object {
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
        // Lies outside every valid index and differs from -1, so initAudioTrack can tell "not yet
        // chosen" apart from a real index such as 0.
        private const val AUDIO_TRACK_NOT_INITIALISED = -69
    }

    /**
     * Current audio track index.
     * Will be set to [AUDIO_TRACK_NOT_INITIALISED] if not initialized,
     * or 0 if no matching track was found
     */
    var currentAudioTrackNumber: Int = AUDIO_TRACK_NOT_INITIALISED
        private set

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

    fun prepareAndResume() {
        playerManager.prepare()
        playerManager.resume()
    }

    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        // Only one countdown exists at a time; starting a new one drops the old one without
        // emitting an OFF state.
        countDownTimer?.cancel()

        // Example: Time(5, MINUTES) gives a tickInterval of 60000 ms and a duration of 300000 ms,
        // so ticks come about once per unit.
        val tickInterval: Long = time.timeUnit.toMillis(1)
        val duration: Long = time.duration * tickInterval

        // The interval is 10 ms shorter than one unit, and onTick rounds to the nearest unit.
        // Example: 240010 ms left divided by 60000 gives 4.0002, which is shown as 4 minutes.
        countDownTimer = object : CountDownTimer(duration, tickInterval - 10) {
            override fun onTick(millisUntilFinished: Long) {
                // tryEmit on a MutableStateFlow always succeeds, so this can be called from the
                // timer callback without a coroutine.
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS,
                        Time((millisUntilFinished.toDouble() / tickInterval).roundToLong(), time.timeUnit)
                    )
                )
            }

            // In till-the-end mode the state stays TILL_THE_END after the countdown finishes, and
            // setMedia clears it on the next media change.
            override fun onFinish() {
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED,
                        Time(0, TimeUnit.MINUTES)
                    )
                )
            }
        }.start()
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    override fun initAudioTrack() {
        // Runs only once per media item; resetAudioTrack re-arms it.
        if (currentAudioTrackNumber != AUDIO_TRACK_NOT_INITIALISED) return

        val audioTracks = getAudioTracks()
        val newTrackIndex = findAudioTrackIndex(audioTracks)

        // Neither the remembered name nor the settings language matched. The index becomes 0
        // without calling playerManager.selectAudioTrack, so the player's own default track is
        // left in place.
        if (newTrackIndex < 0 || newTrackIndex >= audioTracks.size) {
            currentAudioTrackNumber = 0
        } else {
            selectAudioTrack(newTrackIndex)
        }

        // The track menu is offered only when there are at least two tracks.
        val isMultiAudio = audioTracks.size > 1
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(
                showAudioTracks = isMultiAudio
            )
        )
    }

    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        // Before any track has been chosen the name is null and matches nothing, so the lookup
        // falls through to the settings language.
        val selectedTrackIndex = audioTracks.indexOf(selectedAudioTrack)
        if (selectedTrackIndex != AUDIO_TRACK_NOT_FOUND_INDEX) {
            return selectedTrackIndex
        }

        return audioTracks.indexOfFirst { it == settingsRepository.audioLanguage }
    }

    override fun selectAudioTrack(index: Int) {
        currentAudioTrackNumber = index
        // The index must be within getAudioTracks(), or this lookup throws.
        selectedAudioTrack = getAudioTracks()[index]
        playerManager.selectAudioTrack(index)
    }

    override fun getAudioTracks() = playerManager.getAudioTracks()

    fun setMedia(sportEvent: SportEvent, shouldPause: Boolean) {
        // Only a till-the-end timer is cancelled when the media changes; a running countdown keeps
        // going.
        if (timerStateFlow.value.state == TimerState.TILL_THE_END) {
            cancelTimer()
        }
        // Re-arms initAudioTrack so the track is chosen again for the new item.
        resetAudioTrack()
        playerManager.setMediaItem(createMediaItem(sportEvent))
        // Seeking before prepare makes playback start at the event's saved progress.
        playerManager.seekTo(sportEvent.progress)
        playerManager.prepare()
        if (shouldPause) {
            playerManager.pause()
        } else {
            playerManager.resume()
        }
    }

    /**
     * A problematic network is reported as a region error; any other case is reported as a
     * timeout.
     */
    fun checkRegionError(): Job = launchWithErrorHandler {
        val isProblematicNetwork = NetworkUtils.getProblematicNetwork()
        val playerError = if (isProblematicNetwork) PlayerError.REGION else PlayerError.TIMEOUT
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(
                error = playerError
            )
        )
    }

    fun changeResizeMode(): Job = launchWithErrorHandler {
        val newResizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)
        // The snackbar effect is emitted before the state update, and emit suspends until
        // collectors have taken it.
        _playerUiEffect.emit(SportPlayerSideEffect.ShowResizeSnackBar(newResizeMode))
        playerManager.setPlayerUIState(
            playerStateFlow.value.copy(
                resizeMode = newResizeMode
            )
        )
    }

    /**
     * The modes cycle DEFAULT, ZOOM, FILL, FIXED_WIDTH and back to DEFAULT.
     */
    private fun selectNextResizeMode(currentResizeMode: ResizeMode): ResizeMode {
        return when (currentResizeMode) {
            ResizeMode.DEFAULT -> ResizeMode.ZOOM
            ResizeMode.ZOOM -> ResizeMode.FILL
            ResizeMode.FILL -> ResizeMode.FIXED_WIDTH
            ResizeMode.FIXED_WIDTH -> ResizeMode.DEFAULT
        }
    }

    fun forward(millis: Long) {
        playerManager.forward(millis)
    }

    fun rewind(millis: Long) {
        playerManager.rewind(millis)
    }

    fun replay() {
        playerManager.replay()
    }

    /**
     * A null view is ignored. A timeout of 0 keeps the controller visible instead of hiding it
     * automatically, and touch does not hide it either.
     */
    fun initPlayer(playerView: PlayerView?) {
        playerView?.apply {
            player = playerManager.player
            controllerAutoShow = false
            controllerShowTimeoutMs = 0
            controllerHideOnTouch = false
            showController()
        }
    }

    private fun createMediaItem(sportEvent: SportEvent): MediaItem {
        return MediaItem.Builder()
            .setUri(sportEvent.mediaUrl ?: "")
            .build()
    }

    fun resetAudioTrack() {
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the SavedStateHandle is supplied by the caller; the manager and the settings
         * repository are injected.
         */
        fun create(savedStateHandle: SavedStateHandle): SportPlayerViewModel
    }
}
