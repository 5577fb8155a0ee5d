/*
 * Hands each sleep timer state to the fragment's timer UI.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

internal fun TvShowVLCPlayerFragment.onSleepTimerState(state: SleepTimerState) {
    showTimerStateUI(state = state)
}
