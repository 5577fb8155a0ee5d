package io.norvaza.tvshowplayer.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.entity.tvshow.Season

/**
 * Seasons are matched by number; a row shows only the season's title, which follows its number.
 */
class SeasonDropListDiffUtil : DiffUtil.ItemCallback<Season>() {
    override fun areItemsTheSame(oldItem: Season, newItem: Season): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: Season, newItem: Season): Boolean {
        return oldItem.title == newItem.title
    }
}
