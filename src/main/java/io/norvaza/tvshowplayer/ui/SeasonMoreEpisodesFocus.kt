/*
 * Builds an activity callback for a season picked in the dialog, which ends by moving focus to the
 * more-episodes list.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.ui.base.AbsActivity

@Suppress("FunctionName")
internal fun SeasonMoreEpisodesFocus(
    selectedSeason: Season,
    season: Season,
    fragment: TvShowVLCPlayerFragment
) = { _: AbsActivity ->
    if (selectedSeason.number != season.number) {
        fragment.mediaViewModel.updateMoreEpisodesSeason(season.number)
    }
    fragment.binding?.moreEpisodesLayout?.recyclerViewMoreEpisodes?.requestFocus()
    Unit
}
