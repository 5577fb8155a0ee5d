/*
 * Binds separate key-down and key-up actions per key code through ActionListenerBuilder, replacing
 * the view's key listener. A non-clickable view consumes every key. Keys with no action for the
 * event's direction return false, so normal handling continues.
 */
package io.norvaza.tvcoreui.utils

import android.view.KeyEvent
import android.view.View

fun View.setOnKeyEventListener(block: ActionListenerBuilder.() -> Unit) {
    val listener = ActionListenerBuilder().apply(block).build()

    setOnKeyListener { _, keyCode, event ->
        if (!isClickable) return@setOnKeyListener true
        val keyDownAction = listener.actionDownMap[keyCode]
        val keyUpAction = listener.actionUpMap[keyCode]
        if (event.action == KeyEvent.ACTION_DOWN && keyDownAction != null) {
            keyDownAction.invoke()
        } else if (event.action == KeyEvent.ACTION_UP && keyUpAction != null) {
            keyUpAction.invoke()
        } else {
            return@setOnKeyListener false
        }
        true
    }
}
