/*
 * Moves focus to the play button, but only when the bottom controller exists and is visible.
 */
package io.norvaza.tvsportplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

internal class ShowPlayButtonFocusAction(private val fragment: SportVLCPlayerFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.controllerLayoutBinding?.bottomController?.let {
            // When the controller is invisible or gone, the current focus stays where it is.
            if ((it.visibility == View.VISIBLE).isTrue()) fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
