/*
 * Closes the more-episodes panel, hands focus back to the player view and clears the panel's
 * view-model state.
 */
package io.norvaza.tvshowplayer.ui

import android.view.View
import io.norvaza.tvshowplayer.databinding.LayoutMoreEpisodesBinding

internal class HideMoreEpisodesAction(
    private val layout: LayoutMoreEpisodesBinding,
    private val fragment: TvShowPlayerFragment
) : () -> Unit {
    override fun invoke() {
        layout.root.visibility = View.INVISIBLE
        fragment.binding?.playerView?.requestFocus()
        fragment.mediaViewModel.resetMoreEpisodes()
        // The panel data is read after resetMoreEpisodes; when both season numbers are null they
        // compare equal, so the selection call still runs.
        if (fragment.mediaViewModel.lastEpisode?.seasonNumber == fragment.mediaViewModel.lastMoreEpisodesData.season?.number) {
            fragment.setSelectedPositionForMoreEpisodes(fragment.mediaViewModel.lastEpisode?.episodeNumber)
        }
    }
}
