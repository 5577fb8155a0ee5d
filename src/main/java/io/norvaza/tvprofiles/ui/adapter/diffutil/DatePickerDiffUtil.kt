package io.norvaza.tvprofiles.ui.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.tvprofiles.ui.adapter.model.DatePickerItem

/**
 * An entry stays the same entry while its column and value do. When only isEnabled changed, the
 * new isEnabled goes as a Boolean payload, so the holder recolours it without a full bind.
 */
class DatePickerDiffUtil : DiffUtil.ItemCallback<DatePickerItem>() {

    override fun areItemsTheSame(oldItem: DatePickerItem, newItem: DatePickerItem): Boolean =
        oldItem.type == newItem.type && oldItem.value == newItem.value

    override fun areContentsTheSame(oldItem: DatePickerItem, newItem: DatePickerItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: DatePickerItem, newItem: DatePickerItem): Any? =
        if (oldItem.copy(isEnabled = newItem.isEnabled) == newItem) newItem.isEnabled else null
}
