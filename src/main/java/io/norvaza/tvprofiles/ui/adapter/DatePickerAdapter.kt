/*
 * Shows DatePickerItem values in DatePickerViewHolder rows, and DatePickerDiffUtil works out which
 * rows change when the ListAdapter gets a new list. The four constructor callbacks go unchanged
 * into every holder. Each holder reports clicks, key presses and focus changes through them and
 * reads the selected position from the last one.
 */
package io.norvaza.tvprofiles.ui.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.norvaza.tvprofiles.ui.adapter.diffutil.DatePickerDiffUtil
import io.norvaza.tvprofiles.ui.adapter.model.DatePickerItem
import io.norvaza.tvprofiles.ui.viewholder.DatePickerViewHolder

class DatePickerAdapter(
    private val onItemClick: (DatePickerItem) -> Unit = {},
    private val onKeyEvent: (item: DatePickerItem, keyCode: Int, event: KeyEvent) -> Boolean = { _: DatePickerItem, _: Int, _: KeyEvent -> false },
    private val onItemFocusChange: (DatePickerItem) -> Unit = {},
    private val selectedPosition: () -> Int = { 0 }
) : ListAdapter<DatePickerItem, DatePickerViewHolder>(DatePickerDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder =
        DatePickerViewHolder(
            onItemClick,
            onKeyEvent,
            onItemFocusChange,
            selectedPosition,
            LayoutInflater.from(parent.context),
            parent
        )

    override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
        holder.update(getItem(position))
    }

    override fun onBindViewHolder(
        holder: DatePickerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. A Boolean goes to updatePayload without a full
        // rebind. An empty list or another type reaches the base method, which calls the
        // two-argument overload and so update().
        if (payloads.isNotEmpty()) {
            if (payloads[0] is Boolean) {
                holder.updatePayload(payloads[0] as Boolean)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
