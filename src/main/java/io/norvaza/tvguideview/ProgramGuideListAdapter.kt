/*
 * Builds the item views of one guide row from the manager's schedules for a single channel id,
 * looked up once from the channel index. Each bound view gets a width from its schedule's times
 * relative to the manager's start time, a focused or plain background, its title, and listeners
 * that pass clicks to the holder and long presses to the callback. Item count and items are both
 * read from the manager on each call, so its schedules for the channel should not change between a
 * count and the binds that follow.
 */
package io.norvaza.tvguideview

import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.textAppearance
import io.norvaza.tvguideview.utils.DrawableUtils
import io.norvaza.tvguideview.utils.ProgramGuideUtil

/**
 * The programmes and gaps of one channel's row, as the manager holds them for the channel at
 * [channelIndex]. Each item is as wide as its duration on the timeline.
 */
class ProgramGuideListAdapter<T>(
    private val programTextAppearance: Int,
    private val programGuideHolder: ProgramGuideHolder<T>,
    channelIndex: Int,
    private val longClickListener: (ProgramGuideSchedule) -> Unit,
    private val focusChangeListener: View.OnFocusChangeListener,
    private val isContentUnavailable: Boolean
) : RecyclerView.Adapter<ProgramGuideListAdapter.ProgramViewHolder>() {

    private val programGuideManager = programGuideHolder.programGuideManager
    /**
     * Fixed at construction; an index with no channel leaves it null, which makes the row empty.
     */
    private val channelId: String? = programGuideManager.getChannel(channelIndex)?.id

    override fun getItemCount(): Int = channelId?.let { programGuideManager.getSchedulesCount(it) } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.program_guide_item_program, parent, false)
        return ProgramViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        // With a null id the count is zero, so this early return is not reached in normal binding.
        val schedule = programGuideManager.getScheduleForChannelIdAndIndex(channelId ?: return, position)
        holder.bind(schedule, programGuideManager.startTime, programTextAppearance)
        // Gaps can be focused, so that focus can cross empty time, but not clicked.
        holder.itemView.setOnClickListener {
            if (schedule.isClickable) programGuideHolder.onScheduleClickedInternal(schedule, isContentUnavailable)
        }
        holder.itemView.setOnLongClickListener {
            if (schedule.isClickable) longClickListener(schedule)
            // Returning false for a gap leaves the long press unconsumed.
            schedule.isClickable
        }
        // One listener instance is shared by every item of the row.
        holder.itemView.onFocusChangeListener = focusChangeListener
    }

    class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val title = itemView.findViewById<TextView>(R.id.program_guide_item_title)

        /**
         * Read by the row's getSchedule to map a child view back to its programme; null until the
         * first bind.
         */
        var schedule: ProgramGuideSchedule? = null
            private set

        /**
         * The background is built once per holder and kept across rebinds.
         */
        init {
            val context = itemView.context
            val radius = context.resources.getDimension(R.dimen.default_rounded_corner)
            itemView.background = StateListDrawable().apply {
                // A StateListDrawable uses the first state that matches, so the focused state has
                // to come before the empty catch-all, or focus would never show.
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    DrawableUtils.getBackground(bgColor = context.getBrandColor(), borderRadius = radius)
                )
                addState(
                    intArrayOf(),
                    DrawableUtils.getBackground(
                        bgColor = ContextCompat.getColor(context, R.color.tv_guide_program_background),
                        borderRadius = radius
                    )
                )
            }
        }

        /**
         * The width is measured from the table start to each end, so that rounding never lets a
         * row drift from the timeline.
         */
        fun bind(schedule: ProgramGuideSchedule, tableStartMillis: Long, textAppearance: Int) {
            this.schedule = schedule
            itemView.layoutParams = itemView.layoutParams.apply {
                width = ProgramGuideUtil.convertMillisToPixel(tableStartMillis, schedule.endsAtMillis) -
                    ProgramGuideUtil.convertMillisToPixel(tableStartMillis, schedule.startsAtMillis)
            }
            textAppearance(title, textAppearance)
            title.text = schedule.displayTitle
            // The row shifts titles to keep them visible under the channel column, so a recycled
            // holder must drop the old shift; the row sets it again on its next layout or scroll.
            title.translationX = 0f
        }
    }
}
