/*
 * Gives the play button focus, but only when the controller binding exists and its bottom
 * controller is currently visible.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

class PlayButtonFocusAction(private val fragment: MoviePlayerFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.controllerLayoutBinding?.bottomController?.run { visibility == View.VISIBLE }.isTrue)
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
    }
}
