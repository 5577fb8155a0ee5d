/*
 * Passes a sleep timer state unchanged to showTimerStateUI.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

fun MoviePlayerFragment.showSleepTimerState(state: SleepTimerState) {
    showTimerStateUI(state)
}
