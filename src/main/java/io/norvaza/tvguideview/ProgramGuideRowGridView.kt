package io.norvaza.tvguideview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.tvguideview.utils.ProgramGuideUtil
import io.norvaza.tvguideview.utils.isLtr

/**
 * One channel's programmes, laid out along the timeline. The row never scrolls on its own: the
 * timeline row scrolls every row by the same amount, and a row that is bound aligns itself to the
 * timeline with [resetScroll].
 */
class ProgramGuideRowGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var programGuideFragment: ProgramGuideHolder<*>? = null
    var channel: ProgramGuideChannel? = null

    init {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean = false
        }
        itemAnimator = null
    }

    internal fun getSchedule(child: View): ProgramGuideSchedule? =
        (getChildViewHolder(child) as? ProgramGuideListAdapter.ProgramViewHolder)?.schedule

    /**
     * Scrolls the row so that [scrollOffset] pixels of the timeline lie before its start.
     */
    fun resetScroll(scrollOffset: Int) {
        val manager = programGuideFragment?.programGuideManager ?: return
        val schedules = channel?.let { manager.getSchedules(it.id) } ?: return
        val tableStart = manager.startTime
        val index = schedules.indexOfFirst {
            ProgramGuideUtil.convertMillisToPixel(tableStart, it.endsAtMillis) > scrollOffset
        }
        if (index < 0) return
        val offset = ProgramGuideUtil.convertMillisToPixel(tableStart, schedules[index].startsAtMillis) - scrollOffset
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset)
    }

    /**
     * Keeps each programme's title in the visible part of the row: a programme that starts under
     * the channel column (the row's start padding) moves its title to where it shows.
     */
    fun updateChildVisibleArea() {
        val isLtr = context.isLtr()
        children.forEach { child ->
            val title = child.findViewById<View>(R.id.program_guide_item_title) ?: return@forEach
            val hidden = if (isLtr) paddingLeft - child.left else child.right - (width - paddingRight)
            val shift = hidden.coerceIn(0, maxOf(0, child.width - title.width))
            title.translationX = if (isLtr) shift.toFloat() else -shift.toFloat()
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        updateChildVisibleArea()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateChildVisibleArea()
    }

    /**
     * Focus that enters the row lands on the programme at the grid's focus time.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val best = programGuideFragment?.programGuideGrid?.findBestChild(this)
        return best?.requestFocus() ?: super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }
}
