/*
 * Requests focus for the play button only while the bottom controller is visible, packaged as a
 * no-argument callback.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.core.view.isVisible
import io.norvaza.core.utils.isTrue

internal class FocusPlayButtonIfVisible(
    private val movieVLCPlayerFragment: MovieVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        val controllerVisible =
            movieVLCPlayerFragment.controllerLayoutBinding?.bottomController?.isVisible.isTrue()

        // When the controller is hidden nothing happens, so focus never moves to an unseen button.
        if(controllerVisible)
            movieVLCPlayerFragment.controllerLayoutBinding?.playButton?.requestFocus()
    }
}
