package io.norvaza.tvliveplayer.ui

/**
 * Finishes the player activity.
 * */
private val LiveTvPlayerFragment.finishActivityCallback: () -> Unit
    get() = this@finishActivityCallback::finishActivity
