/*
 * Moves focus to the play button, but only while the bottom controller row is visible, so focus
 * never lands on a hidden control.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View

import io.norvaza.core.utils.isTrue

class SetUpTopControllerButtonFocusPlayAction(private val fragment: TvShowVLCPlayerFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.controllerLayoutBinding) {
            if ((this?.bottomController?.visibility == View.VISIBLE).isTrue())
                fragment.controllerLayoutBinding?.playButton?.requestFocus()
        }
    }
}
