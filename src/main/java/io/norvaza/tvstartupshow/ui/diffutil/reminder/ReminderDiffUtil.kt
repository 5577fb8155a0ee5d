/*
 * Diffs a mixed list of date headers and reminder rows so a header never matches a reminder.
 * Headers are compared by equality, reminders by id and then by their displayed fields. Only a
 * change in live state produces a partial-update payload.
 */
package io.norvaza.tvstartupshow.ui.diffutil.reminder

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.ReminderWithDateUIModel

class ReminderDiffUtil : DiffUtil.ItemCallback<ReminderWithDateUIModel>() {
    override fun areItemsTheSame(
        oldItem: ReminderWithDateUIModel,
        newItem: ReminderWithDateUIModel
    ): Boolean {
        // Mixed kinds (header versus reminder) fall through to false, forcing remove and insert.
        return if (oldItem is ReminderWithDateUIModel.ReminderDate && newItem is ReminderWithDateUIModel.ReminderDate) {
            return oldItem == newItem
        } else if (oldItem is ReminderWithDateUIModel.ReminderUi && newItem is ReminderWithDateUIModel.ReminderUi) {
            return oldItem.id == newItem.id
        } else false
    }

    override fun areContentsTheSame(
        oldItem: ReminderWithDateUIModel,
        newItem: ReminderWithDateUIModel
    ): Boolean {
        if (oldItem is ReminderWithDateUIModel.ReminderDate && newItem is ReminderWithDateUIModel.ReminderDate) {
            return oldItem == newItem
        }
        if (oldItem is ReminderWithDateUIModel.ReminderUi && newItem is ReminderWithDateUIModel.ReminderUi) {
            return oldItem.id == newItem.id && oldItem.liveTvTitle == newItem.liveTvTitle &&
                    oldItem.imageUrl == newItem.imageUrl && oldItem.programTitle == newItem.programTitle &&
                    oldItem.programDescription == newItem.programDescription &&
                    oldItem.startTime?.time == newItem.startTime?.time && oldItem.stopTime?.time == newItem.stopTime?.time &&
                    oldItem.liveTvId == newItem.liveTvId && oldItem.isLive == newItem.isLive
        } else return false

    }

    override fun getChangePayload(
        oldItem: ReminderWithDateUIModel,
        newItem: ReminderWithDateUIModel
    ): Any? {

       // Returns the new isLive Boolean only when that flag flipped, e.g. false to true gives
       // true; any other change gives null, so the row is rebound in full.
       return if (oldItem is ReminderWithDateUIModel.ReminderUi && newItem is ReminderWithDateUIModel.ReminderUi) {
             if (oldItem.isLive != newItem.isLive) newItem.isLive else null
        }else null
    }
}
