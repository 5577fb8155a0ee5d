/*
 * Separates a single key press from the repeats of a held key. The first ACTION_DOWN returns true
 * and later downs return false. Any other event, including ACTION_UP or null, resets the count and
 * returns false.
 */
package io.norvaza.tvcoreui.utils

import android.view.KeyEvent

class MultipleKeyEventCounter {
    companion object {
        private const val INITIAL_COUNTER_STATE = 0
    }

    private var keyEventCounter = INITIAL_COUNTER_STATE

    fun checkIsSingleKeyEvent(keyEvent: KeyEvent?) = when {
        keyEvent?.action == KeyEvent.ACTION_DOWN -> handleKeyEvent()
        else -> { resetCounter(); false }
    }

    private fun handleKeyEvent(): Boolean =
        (keyEventCounter == INITIAL_COUNTER_STATE)
            .also { keyEventCounter++ }

    fun resetCounter() {
        keyEventCounter = INITIAL_COUNTER_STATE
    }
}
