/*
 * Declares the playback contract a player view model must fulfil: pausing, resuming, stopping and
 * releasing playback, listing audio tracks and picking one by index, reporting playing or ended
 * state, and setting or cancelling a timer.
 */
package io.norvaza.tvsportplayer.viewmodel

import androidx.lifecycle.ViewModel

import io.norvaza.data.entity.Time

abstract class AbsPlayerViewModel : ViewModel() {
    abstract fun pause()
    abstract fun resume()
    abstract fun stop()
    abstract fun release()
    abstract fun initAudioTrack()
    abstract fun getAudioTracks(): List<String>
    abstract fun selectAudioTrack(index: Int)
    abstract val isPlaying: Boolean
    abstract val isEnded: Boolean
    abstract fun setTimer(
        time: Time,
        isTillTheEndMode: Boolean,
    )

    abstract fun cancelTimer()
}
