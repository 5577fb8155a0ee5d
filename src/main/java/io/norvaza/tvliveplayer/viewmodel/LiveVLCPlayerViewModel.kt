/*
 * Drives a live TV player screen: playback, subtitle, audio-track, aspect and resize commands go
 * to a VLCPlayerManager, and UI state is read back from that manager's playerFlow. Each state
 * change copies the current playerStateFlow value and passes it to setVLCPlayerUIState, so the
 * manager holds the state and this class only derives new versions of it. A separate sleep-timer
 * flow is driven by a CountDownTimer. One-shot snackbar events go out through a SharedFlow.
 */
package io.norvaza.tvliveplayer.viewmodel

import android.os.CountDownTimer
import android.view.SurfaceView
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreplayer.utils.AudioTracksState
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvliveplayer.manager.VLCPlayerManager
import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class LiveVLCPlayerViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: VLCPlayerManager,
    private val settingsRepository: SettingsRepo
) : AbsPlayerViewModel(settingsRepository) {
    /**
     * Kept so setTimer, cancelTimer and onCleared can stop the running countdown; only cancelTimer
     * sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in init to the manager's flow, so reads here always see the state the manager last
     * published.
     */
    val playerStateFlow: StateFlow<LiveVLCPlayerUIState>

    /**
     * Starts OFF with zero minutes, the same value cancelTimer restores.
     */
    private val _timerStateFlow =
        MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    /**
     * No replay or buffer: an effect emitted while nothing collects is dropped.
     */
    private val _playerUiEffect = MutableSharedFlow<LivePlayerSideEffect>()
    val playerUiEffect: SharedFlow<LivePlayerSideEffect> = _playerUiEffect.asSharedFlow()

    override val isPlaying: Boolean
        get() = playerManager.playWhenReady
    override val isEnded: Boolean
        get() = playerManager.isEnded
    override val isSubtitlesEnabled: Boolean
        get() = playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON
    val currentAudioTracksState: AudioTracksState
        get() = playerStateFlow.value.audioTracksState
    val progress: Long
        get() = playerManager.currentProgress
    val duration: Long
        get() = playerManager.duration

    init {
        playerStateFlow = playerManager.playerFlow
    }

    override fun onCleared() {
        // Cancelled first so no tick or finish callback emits after the view model is gone.
        countDownTimer?.cancel()
        super.onCleared()
    }

    override fun release() = playerManager.release()

    override fun resume() = playerManager.resume()

    override fun pause() = playerManager.pause()

    override fun stop() = playerManager.stop()

    fun replay() = playerManager.replay()

    override fun setTimer(time: Time) {
        countDownTimer?.cancel()
        // Milliseconds in one unit of the timer's own unit, e.g. 60000 for MINUTES; Time(30,
        // MINUTES) counts down 1,800,000 ms and ticks every 59,990 ms.
        val intervalMillis = time.timeUnit.toMillis(1)
        countDownTimer = object : CountDownTimer(time.duration * intervalMillis, intervalMillis - 10) {
            override fun onTick(millisecondsLeft: Long) {
                // Remaining time is rounded to the nearest whole unit, e.g. 1,785,000 ms left /
                // 60000 = 29.75, emitted as 30 minutes.
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        TimerState.IN_PROGRESS,
                        Time((millisecondsLeft / intervalMillis.toDouble()).roundToLong(), time.timeUnit)
                    )
                )
            }

            // Reports FINISHED but keeps the timer object, so countDownTimer stays non-null until
            // cancelTimer.
            override fun onFinish() {
                _timerStateFlow.tryEmit(SleepTimerState(TimerState.FINISHED, Time(0, TimeUnit.MINUTES)))
            }
        }
        countDownTimer?.start()
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    override fun initSubtitles() {
        // Re-applies the subtitle state already held in the UI state to the player.
        if (playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON) enableSubtitles() else disableSubtitles()
        // Read after the enable or disable call so the copy keeps the subtitle state it just
        // published instead of overwriting it with a stale one.
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(hasSubtitles = playerManager.subtitles.isNotEmpty()))
    }

    override fun initAudioTrack() {
        val audioTracks = audioTracks
        // -1 when neither the current track nor the preferred language is found, and the range
        // check then skips selection.
        val currentAudioTrackIndex = findAudioTrackIndex(audioTracks)
        if (currentAudioTrackIndex in 0 until audioTracks.size) selectAudioTrack(currentAudioTrackIndex)
        // The track menu is offered only when there is more than one track.
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(showAudioTracks = playerManager.audioTracks.size > 1))
    }

    override fun toggleSubtitles() {
        val state = if (playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON) {
            disableSubtitles()
            SubtitlesState.TURN_OFF
        } else {
            enableSubtitles()
            SubtitlesState.TURN_ON
        }
        // Emitting suspends, so the snackbar event is sent from a coroutine after the player state
        // has already changed.
        launchWithErrorHandler {
            _playerUiEffect.emit(LivePlayerSideEffect.ShowSubtitleSnackBar(state))
        }
    }

    override fun disableSubtitles() {
        playerManager.disableSubtitles()
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF))
    }

    override fun enableSubtitles() {
        playerManager.enableSubtitles()
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON))
    }

    override val subtitles: List<String>
        get() = playerManager.subtitles

    override fun selectAudioTrack(index: Int) {
        playerManager.selectAudioTrack(index + 1) // the player's track numbering is offset by one
        // The label comes from getOrNull, so an index past the list end stores a null track name
        // with that index.
        val audioTracks = audioTracks
        playerManager.setVLCPlayerUIState(
            playerStateFlow.value.copy(
                audioTracksState = AudioTracksState(
                    audioTracks.getOrNull(index),
                    index
                )
            )
        )
    }

    override val audioTracks: List<String>
        get() = playerManager.audioTracks

    fun setAspectRatio(aspectRatio: String) {
        playerManager.setAspectRatio(aspectRatio)
    }

    fun setVideoScale(scale: Float) {
        playerManager.setVideoScale(scale)
    }

    fun attachViews(playerView: SurfaceView?, subtitleView: SurfaceView?) {
        // Views are attached only as a pair; if either is null nothing is attached.
        if (playerView != null && subtitleView != null) {
            playerManager.attachViews(playerView, subtitleView)
        }
    }

    fun setWindowSize(playerView: SurfaceView?) {
        if (playerView != null) {
            playerManager.setWindowSize(playerView)
        }
    }

    fun setMedia(liveTv: LiveTv) {
        // Only a TILL_THE_END timer is cancelled on a channel change; a timed countdown keeps
        // running.
        if (_timerStateFlow.value.state == TimerState.TILL_THE_END) {
            cancelTimer()
        }
        // A null media URL is passed on as an empty string.
        playerManager.playUrl(liveTv.mediaUrl ?: "")
        // Any error from the previous channel is cleared.
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = PlayerError.NO_ERROR))
    }

    fun checkRegionError() = launchWithErrorHandler {
        // A true result maps to REGION; any other result maps to TIMEOUT.
        val playerError = when (NetworkUtils.getProblematicNetwork()) {
            true -> PlayerError.REGION
            else -> PlayerError.TIMEOUT
        }
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = playerError))
    }

    fun changeResizeMode() = launchWithErrorHandler {
        // The snackbar event is emitted before the new mode is stored in the state.
        val resizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)
        _playerUiEffect.emit(LivePlayerSideEffect.ShowVLCResizeSnackBar(resizeMode))
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(resizeMode = resizeMode))
    }

    fun setNetworkError() {
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = PlayerError.NETWORK))
    }

    /**
     * Prefers the track whose label matches the one in the current state, then the first track
     * equal to the stored audio language, else AUDIO_TRACK_NOT_FOUND_INDEX.
     */
    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        val currentAudioTrackIndex = audioTracks.indexOf(currentAudioTracksState.currentAudioTrack)
        if (currentAudioTrackIndex != -1) {
            return currentAudioTrackIndex
        }

        var preferredLangAudioTrackIndex = AUDIO_TRACK_NOT_FOUND_INDEX
        for ((index, audioTrack) in audioTracks.withIndex()) {
            if (audioTrack == settingsRepository.audioLanguage) {
                preferredLangAudioTrackIndex = index
                break
            }
        }

        return preferredLangAudioTrackIndex
    }

    /**
     * Cycles ZOOM → FILL → FOUR_BY_THREE → SIXTEEN_BY_NINE → ZOOM; DEFAULT enters the cycle at
     * ZOOM and is never returned.
     */
    private fun selectNextResizeMode(currentResizeMode: VLCResizeMode): VLCResizeMode {
        return when (currentResizeMode) {
            VLCResizeMode.DEFAULT -> VLCResizeMode.ZOOM
            VLCResizeMode.SIXTEEN_BY_NINE -> VLCResizeMode.ZOOM
            VLCResizeMode.ZOOM -> VLCResizeMode.FILL
            VLCResizeMode.FILL -> VLCResizeMode.FOUR_BY_THREE
            VLCResizeMode.FOUR_BY_THREE -> VLCResizeMode.SIXTEEN_BY_NINE
        }
    }

    /**
     * Lets the caller pass the SavedStateHandle while the player manager and settings repository
     * are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LiveVLCPlayerViewModel
    }

    companion object {
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
    }
}
