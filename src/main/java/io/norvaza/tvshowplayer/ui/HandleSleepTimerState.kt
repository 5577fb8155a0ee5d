/*
 * Passes a sleep timer state unchanged to the fragment's showTimerStateUI.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

private inline fun TvShowPlayerFragment.handleSleepTimerState(state: SleepTimerState) {
    showTimerStateUI(state)
}
