/*
 * Invoked as a no-argument function, it moves focus to the fragment's play button, but only while
 * the bottom controller is visible.
 */
package io.norvaza.tvshowplayer.ui

import androidx.core.view.isVisible
import io.norvaza.core.utils.isTrue

internal class FocusPlayButtonIfVisibleAction(
    private val fragment: TvShowVLCPlayerFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.controllerLayoutBinding?.bottomController?.isVisible.isTrue()) {
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
