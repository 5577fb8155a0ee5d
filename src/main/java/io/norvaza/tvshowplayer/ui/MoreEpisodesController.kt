/*
 * Declares the operations to set up, show and hide a more-episodes panel, all left to
 * implementers.
 */
package io.norvaza.tvshowplayer.ui

interface MoreEpisodesController {
    fun initMoreEpisodes()
    fun showMoreEpisodes()
    fun hideMoreEpisodes()
}
