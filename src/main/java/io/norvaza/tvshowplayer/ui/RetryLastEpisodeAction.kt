package io.norvaza.tvshowplayer.ui

internal class RetryLastEpisodeAction(
    private val fragment: TvShowPlayerFragment
) : Function0<Unit> {
    override fun invoke() {
        val lastEpisode = fragment.mediaViewModel.lastEpisode
        // Last episode numbers are shifted down by one (episode 3 becomes 2); tvShowData fallbacks
        // are passed unshifted.
        val episodeNumber = lastEpisode?.episodeNumber?.minus(1)
        val seasonNumber = lastEpisode?.seasonNumber?.minus(1)

        fragment.mediaViewModel.fetchMedia(
            lastEpisode?.tvShowId ?: fragment.tvShowData.id,
            seasonNumber ?: fragment.tvShowData.seasonNumber,
            episodeNumber ?: fragment.tvShowData.episodeNumber,
            false
        )
    }
}
