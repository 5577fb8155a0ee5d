/*
 * Shows episodes in a RecyclerView, with list updates diffed by MoreEpisodesDiffUtil. Each full
 * bind asks currentEpisodeIsUnavailableCallback whether the episode is unavailable, passes that
 * flag to the holder, and later hands it with the clicked episode to onEpisodeTypeClick. A bind
 * that carries MoreEpisodesProgressPayload entries refreshes only the progress, not the whole row.
 */
package io.norvaza.tvshowplayer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvshowplayer.databinding.MoreEpisodesItemLayoutBinding
import io.norvaza.tvshowplayer.ui.diffutil.MoreEpisodesDiffUtil
import io.norvaza.tvshowplayer.ui.diffutil.MoreEpisodesProgressPayload
import io.norvaza.tvshowplayer.ui.viewholder.EpisodeTvShowViewHolder

class EpisodesTvShowAdapter : ListAdapter<Episode, EpisodeTvShowViewHolder>(MoreEpisodesDiffUtil()) {

    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the value they got at
     * creation and later assignments reach only new holders.
     */
    var currentEpisodeCallback: (() -> String?)? = null

    /**
     * When this is null, every episode is treated as available.
     */
    var currentEpisodeIsUnavailableCallback: ((Episode) -> Boolean)? = null

    private var id = ""

    var onEpisodeTypeClick: ((Episode, Boolean) -> Unit) = { _: Episode, b: Boolean -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EpisodeTvShowViewHolder {
        return EpisodeTvShowViewHolder(
            currentEpisodeCallback,
            MoreEpisodesItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    /**
     * Rebinds all rows only when the id differs from the last one stored, so repeat calls with the
     * same id do nothing.
     */
    fun changeCurrentEpisode(episodeId: String) {
        if (id != episodeId) {
            id = episodeId
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: EpisodeTvShowViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
        val contentUnAvailable = currentEpisodeIsUnavailableCallback?.invoke(data) ?: false
        holder.updateContentAccess(contentUnAvailable)
        // The position is read again at click time because the bound position can be stale after
        // moves; the availability flag is still the one computed at this bind.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onEpisodeTypeClick(getItem(currentPosition), contentUnAvailable)
            }
        }
    }

    override fun onBindViewHolder(
        holder: EpisodeTvShowViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list falls through to the two-argument overload for a full bind;
        // payloads of any other type are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload is MoreEpisodesProgressPayload) {
                    holder.updateProgress(payload.progress, payload.duration)
                }
            }
        }
    }
}
