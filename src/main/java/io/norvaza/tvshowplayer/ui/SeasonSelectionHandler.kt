/*
 * Turns a picked season into a call to ifNetworkConnected on the fragment, passing a callback that
 * compares the picked season with the one selected earlier.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.ui.ifNetworkConnected

@Suppress("FunctionName")
internal fun SeasonSelectionHandler(
    fragment: TvShowVLCPlayerFragment,
    selectedSeason: Season
) = { season: Season ->
    fragment.ifNetworkConnected(SeasonMoreEpisodesFocus(selectedSeason, season, fragment))
}
