package io.norvaza.data.entity.download.tvshow

import io.norvaza.data.entity.tvshow.Season

/**
 * The parent's episodes are a copy of episodesDownload.
 */
data class SeasonDownload(
    override val index: Int,
    override val number: Int,
    val episodesDownload: MutableList<EpisodeDownload>,
) : Season(index, number, episodesDownload.toMutableList())
