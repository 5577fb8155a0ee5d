package io.norvaza.tvguideview.utils

import android.content.Context
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getStartUtc(timeRange: Pair<Long, Long>): Long = timeRange.first

fun getEndUtc(timeRange: Pair<Long, Long>): Long = timeRange.second

fun Context.isLtr(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

/**
 * Emits at once and then every [periodMillis] for as long as it is collected.
 */
fun tickerFlow(periodMillis: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(periodMillis)
    }
}
