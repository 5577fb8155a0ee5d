/*
 * Binds episodes to EpisodeItemViewHolder rows and forwards play clicks and key events to
 * callbacks set by the owner. A full bind asks currentEpisodeIsUnavailableCallback whether the
 * episode is unavailable, shows that on the holder and passes the same flag to onPlayClick.
 * updateWatchedEpisode and updateWatchedEpisodes set looksWatched on the items and notify with
 * WATCHED_PAYLOAD, so only the watched state is redrawn.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvstartupshow.ui.viewholder.EpisodeItemViewHolder

class TvShowEpisodeListAdapter : AbsSimpleAdapter<Episode, EpisodeItemViewHolder>() {
    companion object {
        private const val WATCHED_PAYLOAD = 69
    }

    var onKeyListener: (Episode, KeyEvent) -> Boolean = { _, _ -> false }
    var onPlayClick: (Episode, isUnavailable: Boolean) -> Unit = { _, _ -> }
    var currentEpisodeIsUnavailableCallback: (Episode) -> Boolean = { false }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeItemViewHolder {
        return EpisodeItemViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: EpisodeItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Computed once per bind, so a click reports the availability seen at bind time rather
        // than a fresh check.
        val itemIsUnavailable = currentEpisodeIsUnavailableCallback(dataList[position])
        with(holder) {
            updateContentAccess(itemIsUnavailable)
            setOnClickListener {
                onPlayClick(dataList[position], itemIsUnavailable)
            }
            setOnKeyListener {
                onKeyListener(
                    dataList[position],
                    it
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: EpisodeItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Only the first payload is checked. An Int equal to WATCHED_PAYLOAD updates just the
        // watched state, and any other payload leaves the holder unchanged. No payload falls back
        // to a full bind.
        if (payloads.isNotEmpty()) {
            val payload = payloads.first()

            if (payload is Int && payload == WATCHED_PAYLOAD) {
                holder.updateWatched(dataList[position])
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    fun updateWatchedEpisode(index: Int, looksWatched: Boolean) {
        dataList[index].looksWatched = looksWatched
        notifyItemChanged(index, WATCHED_PAYLOAD)
    }

    fun updateWatchedEpisodes(indexStart: Int, count: Int, looksWatched: Boolean) {
        // Example: indexStart 3 and count 2 update items 3 and 4, then notify that same range with
        // the watched payload.
        for (index in indexStart until indexStart + count) {
            dataList[index].looksWatched = looksWatched
        }

        notifyItemRangeChanged(indexStart, count, WATCHED_PAYLOAD)
    }
}
