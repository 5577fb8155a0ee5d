/*
 * Shows a date row whose text is the formatted date, prefixed with the localized "today" string
 * when the date falls on the current day. The text view is enabled only for dates in the future.
 */
package io.norvaza.tvliveplayer.ui.viewholder

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvliveplayer.R
import io.norvaza.tvliveplayer.databinding.PlayerDateItemLayoutBinding
import java.util.Calendar
import java.util.Date

class PlayerDateItemViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    AbsSimpleAdapter.ViewHolder<Date>(
        R.layout.player_date_item_layout,
        layoutInflater,
        parent
    ) {

    private val binding: PlayerDateItemLayoutBinding = PlayerDateItemLayoutBinding.bind(itemView)

    override fun update(item: Date) {
        // Uses a strict comparison, so a date equal to the current moment, or any earlier one,
        // leaves the text disabled.
        val isEnable = item.after(Calendar.getInstance().time)

        binding.timeTextView.text = if (DateUtils.isToday(item.time)) {
            "${itemView.context.getString(R.string.today)}, ${TimeUtils.getListDateString(item)}"
        } else TimeUtils.getListDateString(item)

        binding.timeTextView.isEnabled = isEnable
    }
}
