/*
 * Drives a live TV player screen by forwarding playback, subtitle, audio-track and resize commands
 * to a LivePlayerManager, which owns both the player and the screen's UI state. Each UI change
 * reads the current value of that state, copies it with one field altered and writes it back
 * through setPlayerUIState. One-off snackbar events travel separately on a shared flow. A
 * CountDownTimer runs the sleep timer and publishes its progress on its own state flow. A screen
 * attaches its PlayerView through initPlayerView, which also installs the subtitle restyling
 * listener, and switches channels through setMedia.
 */
package io.norvaza.tvliveplayer.viewmodel

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Layout
import android.util.TypedValue
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.MediaItem
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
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
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvliveplayer.manager.LivePlayerManager
import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

class LivePlayerViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val playerManager: LivePlayerManager,
    private val settingsRepository: SettingsRepo
) : AbsPlayerViewModel(settingsRepository) {

    /**
     * Built with no replay and no buffer, so an effect emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _playerUiEffect: MutableSharedFlow<LivePlayerSideEffect> = MutableSharedFlow()
    val playerUiEffect: SharedFlow<LivePlayerSideEffect> = _playerUiEffect.asSharedFlow()

    /**
     * Assigned from the manager's flow in init; this class never mutates it directly and all
     * writes go through playerManager.setPlayerUIState.
     */
    val playerStateFlow: StateFlow<LivePlayerUIState>

    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts OFF with zero minutes; setTimer, onFinish and cancelTimer are the only writers.
     */
    private val _timerStateFlow: MutableStateFlow<SleepTimerState> = MutableStateFlow(
        SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES))
    )
    val timerStateFlow: StateFlow<SleepTimerState> = _timerStateFlow.asStateFlow()

    init {
        playerStateFlow = playerManager.playerFlow
    }

    /**
     * Reports the play-when-ready request, so it can be true while the player is still buffering.
     */
    override val isPlaying: Boolean get() {
        return playerManager.playWhenReady
    }

    override val isEnded: Boolean get() {
        return playerManager.isEnded
    }

    override val isSubtitlesEnabled: Boolean get() {
        return playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON
    }

    val currentAudioTracksState: AudioTracksState get() {
        return playerStateFlow.value.audioTrackState
    }

    /**
     * Cancelling here stops ticks from emitting after the view model is gone.
     */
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

    /**
     * Prepare must come first so that resume has loaded media to play.
     */
    fun prepareAndResume() {
        playerManager.prepare()
        playerManager.resume()
    }

    /**
     * Any running timer is cancelled first, so only one countdown exists. For Time(30, MINUTES),
     * the interval is 60,000 ms, the total is 1,800,000 ms and a tick fires every 59,990 ms.
     */
    override fun setTimer(time: Time) {
        countDownTimer?.cancel()
        val tillFinishedInterval = time.timeUnit.toMillis(1)
        val totalTime = time.duration * tillFinishedInterval
        countDownTimer = object : CountDownTimer(
            totalTime, tillFinishedInterval - 10
        ) {
            override fun onTick(tillFinished: Long) {
                // Converts the remaining milliseconds back to whole units of the requested unit,
                // for example 1,740,010 / 60,000 = 29.0002, which rounds to 29 minutes.
                val tillFinishTimeMillis = (tillFinished.toDouble() / tillFinishedInterval).roundToLong()
                // tryEmit on a MutableStateFlow always succeeds, so no coroutine is needed inside
                // the timer callback.
                _timerStateFlow.tryEmit(
                    SleepTimerState(
                        TimerState.IN_PROGRESS,
                        Time(tillFinishTimeMillis, time.timeUnit)
                    )
                )
            }

            override fun onFinish() {
                _timerStateFlow.tryEmit(SleepTimerState(TimerState.FINISHED, Time(0, TimeUnit.MINUTES)))
            }
        }
        countDownTimer?.start()
    }

    /**
     * Nulling the reference makes later cancels in onCleared or setTimer no-ops.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        _timerStateFlow.tryEmit(SleepTimerState(TimerState.OFF, Time(0, TimeUnit.MINUTES)))
    }

    /**
     * Reapplies the stored subtitle choice to the player, for example after new media has loaded.
     */
    override fun initSubtitles() {
        if (playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }

    /**
     * An index of -1, meaning neither a previous track nor the preferred language matched, falls
     * outside the range check, so the player's current track is left alone.
     */
    override fun initAudioTrack() {
        val audioTracks = audioTracks
        val selectedAudioTrackIndex: Int = findAudioTrackIndex(audioTracks)
        if (selectedAudioTrackIndex >= 0 && selectedAudioTrackIndex < audioTracks.size) {
            selectAudioTrack(selectedAudioTrackIndex)
        }
    }

    /**
     * The player and the stored state are switched synchronously; only the snackbar emission runs
     * in a coroutine, and it carries the new state.
     */
    override fun toggleSubtitles() {
        val subtitlesState = if (playerStateFlow.value.subtitlesState == SubtitlesState.TURN_ON) {
            disableSubtitles()
            SubtitlesState.TURN_OFF
        } else {
            enableSubtitles()
            SubtitlesState.TURN_ON
        }
        launchWithErrorHandler {
            _playerUiEffect.emit(LivePlayerSideEffect.ShowSubtitleSnackBar(subtitlesState))
        }
    }

    /**
     * The player is changed before the UI state so that the stored flag reflects what the player
     * has been told.
     */
    override fun disableSubtitles() {
        playerManager.disableSubtitles()
        playerManager.setPlayerUIState(playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_OFF))
    }

    override fun enableSubtitles() {
        playerManager.enableSubtitles()
        playerManager.setPlayerUIState(playerStateFlow.value.copy(subtitlesState = SubtitlesState.TURN_ON))
    }

    override val subtitles: List<String> get() {
        return playerManager.getSubtitles()
    }

    /**
     * audioTracks queries the manager on each access, so the name stored alongside the index comes
     * from the list as it is at this moment.
     */
    override fun selectAudioTrack(index: Int) {
        if (index >= 0 && index < audioTracks.size) {
            playerManager.selectAudioTrack(index)
            playerManager.setPlayerUIState(
                playerStateFlow.value.copy(
                    audioTrackState = AudioTracksState(
                        audioTracks.getOrNull(index),
                        index
                    )
                )
            )
        }
    }

    override val audioTracks: List<String> get() {
        return playerManager.getAudioTracks()
    }

    /**
     * Lookup order: the track name already stored in UI state, then the first track equal to the
     * settings' audio language, otherwise -1. If the stored name is null or absent from the list,
     * indexOf gives -1 and the language search runs.
     */
    private fun findAudioTrackIndex(audioTracks: List<String>): Int {
        val previouslySelectedTrackIndex = audioTracks.indexOf(currentAudioTracksState.currentAudioTrack)
        if (previouslySelectedTrackIndex != -1) {
            //audio track already selected
            return previouslySelectedTrackIndex
        }
        var selectedAudioTrackIndex = AUDIO_TRACK_NOT_FOUND_INDEX
        for ((index, audioTrack) in audioTracks.withIndex()) {
            if (audioTrack == settingsRepository.audioLanguage) {
                selectedAudioTrackIndex = index
                break
            }
        }
        return selectedAudioTrackIndex
    }

    /**
     * The error becomes REGION when NetworkUtils reports a problematic network and TIMEOUT
     * otherwise; only the error field of the state changes.
     */
    fun checkRegionError(): Job {
        return launchWithErrorHandler {
            val playerError = if (NetworkUtils.getProblematicNetwork()) PlayerError.REGION else PlayerError.TIMEOUT
            playerManager.setPlayerUIState(playerStateFlow.value.copy(error = playerError))
        }
    }

    /**
     * The snackbar effect is emitted before the state update. Because emit suspends while a
     * collector receives the effect, the new mode is stored only after that.
     */
    fun changeResizeMode(): Job {
        return launchWithErrorHandler {
            val currentResizeMode = selectNextResizeMode(playerStateFlow.value.resizeMode)
            _playerUiEffect.emit(LivePlayerSideEffect.ShowResizeSnackBar(currentResizeMode))
            playerManager.setPlayerUIState(playerStateFlow.value.copy(resizeMode = currentResizeMode))
        }
    }

    /**
     * Cycles DEFAULT, ZOOM, FILL, FIXED_WIDTH and back to DEFAULT. The when has no else branch, so
     * adding a ResizeMode value stops this from compiling until a mapping is given.
     */
    private fun selectNextResizeMode(currentResizeMode: ResizeMode): ResizeMode {
        return when (currentResizeMode) {
            ResizeMode.DEFAULT -> ResizeMode.ZOOM
            ResizeMode.ZOOM -> ResizeMode.FILL
            ResizeMode.FILL -> ResizeMode.FIXED_WIDTH
            ResizeMode.FIXED_WIDTH -> ResizeMode.DEFAULT
        }
    }

    /**
     * A timer in TILL_THE_END state is cancelled when the channel changes, and timers in other
     * states keep running. The old item at index 0 is removed before the new one is set, prepared
     * and resumed.
     */
    fun setMedia(currentLiveTv: LiveTv) {
        if (timerStateFlow.value.state == TimerState.TILL_THE_END) {
            cancelTimer()
        }
        playerManager.player.removeMediaItem(0)
        val mediaItem = createMediaItem(currentLiveTv)
        playerManager.setMediaItem(mediaItem)
        playerManager.prepare()
        playerManager.resume()
    }

    /**
     * The controller is kept on screen: auto-show is off, a timeout of 0 keeps it visible
     * indefinitely, and touches do not hide it. A null view skips this setup, and the subtitle
     * setup below also tolerates null.
     */
    fun initPlayerView(playerView: PlayerView?) {
        playerView?.let {
            it.player = playerManager.player
            it.setControllerAutoShow(false)
            it.setControllerShowTimeoutMs(0)
            it.setControllerHideOnTouch(false)
            it.showController()
        }
        initSubtitlesForPlayerView(playerView)
    }

    /**
     * Styles captions as white text with an outline edge in black, transparent background and
     * window colours, and the default typeface (null).
     */
    private fun initSubtitlesForPlayerView(playerView: PlayerView?) {
        val subtitleView: SubtitleView? = playerView?.subtitleView
        subtitleView?.let {
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, subtitlesSize)
            subtitleView.setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.BLACK,
                    null
                )
            )
            // Rebuild incoming cues with the configured subtitle size and a centered layout
            playerManager.addOnSubtitlesListener { cueGroup: CueGroup ->
                subtitleView.setCues(null)
                // Only text, line, size and text-size type carry over from each cue. Text
                // alignment is normal, the horizontal position is centred through a middle anchor
                // at 0.5, and the line keeps its own type. A null text becomes an empty string.
                val cues: MutableList<Cue> = ArrayList()
                for (cue in cueGroup.cues) {
                    val cueBuilder = Cue.Builder()
                    cueBuilder.setText(cue.text ?: "")
                    cueBuilder.setTextSize(subtitlesSize, cue.textSizeType)
                    cueBuilder.setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
                    cueBuilder.setLine(cue.line, cue.lineType)
                    cueBuilder.setSize(cue.size)
                    cueBuilder.setPosition(0.5f)
                    cueBuilder.setPositionAnchor(Cue.ANCHOR_TYPE_MIDDLE)
                    cues.add(cueBuilder.build())
                }
                // The view is cleared before the rebuilt list is set, so an empty cue group leaves
                // no captions showing.
                subtitleView.setCues(cues)
            }
        }
    }

    /**
     * A null mediaUrl becomes an empty URI. The live configuration caps catch-up speed at 1.02,
     * letting playback run at most 2% faster to return to the live offset.
     */
    private fun createMediaItem(liveVideo: LiveTv): MediaItem {
        return MediaItem.Builder()
            .setUri(liveVideo.mediaUrl ?: "")
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setMaxPlaybackSpeed(1.02f)
                    .build()
            )
            .build()
    }

    /**
     * Dagger supplies the manager and settings repository, while the caller passes only the
     * SavedStateHandle.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LivePlayerViewModel
    }

    companion object {
        /**
         * Equals the value indexOf returns for a missing element, so both lookup paths in
         * findAudioTrackIndex report "not found" in the same way.
         */
        private const val AUDIO_TRACK_NOT_FOUND_INDEX = -1
    }
}
