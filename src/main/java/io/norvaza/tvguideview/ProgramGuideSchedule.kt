package io.norvaza.tvguideview

import io.norvaza.data.entity.livetv.LiveTv
import org.threeten.bp.Instant

/**
 * One cell of a channel's row in the guide: a programme, or a gap that fills the time between
 * programmes. Its width in the row comes from its duration.
 */
data class ProgramGuideSchedule(
    val id: Long,
    val startsAtMillis: Long,
    val endsAtMillis: Long,
    val isClickable: Boolean,
    val displayTitle: String?,
    val program: LiveTv.Program?,
    val liveTv: LiveTv?
) {

    companion object {
        private const val GAP_ID = -1L

        /**
         * A gap is not clickable and has no title; it keeps the program and channel it is given so
         * that selecting it still names the row's channel.
         */
        fun createGap(from: Long, to: Long, program: LiveTv.Program?, liveTv: LiveTv?): ProgramGuideSchedule =
            ProgramGuideSchedule(GAP_ID, from, to, false, null, program, liveTv)

        /**
         * The caller passes 1 as [kind] for every programme; nothing reads it back.
         */
        fun createScheduleWithProgram(
            id: Long,
            startsAt: Instant,
            endsAt: Instant,
            isClickable: Boolean,
            displayTitle: String?,
            @Suppress("UNUSED_PARAMETER") kind: Int,
            program: LiveTv.Program,
            liveTv: LiveTv
        ): ProgramGuideSchedule =
            ProgramGuideSchedule(id, startsAt.toEpochMilli(), endsAt.toEpochMilli(), isClickable, displayTitle, program, liveTv)
    }
}
