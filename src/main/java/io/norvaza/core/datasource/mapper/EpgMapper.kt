/*
 * Converts EPG response programs into LiveTv.Program entities and parses the start and stop
 * timestamps with the pattern yyyyMMddHHmmss.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.response.epg.EpgProgram

internal fun mapPrograms(data: List<EpgProgram>?): List<LiveTv.Program>? {
    // A null list gives null, and null elements are dropped from the result.
    return data?.mapNotNull { it.mapProgram() }
}

fun EpgProgram?.mapProgram(): LiveTv.Program? {
    return this?.run {
        LiveTv.Program(
            title = title,
            description = desc,
            start = start?.let { TimeUtils.getDate(it, "yyyyMMddHHmmss") },
            stop = stop?.let { TimeUtils.getDate(it, "yyyyMMddHHmmss") }
        )
    }
}
