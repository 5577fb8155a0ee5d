/*
 * Runs after a season is picked: it moves the more-episodes list to that season if needed, then
 * gives focus to the list.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.ui.base.AbsActivity

internal class SeasonEpisodesFocusAction(
    private val selectedSeason: Season,
    private val season: Season,
    private val fragment: TvShowPlayerFragment
) : Function1<AbsActivity, Unit> {
    override fun invoke(it: AbsActivity) {
        // Seasons are compared only by number, so picking the season already selected just
        // refocuses the list without an update.
        if (selectedSeason.number != season.number) {
            fragment.mediaViewModel.updateMoreEpisodesSeason(season.number)
        }

        // If the binding or the layout is null, focusing is skipped without any error.
        fragment.binding?.moreEpisodesLayout?.recyclerViewMoreEpisodes?.requestFocus()
    }
}
