/*
 * Base view model for players that captures the subtitle size and next-episode autoplay settings
 * at construction and leaves playback, timer, subtitle, audio-track and rating control to
 * subclasses. The only logic it holds itself is a counter of consecutive auto-advanced episodes:
 * canGoToNextEpisode spends that allowance and resetEpisodesCounter restores it.
 */
package io.norvaza.tvshowplayer.viewmodel

import androidx.lifecycle.ViewModel
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.tvshow.TvShow

abstract class AbsPlayerViewModel(settingsRepository: SettingsRepo) : ViewModel() {
    val subtitlesSize = settingsRepository.subtitlesFontSize
    val isAutoPlayNextEpisode = settingsRepository.autoPlayNextEpisode

    abstract fun stop()
    abstract fun replay()
    abstract fun pause()
    abstract fun resume()
    abstract fun rewind(millis:Long)
    abstract fun forward(millis:Long)
    abstract fun setUserRating(rate: Int, tvShow: TvShow)

    abstract fun release()

    abstract fun setTimer(time: Time, isTillTheEndMode: Boolean)
    abstract fun cancelTimer()

    abstract fun getSubtitles(): List<Pair<String, String>>
    abstract fun initSubtitles()
    abstract fun enableSubtitles(subtitleInd: Int)
    abstract fun disableSubtitles()
    abstract fun resetSubtitlesAndAudioTrack()
    abstract val isSubtitlesEnabled: Boolean

    abstract fun getAudioTracks(): List<String>
    abstract fun initAudioTrack()
    abstract fun selectAudioTrack(sound: Int)

    abstract fun isPlaying(): Boolean
    abstract fun isEnded(): Boolean

    private var episodesCounter: Int = 1
    /**
     * Increments before comparing, so after a reset the first two calls return true (counter 2,
     * then 3) and the third returns false (4); later calls keep incrementing and stay false until
     * resetEpisodesCounter runs.
     */
    fun canGoToNextEpisode(): Boolean{
        return ++episodesCounter <= EPISODE_WITHOUT_PAUSE_COUNT
    }

    fun resetEpisodesCounter(){
        episodesCounter = 1
    }

    companion object {
        private const val EPISODE_WITHOUT_PAUSE_COUNT = 3
    }
}
