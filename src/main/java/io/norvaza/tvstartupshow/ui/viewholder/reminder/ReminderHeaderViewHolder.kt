/*
 * Fills the day header row of the reminders list: update turns the row's date into the text of its
 * single text view.
 */
package io.norvaza.tvstartupshow.ui.viewholder.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.ReminderHeaderItemBinding

/**
 * The day the reminders below it start on; it takes no clicks.
 */
class ReminderHeaderViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : ReminderViewHolder(R.layout.reminder_header_item, inflater, parent) {

    /**
     * The delegate binds to the row's view on first access.
     */
    private val binding: ReminderHeaderItemBinding by viewBinding(ReminderHeaderItemBinding::bind)

    override fun update(
        item: ReminderWithDateUIModel,
        onClick: (ReminderWithDateUIModel) -> Unit,
        onLongClick: (ReminderWithDateUIModel) -> Unit
    ) {
        // Any item that is not a ReminderDate gives a null date, which is passed on as it is; the
        // click callbacks go unused.
        val date = (item as? ReminderWithDateUIModel.ReminderDate)?.date
        binding.dateText.text = TimeUtils.getTodayDateString(itemView.context, date)
    }
}
