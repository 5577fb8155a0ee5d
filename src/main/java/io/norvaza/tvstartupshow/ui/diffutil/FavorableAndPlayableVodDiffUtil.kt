/*
 * Compares list items that have an id and a favorite flag: identity is the id alone, and content
 * covers title, favorite state and any watch progress or episode fields. The extra fields are
 * checked only through safe casts to PlayableVod, LastWatched and LooksWatched.
 */
package io.norvaza.tvstartupshow.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.entity.tvshow.LastWatched
import io.norvaza.data.entity.tvshow.LooksWatched
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.playable.PlayableVod

class FavorableAndPlayableVodDiffUtil<T> : DiffUtil.ItemCallback<T>() where T : Identifiable,T : Favorable{
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.isFavorite == newItem.isFavorite &&
                (oldItem as? PlayableVod)?.progress == (newItem as? PlayableVod)?.progress &&
                (oldItem as? LastWatched)?.lastWatchedEpisode == (newItem as? LastWatched)?.lastWatchedEpisode &&
                (oldItem as? LooksWatched)?.looksWatchedEpisodes == (newItem as? LooksWatched)?.looksWatchedEpisodes
    }
}
