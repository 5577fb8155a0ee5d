package io.norvaza.core.utils

import android.content.Context
import android.view.KeyEvent

object DirectionUtils {

    /**
     * The key that moves the way [keyCode] means on screen. In a right-to-left layout the
     * horizontal D-pad keys swap, so "forward" (DPAD_RIGHT) is pressed as DPAD_LEFT; every other
     * key, and every key with no context or in a left-to-right layout, is returned unchanged.
     */
    fun getDPadDirection(context: Context?, keyCode: Int): Int {
        if (context?.isRtl() != true) return keyCode
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEvent.KEYCODE_DPAD_LEFT
            KeyEvent.KEYCODE_DPAD_LEFT -> KeyEvent.KEYCODE_DPAD_RIGHT
            else -> keyCode
        }
    }
}
