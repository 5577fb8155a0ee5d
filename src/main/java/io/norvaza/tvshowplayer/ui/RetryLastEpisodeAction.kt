/*
 * Refetches media for the last loaded episode, taking any missing id, season or episode number
 * from the fragment's tvShowData.
 */
package io.norvaza.tvshowplayer.ui

internal class RetryLastEpisodeAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        val lastEpisode = fragment.mediaViewModel.lastEpisode
        // Falls back to tvShowData when no episode has loaded.
        val episodeNumber = lastEpisode?.episodeNumber
        val seasonNumber = lastEpisode?.seasonNumber

        // Each value falls back on its own: with lastEpisode null, all three come from tvShowData.
        // The trailing false is passed as fetchMedia's fourth argument.
        fragment.mediaViewModel.fetchMedia(
            lastEpisode?.tvShowId ?: fragment.tvShowData.id,
            seasonNumber ?: fragment.tvShowData.seasonNumber,
            episodeNumber ?: fragment.tvShowData.episodeNumber,
            false
        )
    }
}
