/*
 * Tracks the playback position of an on-demand item; progress divided by duration drives the
 * percentage and finished checks.
 */
package io.norvaza.data.interfaces.playable

import io.norvaza.data.enumes.MediaType
import kotlin.math.max
import kotlin.math.min

interface PlayableVod : Playable {

    override val mediaUrl: String?
    val mediaType: MediaType
    val duration: Long
    var progress : Long
    val finishedThreshold: Float

    val progressPercentage: Float?
        get() = try {
            if (duration != 0L) progress.toFloat() / duration else null
        } catch (e: Exception) {
            null
        }

    val isFinished: Boolean
        get() = try {
            // Strictly greater: with threshold 0.9 and duration 1000, progress 900 is unfinished,
            // 901 finished.
            progress.toFloat() / duration > finishedThreshold
        } catch (e: Exception) {
            false
        }

    val isFinishedInt : Int
        get() = try {
            if (progress.toFloat() / duration > finishedThreshold) 1 else 0
        } catch (e: Exception) {
            0
        }

    fun updatePlaybackTime(playbackTime: Long) {
        // Clamps into 0..duration, e.g. 1500 stores 1000 and -5 stores 0.
        progress = max(min(playbackTime, duration), 0L)
    }
}
