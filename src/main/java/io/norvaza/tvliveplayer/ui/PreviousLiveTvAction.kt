/*
 * Restarts the controller timer if a controller exists, then moves to the previous channel
 * regardless.
 */
package io.norvaza.tvliveplayer.ui

/**
 * Plays the previous Channel
 * */
private val LiveTvPlayerFragment.previousLiveTvAction: () -> Unit
    get() = {
        customPlayerController?.apply {
            restartTimer()
        }
        goToPreviousLiveTv()
    }
