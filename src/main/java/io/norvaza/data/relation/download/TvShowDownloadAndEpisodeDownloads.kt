package io.norvaza.data.relation.download

import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload

/**
 * A downloaded show with its episode downloads (see TvShowDownloadAndEpisodeDownloads.map).
 */
data class TvShowDownloadAndEpisodeDownloads(
    val tvShow: TvShowDownload,
    val episodeDownloads: List<EpisodeDownload>,
)
