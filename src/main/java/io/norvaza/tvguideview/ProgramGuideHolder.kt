package io.norvaza.tvguideview

/**
 * What owns the guide: its schedules, its grid and the timeline offset that rows align to.
 */
interface ProgramGuideHolder<T> {
    val programGuideManager: ProgramGuideManager
    val programGuideGrid: ProgramGuideGridView<T>
    val displayShowProgress: Boolean

    fun getTimelineRowScrollOffset(): Int

    fun onScheduleClickedInternal(schedule: ProgramGuideSchedule, isContentUnavailable: Boolean)
}
