/*
 * Binds paged episodes to episode view holders and routes each row's click to onPlayClick. Each
 * bound row also gets a content-access flag computed from trialAccessType and its position.
 * Positions whose episode is still null are left unbound.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvstartupshow.ui.diffutil.PlayableVodDiffUtil
import io.norvaza.tvstartupshow.ui.viewholder.TvShowEpisodeViewHolder

class TvShowEpisodePagingDataAdapter(
    identifiableDiffUtil: PlayableVodDiffUtil<Episode> = PlayableVodDiffUtil()
) : PagingDataAdapter<Episode, TvShowEpisodeViewHolder>(identifiableDiffUtil) {
    /**
     * Settable after construction; each click listener calls whatever function this holds at click
     * time.
     */
    var onPlayClick: (Episode) -> Unit = { }
    var trialAccessType: Int? = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvShowEpisodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TvShowEpisodeViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: TvShowEpisodeViewHolder, position: Int) {
        // This is worked out from the position before the null check, so it is computed even for
        // rows not yet loaded.
        val trialUserContentUnavailable = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)
        getItem(position)?.let { item ->
            holder.update(item)
            holder.updateContentAccess(trialUserContentUnavailable)
            holder.setOnClickListener { onPlayClick(item) }
        }
    }
}
