/*
 * Builds the continue-watching dialog, titled with the last show's title or an empty string when
 * there is none; confirming advances playback, and declining finishes the hosting activity.
 */
package io.norvaza.tvshowplayer.ui

import android.app.Dialog
import android.content.Context

import io.norvaza.tvcoreplayer.utils.showContinueWatchingDialog
import io.norvaza.tvcoreui.ui.isTrialAccount

class ShowContinueWatchingDialogAction(private val contextNotNull: Context, private val fragment: TvShowVLCPlayerFragment) : () -> Dialog {
    override fun invoke(): Dialog = showContinueWatchingDialog(
        contextNotNull,
        fragment.mediaViewModel.lastTvShow?.title ?: "",
        {
            // The episode counter is reset before moving to the next episode, and playback resumes
            // only after that move.
            fragment.playerViewModel.resetEpisodesCounter()
            fragment.mediaViewModel.goToNextEpisode(fragment.isTrialAccount())
            fragment.playerViewModel.resume()
        }
    ) { fragment.activity?.finish() }
}
