/*
 * Closes the more-episodes panel, returns focus to the player view and resets the view model's
 * more-episodes state, then reselects the playing episode when the panel is showing that episode's
 * season.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View

import io.norvaza.tvshowplayer.databinding.LayoutMoreEpisodesBinding

class HideMoreEpisodesAction(
    private val moreEpisodesLayout: LayoutMoreEpisodesBinding,
    private val fragment: TvShowVLCPlayerFragment
) : () -> Unit {

    override fun invoke() {
        moreEpisodesLayout.root.visibility = View.INVISIBLE
        fragment.binding?.playerView?.requestFocus()
        fragment.mediaViewModel.resetMoreEpisodes()
        val currentSeason = fragment.mediaViewModel.lastEpisode?.seasonNumber
        val moreEpisodesSeason = fragment.mediaViewModel.lastMoreEpisodesData.season?.number
        // Either value may be null, and two nulls compare equal, so a null position can reach
        // setSelectedPositionForMoreEpisodes.
        if (currentSeason == moreEpisodesSeason) {
            val selectedPosition = fragment.mediaViewModel.lastEpisode?.episodeNumber
            fragment.setSelectedPositionForMoreEpisodes(selectedPosition)
        }
    }

}
