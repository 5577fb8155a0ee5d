/*
 * Turns reminders into a flat RecyclerView list of date headers, each followed by its reminders.
 * transformAndSubmitList drops reminders that have ended, groups the rest by start date and
 * submits the result for ListAdapter diffing. getItemViewType chooses the header or reminder
 * holder. A full bind passes the click callbacks to every holder, but the focus callback only to
 * reminder rows.
 */
package io.norvaza.tvstartupshow.ui.adapter.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.tvstartupshow.ui.diffutil.reminder.ReminderDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.reminder.ReminderHeaderViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.reminder.ReminderUIViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.reminder.ReminderViewHolder
import java.util.Date

class ReminderAdapter : ListAdapter<ReminderWithDateUIModel, ReminderViewHolder>(ReminderDiffUtil()) {

    companion object {
        private const val REMINDER_UI_VIEW_TYPE = 0
        private const val REMINDER_DATE_VIEW_TYPE = 1
    }

    var onFocusChanged: (ReminderWithDateUIModel) -> Unit = {}
    var onItemClick: (ReminderWithDateUIModel) -> Unit = {}
    var onItemLongClick: (ReminderWithDateUIModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return when (viewType) {
            REMINDER_UI_VIEW_TYPE -> ReminderUIViewHolder(LayoutInflater.from(parent.context), parent)
            else -> ReminderHeaderViewHolder(LayoutInflater.from(parent.context), parent)
        }
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val reminder = getItem(position)
        holder.update(reminder, onItemClick, onItemLongClick)
        (holder as? ReminderUIViewHolder)?.onFocus = onFocusChanged
    }

    /**
     * An empty payload list falls through to a full bind. A first payload of true only refreshes
     * the status of reminder rows. Any other payload leaves the holder unchanged.
     */
    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.first() is Boolean && payloads.first() as Boolean) {
            (holder as? ReminderUIViewHolder)?.updateStatus()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val reminderUi = getItem(position)
        // Any item that is not a ReminderUi, in practice a ReminderDate, gets the date type, which
        // onCreateViewHolder's else branch turns into a header holder.
        return when (reminderUi !is ReminderWithDateUIModel.ReminderUi) {
            true -> REMINDER_DATE_VIEW_TYPE
            false -> REMINDER_UI_VIEW_TYPE
        }
    }

    fun transformAndSubmitList(reminders: List<ReminderWithDateUIModel.ReminderUi>) {
        val data = arrayListOf<ReminderWithDateUIModel>()

        val tempReminderDate: MutableList<ReminderWithDateUIModel.ReminderDate> = arrayListOf()
        val currentTime = System.currentTimeMillis()

        // Reminders that have not ended yet
        val activeReminders = reminders.filter { (it.stopTime?.time ?: 0L) >= currentTime }

        activeReminders.forEach { reminderUi ->
            reminderUi.startTime?.let { date ->
                val reminderDate = ReminderWithDateUIModel.ReminderDate(date)
                // De-duplicates by ReminderDate equality, so each equal start date yields a single
                // header.
                if (!tempReminderDate.contains(reminderDate)) tempReminderDate.add(reminderDate)
            }
        }

        // Headers are ordered by date, and each one is followed by the active reminders whose
        // ReminderDate equals it, in input order. For example, reminders starting on D2, D1 and D2
        // become [H(D1), r2, H(D2), r1, r3].
        tempReminderDate.sortedBy { it.date }.forEach { rDate ->
            data.add(rDate)
            data.addAll(activeReminders
                .filter { reminderUi ->
                    ReminderWithDateUIModel.ReminderDate(reminderUi.startTime ?: Date()) == rDate
                })
        }

        submitList(data)
    }
}
