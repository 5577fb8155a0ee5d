/*
 * Binds one cell of a date-picker column and passes clicks, key presses and focus gains, each with
 * the bound item, to callbacks from the owner. update sets the text, colour and visibility and
 * rewires the listeners. updatePayload repaints only colour and visibility for a partial rebind,
 * and its boolean acts as isEnabled. Visibility asks currentPositionCallback only at bind time, so
 * it stays fixed until the owner rebinds the cell.
 */
package io.norvaza.tvprofiles.ui.viewholder

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.ui.adapter.model.DatePickerItem

class DatePickerViewHolder(
    private val onItemClick: (DatePickerItem) -> Unit,
    private val onKeyEvent: (DatePickerItem, Int, KeyEvent) -> Boolean,
    private val onItemFocusChange: (DatePickerItem) -> Unit,
    private val currentPositionCallback: () -> Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.date_picker_item_layout, parent, false
    )
) {
    fun update(item: DatePickerItem) {
        itemView.apply {
            findViewById<TextView?>(R.id.date_text).let {
                it?.text = item.value
                it?.setTextColor(
                    if (item.isEnabled)
                        getBrandColor(context)
                    else ContextCompat.getColor(context, R.color.white_tv)
                )
                // Only items of the selected column and the current row stay visible
                it?.visibility =
                    if (item.isEnabled || absoluteAdapterPosition == currentPositionCallback()) {
                        View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the cell's space, so hidden cells do
                        // not shift their neighbours in the column.
                        View.INVISIBLE
                    }
            }
            // Listeners are replaced on every bind, so a recycled view reports the item it now
            // shows, not the one it showed before.
            setOnClickListener { onItemClick(item) }
            setOnKeyListener { _, i, event -> onKeyEvent(item, i, event) }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) onItemFocusChange(item)
            }
        }
    }

    /**
     * For example, payload false on a cell that is not at the current position gives white text
     * and an invisible cell; the text itself is left unchanged.
     */
    fun updatePayload(payload: Boolean) {
        itemView.apply {
            findViewById<TextView?>(R.id.date_text).let {
                it?.setTextColor(
                    if (payload)
                        getBrandColor(context)
                    else ContextCompat.getColor(context, R.color.white_tv)
                )
                it?.visibility =
                    if (payload || absoluteAdapterPosition == currentPositionCallback()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }
}
