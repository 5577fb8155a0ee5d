/*
 * Seasons-dialog callback that passes a SeasonEpisodesFocusAction for the picked season to
 * ifNetworkConnected as its block.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.ui.ifNetworkConnected

internal class SeasonPickedAction(
    private val fragment: TvShowPlayerFragment,
    private val selectedSeason: Season
) : Function1<Season, Unit> {
    override fun invoke(season: Season) {
        // selectedSeason stays the one given at construction; later picks do not change it.
        fragment.ifNetworkConnected(
            block = SeasonEpisodesFocusAction(selectedSeason, season, fragment)
        )
    }
}
