/*
 * Wires key-down events on the player controller to three action objects, one per key pair. All
 * three share the same view binding and fragment, so they act on one controller state.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER

import io.norvaza.tvcoreui.utils.ActionListenerBuilder
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding

class ControllerKeyListener(
    private val binding: MovieControllerLayoutBinding,
    private val fragment: MovieVLCPlayerFragment
) : (ActionListenerBuilder) -> Unit {
    override operator fun invoke(setOnKeyEventListener: ActionListenerBuilder) {
        setOnKeyEventListener.onActionDown(
            intArrayOf(KEYCODE_DPAD_CENTER, KEYCODE_ENTER),
            ControllerCenterKeyAction(binding, fragment)
        )
        // Up and down share one action, so both keys behave the same.
        setOnKeyEventListener.onActionDown(
            intArrayOf(KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN),
            ControllerUpKeyAction(binding, fragment)
        )
        // Left and right both use the right-key action, which does nothing unless the bottom
        // controller is activated.
        setOnKeyEventListener.onActionDown(
            intArrayOf(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_LEFT),
            ControllerRightKeyAction(binding, fragment)
        )
    }
}
