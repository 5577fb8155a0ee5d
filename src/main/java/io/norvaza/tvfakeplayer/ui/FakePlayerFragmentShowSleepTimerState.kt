/*
 * Suspending wrapper that passes a sleep timer state straight to showTimerStateUI.
 */
package io.norvaza.tvfakeplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

internal suspend fun FakePlayerFragment.showSleepTimerState(state: SleepTimerState): Unit =
    showTimerStateUI(state)
