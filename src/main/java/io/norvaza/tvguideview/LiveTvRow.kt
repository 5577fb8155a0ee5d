package io.norvaza.tvguideview

import io.norvaza.data.entity.livetv.LiveTv

/**
 * One row of the guide as paging delivers it: the channel, its position and the table's time range.
 * Title and favourite state are taken when the row is made, so that a later change shows in the diff.
 */
data class LiveTvRow(
    val adapterPosition: Int,
    val startUtcMillis: Long,
    val endUtcMillis: Long,
    val liveTv: LiveTv,
    val schedules: List<ProgramGuideSchedule>
) {
    val channelIndex: Int = adapterPosition
    val startTimeline: Long = startUtcMillis
    val title: String = liveTv.title
    val isFavorite: Boolean = liveTv.isFavorite
}
