package io.norvaza.tvsportplayer.ui

import android.view.View
import io.norvaza.core.utils.isTrue

/**
 * Requests focus on the play button if the bottom controller is visible.
 */
class PlayButtonFocusAction(
    private val fragment: SportVLCPlayerFragment
) : () -> Unit {
    override fun invoke() {
        val bottomController = fragment.controllerLayoutBinding?.bottomController
        // A null binding or controller counts as hidden, so focus moves only while the controller
        // shows.
        if ((bottomController?.visibility == View.VISIBLE).isTrue) {
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
