/*
 * Defines the contract that a player view model must implement. It covers transport controls,
 * audio track and subtitle selection, a timer, user rating and release of resources. The only
 * concrete behaviour is reading the subtitle font size from settings when the object is built.
 */
package io.norvaza.tvmovieplayer.viewmodel

import androidx.lifecycle.ViewModel

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie

import kotlin.Pair

abstract class AbsPlayerViewModel(private val settingsRepository: SettingsRepo): ViewModel() {

    /**
     * Read once at construction, so a later change to the setting does not reach an existing view
     * model.
     */
    val subtitlesSize: Int = settingsRepository.subtitlesFontSize

    abstract fun setTimer(time: Time, isTillTheEndMode: Boolean)

    abstract fun setUserRating(rating: Int, movie: Movie)

    abstract fun getAudioTracks(): List<String>

    abstract fun selectAudioTrack(index: Int)

    abstract fun getSubtitles(): List<Pair<String, String>>

    abstract fun enableSubtitles(index: Int)

    abstract fun disableSubtitles()

    abstract val isSubtitlesEnabled: Boolean

    abstract fun initSubtitles()

    abstract fun initAudioTrack()

    abstract fun replay()

    abstract fun pause()

    abstract fun resume()

    abstract fun rewind(millis: Long)

    abstract fun forward(millis: Long)

    abstract fun stop()

    abstract fun release()

    abstract val isPlaying: Boolean

    abstract val isEnded: Boolean

    abstract fun cancelTimer()
}
