package io.norvaza.tvstartupshow.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.playable.PlayableVod

/**
 * Items are the same by id; a row is redrawn when its watched progress moved.
 */
class PlayableVodDiffUtil<T> : DiffUtil.ItemCallback<T>() where T : Identifiable, T : PlayableVod {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.progress == newItem.progress
    }
}
