/*
 * Four sleep-timer states, paired with a Time in SleepTimerState.
 */
package io.norvaza.tvcoreplayer.utils

enum class TimerState {
    FINISHED, TILL_THE_END, IN_PROGRESS, OFF
}
