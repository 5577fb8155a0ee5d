/*
 * Binds a TV show into a banner layout: base fields, a season count and a watched-episodes
 * counter, with duration always hidden. Its views are cached at construction, and init limits the
 * description to three lines. A hideWatchedEpisodeCounter call only lasts until the next update,
 * because updateLastWatchedEpisode sets the counter's visibility again.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details.main

import android.view.View
import android.widget.TextView
import com.bwenterprises.blueboxtv.R
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow

class TvShowBannerViewHolder(
    val view: View
) : AbsMainDetailsViewHolder<TvShow>(view) {

    private val durationText: TextView = view.findViewById(R.id.duration_text)
    private val seasonText: TextView = view.findViewById(R.id.seasons_text)
    private val descriptionText: TextView = view.findViewById(io.norvaza.tvstartupshow.R.id.description_text)

    private val watchedEpisodeCounter: TextView =
        view.findViewById(io.norvaza.tvstartupshow.R.id.watched_episodes_counter)

    init {
        descriptionText.maxLines = 3
    }

    override fun update(item: TvShow, searchCategory: Category?) {
        super.update(item, searchCategory)
        view.apply {
            updateLastWatchedEpisode(this, item)

            durationText.visibility = View.GONE

            // seasonsCount both selects the plural form and fills it; for example, 2 picks the
            // form for 2 and formats it with 2. At 0 the view is hidden, but its text is still
            // set.
            seasonText.visibility =
                if (item.seasonsCount > 0) View.VISIBLE
                else View.GONE
            seasonText.text = context.resources.getQuantityString(
                io.norvaza.tvstartupshow.R.plurals.seasons_count,
                item.seasonsCount,
                item.seasonsCount,
            )
        }
    }

    fun hideWatchedEpisodeCounter() {
        watchedEpisodeCounter.visibility = View.GONE
    }

    private fun updateLastWatchedEpisode(view: View, tvShow: TvShow): Unit = with(view) {
        watchedEpisodeCounter.visibility =
            if (tvShow.lastWatchedEpisode != null) View.VISIBLE
            else View.GONE

        // With no last watched episode, only visibility changes, so the hidden counter keeps its
        // previous text.
        tvShow.lastWatchedEpisode?.also { episode ->
            watchedEpisodeCounter.text = context.getString(
                io.norvaza.tvstartupshow.R.string.watched_episodes_counter,
                episode.lastEpisode.toString(),
                episode.episodes.toString(),
                episode.season.toString()
            )
        }
    }
}
