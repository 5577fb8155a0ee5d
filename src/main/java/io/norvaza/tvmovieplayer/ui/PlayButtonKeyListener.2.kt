/*
 * Registers the play button's key-down handlers. Left and right pass focus to the progress bar
 * through PlayButtonDpadAction, and back hides the controller through PlayButtonBackAction.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.widget.ImageView

import io.norvaza.tvcoreui.utils.ActionListenerBuilder

class PlayButtonKeyListener(
    private val view: ImageView,
    private val fragment: MovieVLCPlayerFragment
) : (ActionListenerBuilder) -> Unit {
    override operator fun invoke(setOnKeyEventListener: ActionListenerBuilder) {
        // Both horizontal keys share one action, so left and right do the same thing here.
        setOnKeyEventListener.onActionDown(
            intArrayOf(KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT),
            PlayButtonDpadAction(view, fragment)
        )
        setOnKeyEventListener.onActionDown(
            intArrayOf(KEYCODE_BACK),
            PlayButtonBackAction(fragment)
        )
    }
}
