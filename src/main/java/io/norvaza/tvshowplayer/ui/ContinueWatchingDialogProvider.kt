/*
 * Builds the continue-watching dialog on demand, titled with the last TV show's title or an empty
 * string when there is none. Confirming continues with the next episode and declining closes the
 * host activity.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showContinueWatchingDialog
import io.norvaza.tvcoreui.ui.isTrialAccount

private class ContinueWatchingDialogProvider(
    private val context: Context,
    private val fragment: TvShowPlayerFragment
) : () -> Dialog {
    override fun invoke(): Dialog {
        return showContinueWatchingDialog(context,
            (fragment.mediaViewModel.lastTvShow?.title).orEmpty(),
            {
                // The episode counter is reset first, then the next episode is chosen using the
                // trial-account flag, and only then does playback resume.
                fragment.playerViewModel.resetEpisodesCounter()
                fragment.mediaViewModel.goToNextEpisode(fragment.isTrialAccount())
                fragment.playerViewModel.resume()
            },
            {
                // When the fragment has no activity, declining does nothing.
                fragment.activity?.finish()
            }
        )
    }

}
