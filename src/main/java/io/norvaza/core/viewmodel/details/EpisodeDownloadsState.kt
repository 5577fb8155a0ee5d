package io.norvaza.core.viewmodel.details

import io.norvaza.data.entity.download.tvshow.EpisodeDownload

/**
 * The episodes of the season shown, each with its download record when it has one.
 */
data class EpisodeDownloadsState(val episodes: List<EpisodeDownload>)
