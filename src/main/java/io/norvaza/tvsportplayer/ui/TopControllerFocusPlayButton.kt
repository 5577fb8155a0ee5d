/*
 * Moves focus to the play button, but only while the bottom controller is visible.
 */
package io.norvaza.tvsportplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

internal class TopControllerFocusPlayButton(
    private val fragment: SportPlayerFragment
) : () -> Unit {

    override fun invoke() {
        // Both INVISIBLE and GONE count as not visible, so focus is then left unchanged.
        val isBottomVisible = fragment.controllerLayoutBinding?.bottomController?.let { it.visibility == View.VISIBLE }
        if (isBottomVisible.isTrue()) {
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }

}
