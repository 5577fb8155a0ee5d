package io.norvaza.tvliveplayer.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.core.utils.TimeUtils
import java.util.Date

/**
 * Day headers of the player's guide: a header stands for its calendar date, so two headers of the
 * same day are the same row, and it is redrawn when its date changes.
 */
object DateDiffUtilItemCallback : DiffUtil.ItemCallback<Date>() {
    override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean =
        TimeUtils.getDateString(oldItem) == TimeUtils.getDateString(newItem)

    override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean = oldItem == newItem
}
