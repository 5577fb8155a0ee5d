/*
 * Opens a seasons drop-list dialog, maps the picked index back to its Season for the onType
 * callback, and returns the already-shown dialog so callers can dismiss it.
 */
package io.norvaza.tvshowplayer.utils

import android.app.Dialog
import android.content.Context
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvshowplayer.ui.dialogs.SeasonsDropListDialog

fun showTvShowSeasonsDialog(context: Context, selectedSeason: Season, seasons: List<Season>, onType: (season: Season) -> Unit): Dialog {
    val seasonsDialog = SeasonsDropListDialog(context, seasons, { index ->
        onType(seasons[index])
    }, {
        selectedSeason.index
    })

    seasonsDialog.show()
    return seasonsDialog
}
