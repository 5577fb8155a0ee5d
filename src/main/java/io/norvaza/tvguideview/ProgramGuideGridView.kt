package io.norvaza.tvguideview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.leanback.widget.VerticalGridView
import io.norvaza.data.entity.livetv.LiveTv
import kotlin.math.max
import kotlin.math.min

/**
 * The guide's channels, one row each. Focus moves across rows by time: going up or down lands on
 * the programme at the focus time, which is taken where the focused programme shows when focus
 * enters the grid or moves along a row. Focusing a programme moves the time range so it shows.
 */
class ProgramGuideGridView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle) {

    interface ChildFocusListener {
        fun onRequestChildFocus(oldFocus: View?, newFocus: View?)
    }

    interface ScheduleSelectionListener<T> {
        fun onSelectionChanged(schedule: ProgramGuideSchedule?)
    }

    interface ScheduleClickListener<T> {
        fun onScheduleClicked(schedule: ProgramGuideSchedule, isContentUnavailable: Boolean)
    }

    /**
     * From a programme that is on now, going up or down lands on what is on now.
     */
    var featureKeepCurrentProgramFocused = true

    /**
     * Going up from the first channel lands on the last one, and down from the last on the first.
     */
    var featureFocusWrapAround = true

    private var programGuideManager: ProgramGuideManager? = null
    private var childFocusListener: ChildFocusListener? = null
    private var scheduleSelectionListener: ScheduleSelectionListener<T>? = null
    private var overlapStart = 0
    private var lastFocused: View? = null
    private var focusTime: Long? = null

    fun initialize(programGuideManager: ProgramGuideManager) {
        this.programGuideManager = programGuideManager
    }

    /**
     * The width at the start of each row that the channel column covers; programmes start after it.
     */
    fun setOverlapStart(overlapStart: Int) {
        this.overlapStart = overlapStart
        children.forEach(::applyOverlapStart)
    }

    fun setChildFocusListener(listener: ChildFocusListener?) {
        childFocusListener = listener
    }

    fun setScheduleSelectionListener(listener: ScheduleSelectionListener<T>?) {
        scheduleSelectionListener = listener
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        applyOverlapStart(child)
    }

    private fun applyOverlapStart(rowView: View) {
        rowView.findViewById<ProgramGuideRowGridView>(R.id.row)?.apply {
            setPaddingRelative(overlapStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        val wasInGrid = focusedChild != null
        val row = focused?.parent as? ProgramGuideRowGridView
        val isMoveInRow = wasInGrid && row != null && lastFocused?.parent === row
        val oldFocus = if (wasInGrid) lastFocused else null
        val schedule = row?.getSchedule(focused)
        // A focused programme that the layout attaches again is no new selection.
        val isNewFocus = focused !== lastFocused
        lastFocused = focused
        super.requestChildFocus(child, focused)
        if (schedule != null) {
            val manager = programGuideManager
            if (manager != null) {
                if (!wasInGrid || isMoveInRow || focusTime == null) focusTime = focusTimeOf(schedule, manager)
                showSchedule(schedule, isMoveInRow, manager)
            }
        }
        childFocusListener?.onRequestChildFocus(oldFocus, focused)
        if (schedule != null && isNewFocus) scheduleSelectionListener?.onSelectionChanged(schedule)
    }

    private fun focusTimeOf(schedule: ProgramGuideSchedule, manager: ProgramGuideManager): Long {
        val now = System.currentTimeMillis()
        return if (featureKeepCurrentProgramFocused && now >= schedule.startsAtMillis && now < schedule.endsAtMillis) {
            now
        } else {
            max(schedule.startsAtMillis, manager.fromUtcMillis)
        }
    }

    /**
     * A programme out of the time range brings the range to its start. Along a row, a programme
     * that starts before the range brings the range to its start, and one that ends after it
     * moves the range on as far as its start allows.
     */
    private fun showSchedule(schedule: ProgramGuideSchedule, isMoveInRow: Boolean, manager: ProgramGuideManager) {
        val from = manager.fromUtcMillis
        val to = manager.toUtcMillis
        when {
            schedule.endsAtMillis <= from || schedule.startsAtMillis >= to -> manager.jumpTo(schedule.startsAtMillis)
            !isMoveInRow -> {}
            schedule.startsAtMillis < from -> manager.jumpTo(schedule.startsAtMillis)
            schedule.endsAtMillis > to ->
                manager.shiftTime(min(schedule.endsAtMillis - to, schedule.startsAtMillis - from))
        }
    }

    /**
     * The row's programme that is on at the focus time (kept within the visible time range).
     */
    internal fun findBestChild(row: ProgramGuideRowGridView): View? {
        val manager = programGuideManager ?: return null
        val from = manager.fromUtcMillis
        val time = (focusTime ?: from).coerceIn(from, max(from, manager.toUtcMillis - 1))
        return row.children.firstOrNull { child ->
            row.getSchedule(child)?.let { time >= it.startsAtMillis && time < it.endsAtMillis } == true
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        if (focused != null && (direction == FOCUS_UP || direction == FOCUS_DOWN)) {
            val rowView = findContainingItemView(focused)
            val count = adapter?.itemCount ?: 0
            if (rowView != null && count > 0) {
                var position = getChildAdapterPosition(rowView) + if (direction == FOCUS_DOWN) 1 else -1
                val wraps = position !in 0 until count
                if (wraps && featureFocusWrapAround) position = (position + count) % count
                if (position in 0 until count) {
                    val target = layoutManager?.findViewByPosition(position)?.findViewById<ProgramGuideRowGridView>(R.id.row)
                    val best = target?.let(::findBestChild)
                    if (best != null) return best
                    if (wraps) {
                        // The other end is not laid out: select it, and focus follows once it is.
                        setSelectedPosition(position)
                        return focused
                    }
                }
            }
        }
        return super.focusSearch(focused, direction)
    }

    /**
     * The item view that shows [schedule], if its row is laid out.
     */
    fun findLiveProgram(schedule: ProgramGuideSchedule): View? {
        children.forEach { rowView ->
            val row = rowView.findViewById<ProgramGuideRowGridView>(R.id.row) ?: return@forEach
            row.children.firstOrNull { row.getSchedule(it) == schedule }?.let { return it }
        }
        return null
    }

    /**
     * Selects the row of [liveTv]'s channel; with focus in the grid, focus goes there.
     */
    fun jumpOnChannel(liveTv: LiveTv) {
        val position = (adapter as? ProgramGuideRowAdapter)?.getChannelIndex(liveTv) ?: return
        if (position >= 0) setSelectedPosition(position)
    }
}
