package io.norvaza.data.relation.tvshow

import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow

/**
 * A stored show with its stored episodes (see TvShowAndEpisodes.map for the seasons).
 */
data class TvShowAndEpisodes(
    val tvShow: TvShow,
    val episodes: List<Episode>,
)
