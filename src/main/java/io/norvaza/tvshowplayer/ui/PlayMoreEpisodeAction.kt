/*
 * Handles a pick in the more-episodes panel: resumes if it is the current episode, otherwise saves
 * progress and switches episodes, then closes the panel.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvshowplayer.databinding.LayoutMoreEpisodesBinding

internal class PlayMoreEpisodeAction(
    private val episode: Episode,
    private val fragment: TvShowPlayerFragment,
    private val layout: LayoutMoreEpisodesBinding
) : () -> Unit {
    override fun invoke() {
        if (episode.id == fragment.mediaViewModel.lastMoreEpisodesData.currentEpisodeId) {
            // The selected episode is the one already playing
            fragment.playerViewModel.resume()
        } else {
            fragment.isPlayingBeforeStopState = true
            // History is saved with the outgoing episode's progress before goToEpisode replaces
            // the episode.
            fragment.mediaViewModel.saveHistory(fragment.playerViewModel.progress)
            fragment.playerViewModel.resetEpisodesCounter()
            fragment.mediaViewModel.goToEpisode(episode)
            // Puts the fragment in its loading state while the chosen episode is fetched.
            fragment.handleLoading(true)
        }

        // Runs in both branches, so the panel closes and the player regains focus after any
        // choice.
        layout.root.visibility = View.INVISIBLE
        fragment.binding?.playerView?.requestFocus()
    }
}
