/*
 * Registers two key-down bindings on the builder. Left or right on the D-pad runs
 * PlayButtonHorizontalAction. Back runs BackKeyHideControllerAction, which hides the whole
 * controller.
 */
package io.norvaza.tvsportplayer.ui

import android.view.KeyEvent
import android.widget.ImageView

import io.norvaza.tvcoreui.utils.ActionListenerBuilder

internal class PlayButtonKeyListener(
    private val view: ImageView,
    private val fragment: SportPlayerFragment
) : (ActionListenerBuilder) -> Unit {

    override fun invoke(builder: ActionListenerBuilder) {
        builder.onActionDown(
            keyCodes = intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT),
            action = PlayButtonHorizontalAction(view, fragment)
        )
        builder.onActionDown(
            keyCodes = intArrayOf(KeyEvent.KEYCODE_BACK),
            action = BackKeyHideControllerAction(fragment)
        )
    }

}
