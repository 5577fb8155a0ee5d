/*
 * Gives the play button focus only when the bottom controller view is VISIBLE; otherwise focus
 * stays where it is. This checks visibility, not the activated flag the other actions use.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

internal class TopControllerFocusAction(private val fragment: MoviePlayerFragment) : () -> Unit {

    override fun invoke() {
        val isBottomControllerVisible =
            fragment.controllerLayoutBinding?.bottomController?.let { it.visibility == View.VISIBLE }.isTrue()
        if (isBottomControllerVisible) {
            fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
