/*
 * Lets a list diff match sport events by id and redraw a matched event only when a shown field
 * changes.
 */
package io.norvaza.tvstartupshow.ui.diffutil.sport

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.entity.SportEvent

class SportEventGridDiffUtil : DiffUtil.ItemCallback<SportEvent>() {
    override fun areItemsTheSame(oldItem: SportEvent, newItem: SportEvent): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SportEvent, newItem: SportEvent): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.categoryTitle == newItem.categoryTitle &&
                oldItem.date?.time == newItem.date?.time &&
                oldItem.progress == newItem.progress &&
                oldItem.isFavorite == newItem.isFavorite
    }
}
