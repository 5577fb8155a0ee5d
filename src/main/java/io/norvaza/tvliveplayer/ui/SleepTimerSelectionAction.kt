/*
 * Turns a picked sleep timer position into a set or cancel call on the fragment's player view
 * model.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.data.entity.Time

class SleepTimerSelectionAction(private val fragment: LiveTvVLCPlayerFragment,private val timerOptions: List<Time>):((Int) -> Unit) {
    override fun invoke(position: Int) {
        // -1 cancels the timer. Any other value must be a valid index into timerOptions; for
        // example, 0 sets timerOptions[0].
        if (position == -1) {
            fragment.playerViewModel.cancelTimer()
        } else {
            fragment.playerViewModel.setTimer(timerOptions[position])
        }
    }

}
