/*
 * Key bindings for the play button that react on key down. Left and right both run
 * PlayButtonLeftRightAction, and back runs PlayButtonBackAction.
 */
package io.norvaza.tvshowplayer.ui

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.widget.ImageView

import io.norvaza.tvcoreui.utils.ActionListenerBuilder

class PlayButtonKeyListener(
    private val view: ImageView,
    private val fragment: TvShowVLCPlayerFragment
) : (ActionListenerBuilder) -> Unit {

    override fun invoke(builder: ActionListenerBuilder) {
        with(builder) {
            // A new action object is built on every press, so no state carries over between
            // presses.
            onActionDown(KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT) {
                PlayButtonLeftRightAction(view, fragment).invoke()
            }
            onActionDown(KEYCODE_BACK) {
                PlayButtonBackAction(fragment).invoke()
            }
        }
    }

}
