/*
 * Represents a TV episode together with the state of its download: the download id, local file
 * path, byte counts and status. The class extends Episode, passing every shared field up to it,
 * and implements Downloadable for the download fields. A shorter secondary constructor builds an
 * instance from basic episode data alone. Equality and hashing are narrowed to the id, the watch
 * progress and the download fields.
 */
package io.norvaza.data.entity.download.tvshow

import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.interfaces.Downloadable
import java.util.Date
import java.util.Objects

/**
 * The default id is built from the show id and coordinates, e.g. tvShowId "abc", season 2, episode
 * 5 gives "abc season 2 episode 5"; coordinates default to the positions the numbers give,
 * (seasonNumber - 1, episodeNumber - 1).
 * A new instance starts as NOT_DOWNLOADED with no download id, file path or sizes.
 */
data class EpisodeDownload(
    override val title: String,
    override val tvShowId: String,
    override val seasonNumber: Int,
    override val episodeNumber: Int,
    override val id: String = "$tvShowId season $seasonNumber episode $episodeNumber",

    override val description: String? = null,
    override val duration: Long = -1,
    override val date: Date? = null,
    override val imageUrl: String? = null,
    override val tvShowTitle: String,
    override val tvShowImageUrl: String? = null,
    override var tvShowBannerUrl: String? = null,
    override var progress: Long = 0,
    override var looksWatched: Boolean? = null,

    override var subtitlesList: List<Subtitles> = emptyList(),
    override var defaultSubtitles: SubtitlesIdentity? = null,
    override var mediaUrl: String? = null,
    override var mediaType: MediaType = MediaType.UNKNOWN,
    override val coordinates: Coordinates = Coordinates(seasonNumber - 1, episodeNumber - 1),

    override var downloadId: Long? = null,
    override var pathToFile: String? = null,
    override var byteSize: Long? = null,
    override var totalByteSize: Long? = null,
    override var status: Downloadable.Status = Downloadable.Status.NOT_DOWNLOADED

) : Episode(
    title = title,
    tvShowId = tvShowId,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    id = id,
    description = description,
    duration = duration,
    date = date,
    imageUrl = imageUrl,
    tvShowTitle = tvShowTitle,
    tvShowImageUrl = tvShowImageUrl,
    tvShowBannerUrl = tvShowBannerUrl,
    progress = progress,
    looksWatched = looksWatched,
    subtitlesList = subtitlesList,
    defaultSubtitles = defaultSubtitles,
    mediaUrl = mediaUrl,
    mediaType = mediaType,
    coordinates = coordinates
), Downloadable {
    companion object {
        /**
         * Under Java serialization this value is compared between stored and loading forms of the
         * class, so changing it stops previously stored instances from loading.
         */
        private const val serialVersionUID: Long = 8883580
    }

    // Subtitles, media URL, banner and all download fields take the primary defaults, so the
    // result starts NOT_DOWNLOADED with mediaType UNKNOWN. The id is not built here and must be
    // passed in. Coordinates match the primary default, e.g. season 1 episode 3 gives (0, 2).
    constructor(
        title: String,
        seasonNumber: Int,
        episodeNumber: Int,
        description: String?,
        duration: Long,
        date: Date?,
        imageUrl: String?,
        tvShowTitle: String,
        tvShowImageUrl: String?,
        progress: Long,
        tvShowId: String,
        id: String,
        looksWatched: Boolean?
    ) : this(
        title = title,
        tvShowId = tvShowId,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        id = id,
        description = description,
        duration = duration,
        date = date,
        imageUrl = imageUrl,
        tvShowTitle = tvShowTitle,
        tvShowImageUrl = tvShowImageUrl,
        progress = progress,
        looksWatched = looksWatched,
        coordinates = Coordinates(seasonNumber - 1, episodeNumber - 1)
    )

    // Equality only considers the episode id, watch progress and download state.
    override fun equals(other: Any?): Boolean {
        // Same reference is trivially equal, skipping the field comparisons.
        if (this === other) return true
        // A plain Episode is never equal to an EpisodeDownload here, even with the same id.
        if (other !is EpisodeDownload) return false
        // Title, subtitles, media URL and looksWatched are ignored, so two copies differing only
        // in those are equal, while the same episode at progress 0 and at progress 1200 is not.
        return id == other.id &&
            progress == other.progress &&
            downloadId == other.downloadId &&
            pathToFile == other.pathToFile &&
            byteSize == other.byteSize &&
            totalByteSize == other.totalByteSize &&
            status == other.status
    }

    // Hashes exactly the fields equals compares, keeping equal instances' hashes equal; since most
    // are vars, changing one alters the hash of an instance already used as a hash key.
    override fun hashCode(): Int =
        Objects.hash(id, progress, downloadId, pathToFile, byteSize, totalByteSize, status)
}
