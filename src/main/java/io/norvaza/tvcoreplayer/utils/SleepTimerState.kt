/*
 * Pairs a sleep-timer TimerState with its Time in one immutable value.
 */
package io.norvaza.tvcoreplayer.utils

import io.norvaza.data.entity.Time

data class SleepTimerState(val state: TimerState, val time: Time)
