/*
 * Plays an episode picked from the more-episodes panel, then hides the panel and returns focus to
 * the player view.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View

import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.tvshowplayer.databinding.LayoutMoreEpisodesBinding

class PlayMoreEpisodeAction(
    private val episode: Episode,
    private val fragment: TvShowVLCPlayerFragment,
    private val moreEpisodesLayout: LayoutMoreEpisodesBinding
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // Picking the episode already playing only resumes it. Any other pick saves history
            // with the current progress before resetting the counter and switching to the new
            // episode.
            if (episode.id == mediaViewModel.lastMoreEpisodesData.currentEpisodeId) {
                playerViewModel.resume()
            } else {
                setPlayingBeforeStopState(true)
                mediaViewModel.saveHistory(playerViewModel.progress)
                playerViewModel.resetEpisodesCounter()
                mediaViewModel.goToEpisode(episode)
            }
        }
        moreEpisodesLayout.root.visibility = View.INVISIBLE
        fragment.binding?.playerView?.requestFocus()
    }

}
