/*
 * Returns an action that opens the seasons dialog when invoked. A season picked there goes to
 * SeasonSelectionHandler, which compares it with the season that was selected when this provider
 * was built.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvshowplayer.utils.showTvShowSeasonsDialog

@Suppress("FunctionName")
internal fun SeasonsDialogProvider(
    context: Context, selectedSeason: Season,
    seasons: List<Season>, fragment: TvShowVLCPlayerFragment
) =
    { showTvShowSeasonsDialog(context, selectedSeason, seasons, SeasonSelectionHandler(fragment, selectedSeason)) }
