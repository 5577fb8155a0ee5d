/*
 * Builds the season-picker dialog from the season list and the currently selected season. A pick
 * goes to SeasonPickedAction, which uses the same selectedSeason to decide whether the episode
 * list must switch seasons.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvshowplayer.utils.showTvShowSeasonsDialog

internal class TvShowSeasonsDialogProvider(
    private val contextNotNull: Context,
    private val selectedSeason: Season,
    private val seasons: List<Season>,
    private val fragment: TvShowPlayerFragment
) : Function0<Dialog> {
    override fun invoke(): Dialog = showTvShowSeasonsDialog(contextNotNull,
        selectedSeason = selectedSeason,
        seasons = seasons,
        onType = SeasonPickedAction(fragment, selectedSeason)
    )
}
