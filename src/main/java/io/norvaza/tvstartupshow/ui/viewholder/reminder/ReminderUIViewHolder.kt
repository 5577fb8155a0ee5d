/*
 * Binds a reminder entry to a TV list card. Each update attaches focus, click and long-click
 * listeners to the content layout. Only for ReminderUi items does it load the channel logo, title
 * and start–stop time range, and pick the live or bell icon from the current clock. On focus, the
 * reminder layout switches between a branded rounded background with raised elevation and a plain
 * background with lower elevation, and the focused ReminderUi is reported through onFocus.
 * updateStatus can be called later to switch the icon to the live state without rechecking times.
 */
package io.norvaza.tvstartupshow.ui.viewholder.reminder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.data.ReminderWithDateUIModel.ReminderUi
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R
import kotlinx.android.synthetic.main.reminder_item.view.*

class ReminderUIViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : ReminderViewHolder(R.layout.reminder_item, inflater, parent) {

    // Set by the owner. It defaults to a no-op and is invoked only when a ReminderUi item gains
    // focus.
    var onFocus: (ReminderUi) -> Unit = {}

    override fun update(
        item: ReminderWithDateUIModel,
        onClick: (ReminderWithDateUIModel) -> Unit,
        onLongClick: (ReminderWithDateUIModel) -> Unit
    ) {
        // Items of any other subtype give null, so the listeners are still attached but no content
        // is bound and onFocus is never called.
        val data = when (item) {
            is ReminderUi -> item
            else -> null
        }

        // Built once per bind and reused by every focus gain of this binding.
        val backgroundFocus = DrawableUtils.getBackground(
            backgroundColor = itemView.context.getBrandColor(),
            cornerRadius = itemView.getDimensionFloat(R.dimen.default_corner_size)
        )
        itemView.reminder_layout.applyShadowColor()
        // Listeners are replaced on each update, so a recycled holder reacts only with its latest
        // item.
        itemView.content_layout.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                data?.let(onFocus)
                itemView.reminder_layout.background = backgroundFocus
                itemView.reminder_layout.elevation =
                    itemView.reminder_layout.resources.getDimension(R.dimen.focus_elevation)
            } else {
                itemView.reminder_layout.background = DrawableUtils.getBackground()
                itemView.reminder_layout.elevation =
                    itemView.reminder_layout.resources.getDimension(R.dimen.no_focus_elevation)
            }
        }

        itemView.content_layout.setOnClickListener {
            onClick(item)
        }

        itemView.content_layout.setOnLongClickListener {
            onLongClick(item)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        if (data != null) {
            ImageUtils.loadWithTransparent(
                context = itemView.context,
                url = data.imageUrl,
                view = itemView.channel_logo,
                defaultWidth = itemView.getDimension(R.dimen.sport_events_card_logo_width)
            )
            itemView.program_title.text = data.programTitle
            itemView.program_time.text = itemView.context.getString(
                R.string.reminder_time_range,
                TimeUtils.getTimeString(data.startTime),
                TimeUtils.getTimeString(data.stopTime)
            )
            val now = System.currentTimeMillis()
            // Missing times become 0. A null stop time makes the live check fail, while a null
            // start time with a future stop counts as live.
            val startTime = data.startTime?.time ?: 0L
            val stopTime = data.stopTime?.time ?: 0L
            // Both ends are inclusive. For example, with start 1000 and stop 5000, now 5000 shows
            // the live icon and now 5001 shows the bell.
            if (startTime <= now && now <= stopTime) {
                itemView.icon_reminder.setImageResource(R.drawable.ic_reminder_live)
                itemView.icon_reminder.setColorFilter(itemView.context.getBrandColor())
            } else {
                itemView.icon_reminder.setImageResource(R.drawable.ic_bell_fill_small)
                itemView.icon_reminder.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white_tv
                    )
                )
            }
        }
    }

    // Forces the live icon and brand tint whatever the times are. The next update overwrites it.
    fun updateStatus() {
        itemView.icon_reminder.apply {
            setImageResource(R.drawable.ic_reminder_live)
            setColorFilter(itemView.context.getBrandColor())
        }
    }

}
