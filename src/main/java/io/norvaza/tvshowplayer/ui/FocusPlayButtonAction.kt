/*
 * Moves focus to the play button only when the controller binding reports that its bottom
 * controller is visible.
 */
package io.norvaza.tvshowplayer.ui

import androidx.core.view.isVisible

import io.norvaza.core.utils.isTrue

private class FocusPlayButtonAction(private val fragment: TvShowPlayerFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.controllerLayoutBinding?.bottomController?.isVisible.isTrue)
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
    }
}
