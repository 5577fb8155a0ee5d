package io.norvaza.tvliveplayer.viewmodel

import androidx.lifecycle.ViewModel
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.data.entity.Time

/**
 * Player view model base class;
 */
abstract class AbsPlayerViewModel(private val settingsRepository: SettingsRepo) : ViewModel() {

    /**
     * Read from the settings repository once, when the view model is constructed, not on each
     * access.
     */
    val subtitlesSize = settingsRepository.subtitlesFontSize.toFloat()

    /**
     * Initiates audio track options;
     */
    abstract fun initAudioTrack()

    /**
     * Returns list of audio track options;
     */
    abstract val audioTracks: List<String>

    /**
     * Initiates subtitles options;
     */
    abstract fun initSubtitles()

    /**
     * Returns list of subtitles options;
     */
    abstract val subtitles: List<String>

    /**
     * Selects audio track by index;
     */
    abstract fun selectAudioTrack(index: Int)

    abstract val isSubtitlesEnabled: Boolean

    /**
     * Switches the current subtitle state; enableSubtitles and disableSubtitles set a fixed state
     * instead.
     */
    abstract fun toggleSubtitles()

    abstract fun enableSubtitles()

    abstract fun disableSubtitles()

    abstract val isPlaying: Boolean

    abstract val isEnded: Boolean

    abstract fun pause()

    abstract fun stop()

    abstract fun resume()

    abstract fun setTimer(time: Time)

    abstract fun cancelTimer()

    abstract fun release()
}
