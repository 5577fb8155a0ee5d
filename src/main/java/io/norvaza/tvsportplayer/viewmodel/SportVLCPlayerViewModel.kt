/*
 * A view model that drives a VLC-based sport player. Most playback calls go straight to
 * VLCPlayerManager, whose playerFlow is exposed as the UI state; changes are made by copying its
 * current value and passing the copy to setVLCPlayerUIState. It also runs a sleep timer on
 * CountDownTimer and publishes the remaining time through timerStateFlow. It remembers the chosen
 * audio track: setMedia and both replay methods reset the track marker, so the next initAudioTrack
 * picks a track again, first by the last selected name and then by the saved audio language.
 */
package io.norvaza.tvsportplayer.viewmodel

import android.os.CountDownTimer
import android.view.SurfaceView

import androidx.lifecycle.SavedStateHandle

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
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvsportplayer.manager.VLCPlayerManager
import io.norvaza.tvsportplayer.ui.effect.VLCPlayerSideEffect
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.math.roundToLong

class SportVLCPlayerViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: VLCPlayerManager,
    private val settingsRepository: SettingsRepo,
) : AbsPlayerViewModel() {

    companion object {
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1

        /**
         * Sentinel below every valid index and distinct from the not-found value, meaning
         * initAudioTrack has not run since the last resetAudioTrack.
         */
        private const val AUDIO_TRACK_NOT_INITIALISED = -69
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set to true by replayFromCurrentPosition and setErrorState, and cleared only by
     * resetAfterReplayFromCurrentPosition.
     */
    var isReplayFromCurrentPosition: Boolean = false
        private set

    /**
     * Track name rather than index, and resetAudioTrack leaves it untouched, so the same name can
     * be found again in the track list of new media.
     */
    private var selectedAudioTrack: String? = null

    /**
     * Reads and writes the settings repository on every access, with no local copy.
     */
    var playerType: PlayerType
        get() = settingsRepository.vodPlayerType
        set(value) { settingsRepository.vodPlayerType = value }

    val playerStateFlow: StateFlow<SportVLCPlayerUIState> = playerManager.playerFlow

    /**
     * Starts OFF with zero minutes, and cancelTimer restores this same value.
     */
    private val _timerStateFlow = MutableStateFlow(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val _playerEffect: MutableSharedFlow<VLCPlayerSideEffect> = MutableSharedFlow()
    val playerEffect: SharedFlow<VLCPlayerSideEffect> = _playerEffect.asSharedFlow()

    var currentAudioTrackNumber: Int = AUDIO_TRACK_NOT_INITIALISED
        private set

    val position: Long get() = playerManager.currentPosition

    val duration: Long get() = playerManager.getDuration()

    override val isPlaying: Boolean
        get() = playerManager.getPlayWhenReady()

    override val isEnded: Boolean
        get() = playerManager.isEnded()

    override fun release() {
        playerManager.release()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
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

    fun forward(millis: Long) = playerManager.forward(millis)
    fun rewind(millis: Long) = playerManager.rewind(millis)

    fun replay() {
        resetAudioTrack()
        playerManager.replay()
    }

    fun replayFromCurrentPosition() {
        resetAudioTrack()
        // Restarts at the position held in the current UI state, then raises the flag.
        playerManager.replayFromPosition(playerStateFlow.value.currentPosition)
        isReplayFromCurrentPosition = true
    }

    fun resetAfterReplayFromCurrentPosition() {
        isReplayFromCurrentPosition = false
    }

    fun setErrorState() {
        isReplayFromCurrentPosition = true
    }

    override fun setTimer(time: Time, isTillTheEndMode: Boolean) {
        countDownTimer?.cancel()

        // Milliseconds in one unit of the timer's unit, for example 60000 for MINUTES.
        val timeInMilliseconds = time.timeUnit.toMillis(1)

        // Total length is duration times one unit, and the tick interval is 10 ms shorter than one
        // unit. For Time(30, MINUTES) this gives 1,800,000 ms in total and a tick every 59,990 ms.
        countDownTimer = object : CountDownTimer(time.duration * timeInMilliseconds, timeInMilliseconds - 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is rounded to whole units: 1,740,010 ms / 60000 rounds to 29
                // minutes.
                _timerStateFlow.tryEmit(SleepTimerState(if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.IN_PROGRESS, Time((millisUntilFinished.toDouble() / timeInMilliseconds).roundToLong(), time.timeUnit)))
            }

            override fun onFinish() {
                // In till-the-end mode the finish keeps the TILL_THE_END state instead of
                // FINISHED, and setMedia later cancels a timer in that state.
                _timerStateFlow.tryEmit(SleepTimerState(if (isTillTheEndMode) TimerState.TILL_THE_END else TimerState.FINISHED, Time(0, TimeUnit.MINUTES)))
            }
        }.apply { start() }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    override fun initAudioTrack() {
        // Runs only once per reset, and later calls do nothing until resetAudioTrack sets the
        // sentinel again.
        if (currentAudioTrackNumber == AUDIO_TRACK_NOT_INITIALISED) {
            val audioTracks = getAudioTracks()
            val audioTrackIndex = findAudioTrackIndex(audioTracks)

            // When no track matches (index -1), the number becomes 0 and no track is sent to the
            // player.
            if (audioTrackIndex in audioTracks.indices) {
                selectAudioTrack(audioTrackIndex)
            } else
                currentAudioTrackNumber = 0

            val hasMultipleAudioTracks = audioTracks.size > 1
            // The audio track menu is shown only when the media has more than one track.
            playerManager.setVLCPlayerUIState(
                playerStateFlow.value.copy(
                    showAudioTracks = hasMultipleAudioTracks,
                ),
            )
        }
    }

    /**
     * Tries the last selected name first; while selectedAudioTrack is null, indexOf finds nothing
     * and returns -1. It then falls back to the first track equal to the saved audio language, and
     * returns -1 if there is none.
     */
    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        val selectedTrackIndex = audioTracks.indexOf(selectedAudioTrack)
        if (selectedTrackIndex != AUDIO_TRACK_NOT_FOUND_INDEX) {
            return selectedTrackIndex
        }

        return audioTracks.indexOfFirst { it == settingsRepository.audioLanguage }
    }

    override fun selectAudioTrack(index: Int) {
        currentAudioTrackNumber = index
        selectedAudioTrack = getAudioTracks().getOrNull(index)
        // The manager gets the list index plus one, so list index 0 is sent as 1.
        playerManager.selectAudioTrack(index + 1)
    }

    override fun getAudioTracks(): List<String> = playerManager.getAudioTracks()

    fun setAspectRatio(aspectRatio: String) = playerManager.setAspectRatio(aspectRatio)

    fun setVideoScale(scale: Float) = playerManager.setVideoScale(scale)

    fun attachViews(playerView: SurfaceView?) {
        if (playerView == null) return
        playerManager.attachViews(playerView)
    }

    fun setWindowSize(playerView: SurfaceView?) {
        if (playerView == null) return
        playerManager.setWindowSize(playerView)
    }

    fun setMedia(sport: SportEvent) {
        // Only a till-the-end timer is cancelled on new media, and any other timer keeps running.
        if (timerStateFlow.value.state == TimerState.TILL_THE_END)
            cancelTimer()

        resetAudioTrack()
        // A null mediaUrl is passed on as an empty string.
        playerManager.playUrl(sport.mediaUrl ?: "", sport.progress)
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = PlayerError.NO_ERROR))
    }

    fun checkRegionError() = launchWithErrorHandler {

        // Runs inside launchWithErrorHandler; a problematic network maps to REGION and any other
        // case to TIMEOUT.
        val error = if (NetworkUtils.getProblematicNetwork()) {
            PlayerError.REGION
        } else
            PlayerError.TIMEOUT

        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(error = error))
    }

    fun changeResizeMode() = launchWithErrorHandler {
        val newResizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)

        // The snackbar effect is emitted before the state changes.
        _playerEffect.emit(VLCPlayerSideEffect.ShowResizeSnackBar(newResizeMode))
        playerManager.setVLCPlayerUIState(playerStateFlow.value.copy(resizeMode = newResizeMode))
    }

    /**
     * Cycles ZOOM → FILL → FOUR_BY_THREE → SIXTEEN_BY_NINE → ZOOM. DEFAULT leads into ZOOM but is
     * never reached again.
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
     * Only marks the track as not initialised and keeps selectedAudioTrack, so findAudioTrackIndex
     * can restore it by name.
     */
    fun resetAudioTrack() {
        currentAudioTrackNumber = AUDIO_TRACK_NOT_INITIALISED
    }

    /**
     * Assisted injection supplies the SavedStateHandle at creation, while the player manager and
     * settings repository are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SportVLCPlayerViewModel
    }
}
