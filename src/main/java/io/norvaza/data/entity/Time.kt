package io.norvaza.data.entity

import java.util.concurrent.TimeUnit

/**
 * A span of time in whole units, e.g. Time(30, TimeUnit.MINUTES).
 */
data class Time(
    val duration: Long,
    val timeUnit: TimeUnit,
) {
    constructor(duration: Int, unit: TimeUnit) : this(duration.toLong(), unit)
}
