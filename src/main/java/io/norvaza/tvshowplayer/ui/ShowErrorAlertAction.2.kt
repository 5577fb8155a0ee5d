/*
 * Given a non-null context, shows the player error alert for state.error and hands it
 * FinishActivityOnErrorAction, so that action ends the host activity.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState

internal class ShowErrorAlertAction(
    private val state: TvShowPlayerUIState,
    private val fragment: TvShowPlayerFragment
) : Function1<Context, Unit> {
    override fun invoke(contextNotNull: Context) {
        // state is captured when the action is built, so the alert shows that error even if the
        // state changes later.
        contextNotNull.showPlayerErrorAlert(
            state.error,
            FinishActivityOnErrorAction(fragment)
        )
    }
}
