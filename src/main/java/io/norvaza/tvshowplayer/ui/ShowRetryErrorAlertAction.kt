/*
 * Shows the player error alert for state.error with RetryLastEpisodeAction as its action, so the
 * alert can refetch the last episode instead of closing the activity.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState

internal class ShowRetryErrorAlertAction(
    private val state: TvShowPlayerUIState,
    private val fragment: TvShowPlayerFragment
) : Function1<Context, Unit> {
    override fun invoke(contextNotNull: Context) {
        showPlayerErrorAlert(contextNotNull,
            state.error,
            RetryLastEpisodeAction(fragment = fragment)
        )
    }
}
