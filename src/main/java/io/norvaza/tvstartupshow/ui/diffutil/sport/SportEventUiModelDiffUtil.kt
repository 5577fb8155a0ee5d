/*
 * Diffs a list that mixes sport event headers and plain content rows. A pair that is neither two
 * headers nor two content rows never matches, so a change of kind replaces the row instead of
 * rebinding it.
 */
package io.norvaza.tvstartupshow.ui.diffutil.sport

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.core.utils.SportEventUiModel

class SportEventUiModelDiffUtil : DiffUtil.ItemCallback<SportEventUiModel>() {
    override fun areItemsTheSame(oldItem: SportEventUiModel, newItem: SportEventUiModel): Boolean {
        return if (oldItem is SportEventUiModel.ContentHeader && newItem is SportEventUiModel.ContentHeader) {
            // A header is tied to its date as well as its event, so the same event under a new
            // date counts as a different row.
            oldItem.date.time == newItem.date.time && oldItem.data.id == newItem.data.id
        } else if (oldItem is SportEventUiModel.Content && newItem is SportEventUiModel.Content) {
            oldItem.javaClass == newItem.javaClass && oldItem.data.id == newItem.data.id
        } else false
    }

    override fun areContentsTheSame(oldItem: SportEventUiModel, newItem: SportEventUiModel): Boolean {
        return if (oldItem is SportEventUiModel.ContentHeader && newItem is SportEventUiModel.ContentHeader) {
            oldItem.date.time == newItem.date.time &&
                    oldItem.data.title == newItem.data.title &&
                    oldItem.data.isFavorite == newItem.data.isFavorite &&
                    oldItem.data.progressPercentage == newItem.data.progressPercentage
        } else if (oldItem is SportEventUiModel.Content && newItem is SportEventUiModel.Content) {
            // Unlike headers, content rows ignore the date, so a date change alone does not rebind
            // them.
            oldItem.data.title == newItem.data.title &&
                    oldItem.data.isFavorite == newItem.data.isFavorite &&
                    oldItem.data.progressPercentage == newItem.data.progressPercentage
        } else false
    }
}
