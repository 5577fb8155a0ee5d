/*
 * Renders a program guide's horizontal time ruler as an endless row of 30-minute blocks. A caller
 * sets the ruler's origin with update, which rebinds every row. Each row's label and pixel width
 * come only from its position and that origin, not from the list submitted to the adapter.
 */
package io.norvaza.tvguideview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvguideview.utils.ProgramGuideUtil
import java.util.Date
import java.util.concurrent.TimeUnit

class ProgramGuideTimeListAdapter :
    ListAdapter<Long, ProgramGuideTimeListAdapter.TimeViewHolder>(
        object : DiffUtil.ItemCallback<Long>() {
            /**
             * Items are timestamps compared by value, so identity and content use the same check.
             */
            override fun areItemsTheSame(oldItem: Long, newItem: Long): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Long, newItem: Long): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // Epoch milliseconds at position 0; stays 0 until update is called.
    private var startUtcMs: Long = 0

    fun update(startTimeMs: Long) {
        startUtcMs = startTimeMs

        // Every block's time depends on the origin, which DiffUtil cannot see, so all rows must
        // rebind.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(position, startUtcMs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.program_guide_item_time,
            parent,
            false
        )

        return TimeViewHolder(view)
    }

    // The time ruler is effectively endless; each position is one block after startUtcMs.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, startUtcMs: Long) {
            // Int times Long gives Long, so large positions don't overflow; origin 12:00 and
            // position 3 give 13:30.
            val blockStartMs = startUtcMs + position * TIME_UNIT_MS
            val blockEndMs = blockStartMs + TIME_UNIT_MS

            itemView.findViewById<MaterialTextView>(R.id.time_block).text =
                TimeUtils.getTimeString(Date(blockStartMs)).toString()

            // The width is set on each bind from the block's 30-minute span, so every row has the
            // same pixel width.
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width =
                    ProgramGuideUtil.convertMillisToPixel(blockStartMs, blockEndMs)
            }
        }
    }

    companion object {
        private val TIME_UNIT_MS = TimeUnit.MINUTES.toMillis(30)
    }
}
