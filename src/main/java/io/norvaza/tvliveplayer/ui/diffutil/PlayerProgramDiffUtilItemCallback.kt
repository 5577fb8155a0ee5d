/*
 * DiffUtil callback for ProgramUi rows: two rows are the same item when their ids match. Their
 * content is equal only when all nine displayed fields match. When contents differ,
 * getChangePayload names the one aspect that changed so the adapter can rebind just that part.
 * When it returns null, the row is rebound in full.
 */
package io.norvaza.tvliveplayer.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.ProgramUi

class PlayerProgramDiffUtilItemCallback : DiffUtil.ItemCallback<ProgramUi>() {
    override fun areItemsTheSame(oldItem: ProgramUi, newItem: ProgramUi): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ProgramUi, newItem: ProgramUi): Boolean {
        return oldItem.liveTvTitle == newItem.liveTvTitle &&
                oldItem.programTitle == newItem.programTitle &&
                oldItem.startTime == newItem.startTime &&
                oldItem.stopTime == newItem.stopTime &&
                oldItem.isReminder == newItem.isReminder &&
                oldItem.isLive == newItem.isLive &&
                oldItem.leftTime == newItem.leftTime &&
                oldItem.leftTimeInPercent == newItem.leftTimeInPercent &&
                oldItem.expanded == newItem.expanded
    }

    override fun getChangePayload(oldItem: ProgramUi, newItem: ProgramUi): Any? {
        // A change in isLive or startTime skips payloads and gives a full rebind. Otherwise the
        // checks run in priority order: a reminder flip wins even if leftTime also changed. A
        // change only to a title or stopTime also yields null.
        if (oldItem.isLive == newItem.isLive && oldItem.startTime == newItem.startTime) {
             return if (oldItem.isReminder != newItem.isReminder) {
                ProgramPayload.UpdateReminder(newItem.isLive, newItem.isReminder)
            } else if (oldItem.leftTime != newItem.leftTime || oldItem.leftTimeInPercent != newItem.leftTimeInPercent) {
                ProgramPayload.UpdateTime(newItem.isLive, newItem.leftTime, newItem.leftTimeInPercent)
            } else if (oldItem.expanded != newItem.expanded) {
                ProgramPayload.UpdateAdditionalInfo(newItem.expanded)
            } else {
                 null
            }
        }

        return null

    }
}
