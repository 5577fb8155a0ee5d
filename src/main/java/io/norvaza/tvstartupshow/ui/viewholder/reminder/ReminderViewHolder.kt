package io.norvaza.tvstartupshow.ui.viewholder.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.ReminderWithDateUIModel

/**
 * A row of the reminders list, built from [layoutId]: a day header or a reminder.
 */
abstract class ReminderViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {

    abstract fun update(
        item: ReminderWithDateUIModel,
        onClick: (ReminderWithDateUIModel) -> Unit,
        onLongClick: (ReminderWithDateUIModel) -> Unit
    )
}
