/*
 * Restarts the controller timer if a controller exists, then moves to the next channel regardless.
 */
package io.norvaza.tvliveplayer.ui

/**
 * Plays the next Channel
 * */
private val LiveTvPlayerFragment.nextLiveTvAction: () -> Unit
    get() = {
        customPlayerController?.apply {
            restartTimer()
        }
        goToNextLiveTv()
    }
