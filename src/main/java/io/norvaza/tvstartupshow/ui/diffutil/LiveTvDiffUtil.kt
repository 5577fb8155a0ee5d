package io.norvaza.tvstartupshow.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.entity.livetv.LiveTv

/**
 * Channels are the same by id; a card is redrawn when any of its data (title, logo, favourite
 * mark, programs) changed.
 */
class LiveTvDiffUtil : DiffUtil.ItemCallback<LiveTv>() {
    override fun areItemsTheSame(oldItem: LiveTv, newItem: LiveTv): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LiveTv, newItem: LiveTv): Boolean {
        return oldItem == newItem
    }
}
