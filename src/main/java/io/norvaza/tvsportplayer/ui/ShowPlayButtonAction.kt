/*
 * Callback that gives focus to the play button only while the bottom controller, which holds the
 * timeline, is visible.
 */
package io.norvaza.tvsportplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

internal class ShowPlayButtonAction(private val fragment: SportPlayerFragment) : () -> Unit {

    override fun invoke() {
        // If the binding or bottom controller is null, this is null rather than false.
        val isVideoTimeLineVisible =
            fragment.controllerLayoutBinding?.bottomController?.let { it.visibility == View.VISIBLE }
        if (isVideoTimeLineVisible.isTrue()) fragment.controllerLayoutBinding?.playButton?.requestFocus()
    }
}
