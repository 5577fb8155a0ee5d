/*
 * Applies a choice from the sleep timer dialog to the fragment's player view model, either
 * cancelling the timer or setting the chosen option.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.data.entity.Time

internal class SleepTimerSelectionCallback(
    private val fragment: LiveTvPlayerFragment,
    private val timerOptions: List<Time>
) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        // -1 stands for "no timer" and cancels any running one
        if (selected == -1) {
            fragment.playerViewModel.cancelTimer()
        } else {
            // For example, selected 2 sets timerOptions[2]; any other index outside the list
            // throws.
            fragment.playerViewModel.setTimer(timerOptions[selected])
        }
    }
}
