package io.norvaza.tvguideview

import android.text.SpannedString
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.map
import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvguideview.ProgramGuideSchedule.Companion.createGap
import io.norvaza.tvguideview.utils.FixedZonedDateTime
import io.norvaza.tvguideview.utils.ProgramGuideUtil
import io.norvaza.tvguideview.utils.getEndUtc
import io.norvaza.tvguideview.utils.getStartUtc
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ProgramGuideManager {

    companion object {
        internal val ENTRY_MIN_DURATION = TimeUnit.MINUTES.toMillis(2)
        private val MAX_UNACCOUNTED_TIME_BEFORE_GAP = TimeUnit.MINUTES.toMillis(15)
    }

    var fromUtcMillis: Long = 0
        private set
    private var startUtcMillis: Long = 0
    private var endUtcMillis: Long = 0
    var toUtcMillis: Long = 0
        private set

    val listeners = mutableListOf<Listener>()
    internal var tvGuideLifecycle: Lifecycle? = null

    val liveTvs: List<ProgramGuideChannel>
        get() = channels

    val channelCount: Int
        get() = liveTvs.size

    private val channelEntriesMap: MutableMap<String, List<ProgramGuideSchedule>> = mutableMapOf()
    private val channels = arrayListOf<ProgramGuideChannel>()


    internal val startTime: Long
        get() = startUtcMillis

    internal val endTime: Long
        get() = endUtcMillis

    internal val shiftedTime: Long
        get() = fromUtcMillis - startUtcMillis

    fun getTotalTableTimeRange(): Pair<Long, Long> {
        return Pair(startUtcMillis, endUtcMillis)
    }

    fun getVisibleTableTimeRange(): Pair<Long, Long> {
        // The second value is the table end, not toUtcMillis.
        return Pair(fromUtcMillis, endUtcMillis)
    }

    internal fun updateInitialTimeRange(timeRange: Pair<Long, Long>) {
        startUtcMillis = getStartUtc(timeRange)
        // The table start is always replaced, but the end only grows on this path.
        if (getEndUtc(timeRange) > endUtcMillis) endUtcMillis = getEndUtc(timeRange)

        setTimeRange(getStartUtc(timeRange), getEndUtc(timeRange))
    }

    private fun updateTimeRange() {
        val widthUtcMillis = toUtcMillis - fromUtcMillis
        // Floors the clock to 30 minutes: 10:47 gives a table of 10:30 to 22:30 the next day, with
        // the old viewport width kept from 10:30.
        startUtcMillis = ProgramGuideUtil.floorTime(System.currentTimeMillis(), TimeUnit.MINUTES.toMillis(30))
        endUtcMillis = startUtcMillis + TimeUnit.HOURS.toMillis(36)
        setTimeRange(startUtcMillis, startUtcMillis + widthUtcMillis)
    }

    /**
     * Make sure that the first entry starts at the start of the time range
     * and the last one ends at the end of the time range
     * Fill with a gap when needed
     */
    private fun normalizedSchedules(
        schedules: MutableList<ProgramGuideSchedule>,

        ): MutableList<ProgramGuideSchedule> {
        val timelineStartsAtMillis = startUtcMillis
        // Entries are trimmed to 36 hours minus 17 minutes past the table start, so a start of
        // 10:30 gives 22:13 the next day, while right padding still runs to endUtcMillis.
        val timelineEndsAtMillis = timelineStartsAtMillis + TimeUnit.HOURS.toMillis(36) - TimeUnit.MINUTES.toMillis(17)
        // Check if schedules data is complete

        if (schedules.isEmpty()) {
            // An empty list becomes a single placeholder gap over the whole table and skips every
            // later pass.
            CrashlyticsUtils.log("${schedules::class.simpleName} updateChannelsTimeRange empty entries")
            schedules.add(
                createGap(
                    startUtcMillis,
                    endUtcMillis,
                    LiveTv.Program(
                        description = null,
                        title = "",
                        start = null,
                        stop = null
                    ),
                    LiveTv(
                        id = "", title = ""
                    )
                )
            )
            return schedules
        }

        // Trimming can remove every entry, so the padding passes below must cope with an empty
        // list.
        checkTimelines(schedules, timelineStartsAtMillis, timelineEndsAtMillis)

        // Remove any schedules that are beyond the expected time range
        schedules.removeAll { it.startsAtMillis >= timelineEndsAtMillis }

        // The passes run inside-out: pad right, pad left, merge gaps, then drop short programs.
        return checkForShortPrograms(entriesAdjusting(checkPadLeft(checkPadRight(schedules))))
    }

    private fun checkPadRight(schedules: MutableList<ProgramGuideSchedule>): MutableList<ProgramGuideSchedule> {

        // Check if the last schedule should be extended
        // to the end of the time range
        val lastScheduleEntry = schedules.lastOrNull()
        // When trimming left nothing, the appended gap spans startUtcMillis to endUtcMillis with
        // placeholder program and channel.
        if (lastScheduleEntry == null || endUtcMillis > lastScheduleEntry.endsAtMillis) {
            val startsAt = lastScheduleEntry?.endsAtMillis ?: startUtcMillis
            val endsAt = endUtcMillis

            schedules += createGap(
                startsAt,
                endsAt,
                        lastScheduleEntry?.program ?: LiveTv.Program(
                            description = null,
                            title = "",
                            start = null,
                            stop = null
                        ),
                lastScheduleEntry?.liveTv ?: LiveTv(
                    id = "", title = ""
                )
            )
        }
        // If the last one is actually a gap
        // and it is stretching beyond the end of the time range, it needs to be replaced
        else if (lastScheduleEntry.endsAtMillis == Long.MAX_VALUE) {
            // An end of Long.MAX_VALUE marks an open-ended gap; it is replaced by one ending at
            // endUtcMillis.
            schedules.removeAt(schedules.size - 1)
            schedules += createGap(
                lastScheduleEntry.startsAtMillis,
                endUtcMillis,
                lastScheduleEntry.program,
                lastScheduleEntry.liveTv
            )
        }
        return schedules
    }

    private fun checkPadLeft(schedules: MutableList<ProgramGuideSchedule>): MutableList<ProgramGuideSchedule> {

        // Check if the first schedule should be extended
        // back to the start of the time range
        val firstScheduleEntry = schedules.firstOrNull()
        val lastScheduleEntry = schedules.lastOrNull()
        // Trimming moves earlier starts up to startUtcMillis, so this branch mostly sees a first
        // entry starting exactly at the table start.
        if (firstScheduleEntry != null && startUtcMillis >= firstScheduleEntry.startsAtMillis) {
            // If the first one is actually a gap
            // and it is stretching before the start of the time range, it needs to be replaced
            if (firstScheduleEntry.startsAtMillis <= 0) {

                schedules.removeAt(0)

                schedules.add(
                    0, createGap(
                        startUtcMillis,
                        firstScheduleEntry.endsAtMillis,
                                lastScheduleEntry?.program ?: LiveTv.Program(
                                    description = null,
                                    title = "",
                                    start = null,
                                    stop = null
                                ),
                        lastScheduleEntry?.liveTv ?: LiveTv(
                            id = "", title = ""
                        )
                    )
                )
            }
        } else {

            // The first entry starts after the table start, so a gap fills the space before it.
            schedules.add(
                0, createGap(
                    startUtcMillis,
                    firstScheduleEntry?.startsAtMillis ?: endUtcMillis,
                                lastScheduleEntry?.program,
                    lastScheduleEntry?.liveTv
                )
            )
        }
        return schedules
    }

    /**
     * Removes the entries outside of the timeline and trims the ones crossing its bounds
     *
     * @param entries                   The schedules to check
     * @param timelineStartsAtMillis    The start of the timeline
     * @param timelineEndsAtMillis      The end of the timeline
     */
    private fun checkTimelines(
        entries: MutableList<ProgramGuideSchedule>,
        timelineStartsAtMillis: Long,
        timelineEndsAtMillis: Long
    ) {

        val checkTimelinesIterator = entries.listIterator()
        while (checkTimelinesIterator.hasNext()) {
            val schedule = checkTimelinesIterator.next()
            // If the schedule is beyond the timeline range, let's remove it.
            // Another pass will add proper padding.
            if (schedule.endsAtMillis < timelineStartsAtMillis
                || schedule.startsAtMillis > timelineEndsAtMillis
            ) {
                // Entries starting exactly at the timeline end pass this check and are removed by
                // the caller afterwards.
                checkTimelinesIterator.remove()
            } else if (schedule.startsAtMillis < timelineStartsAtMillis
                && schedule.endsAtMillis > timelineEndsAtMillis
            ) {
                // Schedule is too large, it starts before the timeline starts
                // and ends after the timeline ends. We'll just trim it
                checkTimelinesIterator.set(
                    schedule.copy(
                        startsAtMillis = timelineStartsAtMillis,
                        endsAtMillis = timelineEndsAtMillis
                    )
                )
            } else if (schedule.startsAtMillis < timelineStartsAtMillis) {
                // If the schedule starts too early, simply trim it
                checkTimelinesIterator.set(schedule.copy(startsAtMillis = timelineStartsAtMillis))
            } else if (schedule.endsAtMillis > timelineEndsAtMillis) {
                // If the schedule ends too late, simply trim it
                checkTimelinesIterator.set(schedule.copy(endsAtMillis = timelineEndsAtMillis))
            }
        }
    }

    // Adjust the entries so they are contiguous and not overlapping
    private fun entriesAdjusting(entries: MutableList<ProgramGuideSchedule>): MutableList<ProgramGuideSchedule> {
        val iterator = entries.listIterator()
        while (iterator.hasNext()) {
            val previous = iterator.next()

            // Check if next exists and if there's a gap between
            if (iterator.hasNext()) {
                // Gaps under 15 minutes, and overlaps, are absorbed by moving previous's end to
                // next's start. Previous ending 10:00 and next starting 10:10 gives previous
                // ending 10:10; with next at 10:20 a 10:00–10:20 gap is inserted instead.
                val next = entries[iterator.nextIndex()]

                // Check if gap is less than max unaccounted gap time
                if (next.startsAtMillis - previous.endsAtMillis < MAX_UNACCOUNTED_TIME_BEFORE_GAP) {
                    // Fill the gap by extending previous schedule
                    iterator.set(previous.copy(endsAtMillis = next.startsAtMillis))
                } else {
                    // The gap is inserted after previous, and the following next() still returns
                    // next, so the new gap is never visited.
                    iterator.add(
                        createGap(
                            previous.endsAtMillis,
                            next.startsAtMillis,
                                        previous.program ?: LiveTv.Program(
                                            description = null,
                                            title = "",
                                            start = null,
                                            stop = null
                                        ),
                            previous.liveTv ?: LiveTv(id = "", title = "")
                        )
                    )
                }
            }
        }
        return entries
    }

    private fun checkForShortPrograms(entries: MutableList<ProgramGuideSchedule>): MutableList<ProgramGuideSchedule> {
        // Check for any programs that are very short

        val iterator = entries.listIterator()
        // After an entry is shortened the inner loop breaks and restarts here with carry reset,
        // continuing from the same position, so each entry is visited once.
        do {
            var carryOverDuration: Long = 0
            while (iterator.hasNext()) {
                val schedule = iterator.next()
                val currentDuration = schedule.endsAtMillis - (schedule.startsAtMillis + carryOverDuration)

                // The last entry is never removed; it ends no earlier than ENTRY_MIN_DURATION
                // after its original start.
                if (!iterator.hasNext() && (carryOverDuration != 0L || currentDuration < ENTRY_MIN_DURATION)) {

                    Timber.d("The last schedule (${schedule.program}) has been extended because it was too short.")

                    iterator.set(
                        schedule.copy(
                            startsAtMillis = schedule.startsAtMillis + carryOverDuration,
                            endsAtMillis = max(
                                schedule.startsAtMillis + ENTRY_MIN_DURATION,
                                schedule.endsAtMillis
                            ),
                            program = schedule.program,
                            liveTv = schedule.liveTv
                        )
                    )
                } else if (currentDuration < ENTRY_MIN_DURATION) {
                    // Entries shorter than ENTRY_MIN_DURATION after carry are dropped, and no gap
                    // replaces them.
                    iterator.remove()
                    carryOverDuration = (schedule.startsAtMillis + carryOverDuration) - schedule.endsAtMillis
                } else if (carryOverDuration != 0L) {

                    Timber.d("The schedule ${schedule.program} has been shortened because the previous schedule had to be extended.")

                    iterator.set(
                        schedule.copy(
                            startsAtMillis = schedule.startsAtMillis + carryOverDuration,
                            program = schedule.program,
                            liveTv = schedule.liveTv
                        )
                    )
                    break
                }
            }
        } while (iterator.hasNext())

        return entries
    }

    /**
     * Jumps to the given UTC time.
     */
    internal fun jumpTo(timeMillis: Long): Boolean {
        // Calculate the time difference between the target time to display
        // and the current first displayed time. We'll scroll that difference.

        val timeDifferenceMillis = timeMillis - fromUtcMillis
        shiftTime(timeDifferenceMillis)
        // Reports whether a shift was requested, not whether clamping let the viewport move.
        return timeDifferenceMillis != 0L
    }

    /**
     * Shifts the current view port by the given amount of time.
     */
    internal fun shiftTime(timeMillisToScroll: Long) {
        var newFromUtcMillis = fromUtcMillis + timeMillisToScroll
        var newToUtcMillis = toUtcMillis + timeMillisToScroll

        // Limit the new viewport to our known const bounds.
        if (newFromUtcMillis < startUtcMillis) {
            // Both clamps keep the viewport width. A 12:00–14:00 window with start 12:00 shifted
            // back 30 minutes stays 12:00–14:00.
            newToUtcMillis += startUtcMillis - newFromUtcMillis
            newFromUtcMillis = startUtcMillis
        }
        // This clamp runs last, so a window wider than the table keeps its end at endUtcMillis and
        // its start may fall before startUtcMillis.
        if (newToUtcMillis > endUtcMillis) {
            newFromUtcMillis -= newToUtcMillis - endUtcMillis
            newToUtcMillis = endUtcMillis
        }

        setTimeRange(newFromUtcMillis, newToUtcMillis)
    }

    /**
     * Sets the current viewport to the given time range.
     */
    private fun setTimeRange(newFromUtcMillis: Long, newToUtcMillis: Long) {
        // Listeners fire only on an actual change, so repeated identical ranges cause no
        // callbacks.
        if (this.fromUtcMillis != newFromUtcMillis || this.toUtcMillis != newToUtcMillis) {
            this.fromUtcMillis = newFromUtcMillis
            this.toUtcMillis = newToUtcMillis

            notifyTimeRangeUpdated()
        }
    }

    internal fun getScheduleForChannelIdAndIndex(channelId: String, index: Int): ProgramGuideSchedule {
        // Throws for an unknown channel id or an index outside its schedules.
        val schedules = channelEntriesMap.getValue(channelId)
        return schedules[index]
    }

    fun getSchedules(channelId: String): List<ProgramGuideSchedule>? {
        return channelEntriesMap[channelId]
    }

    internal fun getProgramIndexAtTime(channelId: String?, time: Long): Int {
        val programs = channelEntriesMap[channelId]
        // Matching uses half-open intervals; an unknown or null channel id, or no covering entry,
        // gives -1.
        return programs?.indexOfFirst { time in it.startsAtMillis until it.endsAtMillis } ?: -1
    }

    internal fun getSchedulesCount(channelId: String): Int {
        return channelEntriesMap[channelId]?.size ?: 0
    }

    private fun notifyTimeRangeUpdated() {
        // Listeners run synchronously in registration order; changing the list from a callback
        // breaks the iteration.
        for (listener in listeners) listener.onTimeRangeUpdated()
    }

    private fun notifySchedulesUpdated() {
        for (listener in listeners) listener.onSchedulesUpdated()
    }

    private fun notifySchedulesSoftUpdated() {
        for (listener in listeners) listener.onSchedulesSoftUpdated()
    }

    internal var pagingSchedules: PagingData<LiveTvRow>? = null

    fun getChannel(channelIndex: Int) = if (channelIndex >= 0 && channelIndex < channels.size) {
        channels[channelIndex]
    } else {
        null
    }

    fun getCurrentPlayingChannel() = channels.firstOrNull { it.isPlaying }

    fun updateCurrentPlayingChannel(id: String) {
        channels.forEach { it.isPlaying = false }
        // Leaves at most one channel flagged; an unknown id clears them all.
        channels.find { it.id == id }?.isPlaying = true
    }

    fun getCurrentProgram(specificChannelId: String? = null): ProgramGuideSchedule? {
        // Without an id the first channel is used; no channels gives null.
        channels.firstOrNull() ?: return null

        val currentChannelId = specificChannelId ?: channels[0].id
        val now = FixedZonedDateTime.now()
        val adjustedTime = now.toEpochSecond() * 1000

        var lastProgram: ProgramGuideSchedule? = null
        channelEntriesMap[currentChannelId]?.forEach {
            // Returns the entry strictly covering now, else the last entry that started before
            // now. An entry starting exactly now matches neither.
            if (it.startsAtMillis < adjustedTime) {
                if (it.endsAtMillis > adjustedTime) {
                    return it
                } else {
                    lastProgram = it
                }
            }
        }
        return lastProgram
    }

    fun getChannelIndex(channelId: String): Int? = channels.indexOfFirst { it.id == channelId }.takeIf { it >= 0 }

    fun submitData(
        lifecycle: Lifecycle,
        pagingData: PagingData<List<ProgramGuideSchedule>>,
        isSoftUpdate: Boolean
    ) {
        tvGuideLifecycle = lifecycle

        // PagingData.map is lazy, so this block runs as pages are collected, after the clears and
        // notifications below.
        pagingSchedules = pagingData.map {
            val firstSchedule = it.firstOrNull()
            val liveTv = firstSchedule?.liveTv ?: LiveTv(id = "", title = "No info")

            // channelNumber is read before the add and adapterPosition after it, so both equal the
            // new count; the first channel gets 1 for each.
            val simpleChannel = SimpleChannel(
                id = liveTv.id,
                name = SpannedString(liveTv.title),
                channelImageUrl = liveTv.imageUrl,
                channelNumber = channelCount + 1,
                liveTv = liveTv
            )
            channels.add(simpleChannel)
            // Channels sharing an id, including the empty placeholder id, overwrite one map entry
            // while both stay in channels.
            channelEntriesMap[liveTv.id] = normalizedSchedules(it.toMutableList())

            // The row carries the schedules as received; the normalized copy is only in
            // channelEntriesMap.
            LiveTvRow(
                adapterPosition = channelCount,
                startUtcMillis = startUtcMillis,
                endUtcMillis = endUtcMillis,
                liveTv = liveTv,
                schedules = it
            )
        }

        // Clearing happens before the lazy mapping refills these collections.
        channels.clear()
        channelEntriesMap.clear()
        // A soft update keeps the current table and viewport times.
        if (!isSoftUpdate) {
            updateTimeRange()
            notifySchedulesUpdated()
        } else {
            notifySchedulesSoftUpdated()
        }
    }

    /**
     * Listener for Program Guide events.
     */
    interface Listener {
        /**
         * Invoked when the visible time range changes.
         */
        fun onTimeRangeUpdated()

        /**
         * Invoked when the list of TV channels is updated, typically from
         * [ProgramGuideManager.submitData].
         */
        fun onSchedulesUpdated()

        fun onSchedulesSoftUpdated()

    }
}
