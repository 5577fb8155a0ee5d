/*
 * Registers key-down handlers on an ActionListenerBuilder: DPAD left and DPAD right both run the
 * horizontal action, and back runs the back action.
 */
package io.norvaza.tvmovieplayer.ui

import android.view.KeyEvent
import android.widget.ImageView

import io.norvaza.tvcoreui.utils.ActionListenerBuilder

internal class PlayButtonKeyListener(playButton: ImageView, fragment: MoviePlayerFragment) :
    (ActionListenerBuilder) -> Unit {

    override fun invoke(listener: ActionListenerBuilder) {
        listener.onActionDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT) {
            playButtonHorizontalKeyAction()
        }
        listener.onActionDown(KeyEvent.KEYCODE_BACK) {
            playButtonBackKeyAction()
        }
    }

    /**
     * Property initializers run in the constructor, before invoke can be called, so the handlers
     * above see these values even though they are declared below.
     */
    private val playButtonHorizontalKeyAction = PlayButtonHorizontalKeyAction(playButton, fragment)
    private val playButtonBackKeyAction = PlayButtonBackKeyAction(fragment)
}
