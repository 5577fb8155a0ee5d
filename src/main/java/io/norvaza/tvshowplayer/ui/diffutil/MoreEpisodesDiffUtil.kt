/*
 * Tells DiffUtil how an episode list changed. DiffUtil asks areItemsTheSame first, asks
 * areContentsTheSame only for rows that match, and calls getChangePayload only for rows whose
 * contents differ. Both of the later checks share isSameApartFromProgress, so a payload means
 * progress alone moved.
 */
package io.norvaza.tvshowplayer.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import io.norvaza.data.entity.tvshow.Episode

/**
 * Episodes are matched by id. A row whose only change is its progress is updated through a
 * MoreEpisodesProgressPayload instead of a full rebind.
 */
class MoreEpisodesDiffUtil : DiffUtil.ItemCallback<Episode>() {
    override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
        return isSameApartFromProgress(oldItem, newItem) && oldItem.progress == newItem.progress
    }

    /**
     * This is reached only after areContentsTheSame returned false, so a true shared check means
     * only progress differs. For example, progress 1200 with duration 2400 goes out as a payload,
     * and null asks for a full rebind.
     */
    override fun getChangePayload(oldItem: Episode, newItem: Episode): Any? {
        return if (isSameApartFromProgress(oldItem, newItem)) {
            MoreEpisodesProgressPayload(newItem.progress, newItem.duration)
        } else {
            null
        }
    }

    private fun isSameApartFromProgress(oldItem: Episode, newItem: Episode): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.description == newItem.description &&
                oldItem.duration == newItem.duration &&
                oldItem.imageUrl == newItem.imageUrl &&
                oldItem.tvShowBannerUrl == newItem.tvShowBannerUrl
    }
}
