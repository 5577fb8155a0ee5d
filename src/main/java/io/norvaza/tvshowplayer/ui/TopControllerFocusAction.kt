/*
 * A callback that moves focus to the play button when the bottom controller is visible. Otherwise
 * it does nothing.
 */
package io.norvaza.tvshowplayer.ui

import androidx.core.view.isVisible

import io.norvaza.core.utils.isTrue

internal class TopControllerFocusAction(private val fragment: TvShowPlayerFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.controllerLayoutBinding?.bottomController?.isVisible.isTrue()) {
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
