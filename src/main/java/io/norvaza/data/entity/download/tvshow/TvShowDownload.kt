/*
 * Represents a downloaded TV show as a serializable TvShow that also carries its downloaded
 * seasons. The primary constructor copies seasonsDownload into a new mutable list and hands that
 * copy to TvShow as its seasons. The secondary constructor builds the same object with no seasons
 * for callers that have only show metadata. Equality is left to TvShow, while hashing uses the id
 * alone.
 */
package io.norvaza.data.entity.download.tvshow

import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.LastWatchedEpisode
import io.norvaza.data.entity.tvshow.LooksWatchedEpisodes
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.tvshow.WatchedStatus
import io.norvaza.data.enumes.AgeRating
import java.io.Serializable

/**
 * Adding to the parent's seasons list later does not change seasonsDownload, because toMutableList
 * gives TvShow a separate list. The data-class copy() call still exists, but equals and hashCode
 * below replace the generated ones.
 */
data class TvShowDownload(
    override val id: String,
    override val title: String,
    override val imageUrl: String? = null,
    override val bannerUrl: String? = null,
    override val duration: Long = -1L,
    override val description: String? = null,
    override val releaseYear: Int? = null,
    override val imdbRating: Float? = null,
    override val imdbVotes: Int? = null,
    override val creator: String? = null,
    override val writer: String? = null,
    override val cast: String? = null,
    override val audio: List<String> = emptyList(),
    override val director: String? = null,
    override val genres: String? = null,
    override val trailerUrl: String? = null,
    override var isFavorite: Boolean = false,
    override var userRating: Int? = null,
    override var ageRating: AgeRating = AgeRating.NO_RATING,
    override val seasonsCount: Int = 0,
    val seasonsDownload: List<SeasonDownload> = mutableListOf(),
    override var lastWatchedEpisode: LastWatchedEpisode? = null,
    override var recentEpisodeCoordinates: Coordinates? = null,
    override var defaultSubtitles: SubtitlesIdentity? = null,
    override var looksWatchedEpisodes: LooksWatchedEpisodes? = null,
    override val watchedStatus: WatchedStatus = WatchedStatus.NOT_WATCHED
) : TvShow(
    id = id,
    title = title,
    imageUrl = imageUrl,
    bannerUrl = bannerUrl,
    duration = duration,
    description = description,
    releaseYear = releaseYear,
    imdbRating = imdbRating,
    imdbVotes = imdbVotes,
    creator = creator,
    writer = writer,
    cast = cast,
    audio = audio,
    director = director,
    genres = genres,
    trailerUrl = trailerUrl,
    isFavorite = isFavorite,
    userRating = userRating,
    ageRating = ageRating,
    seasonsCount = seasonsCount,
    seasons = seasonsDownload.toMutableList(),
    lastWatchedEpisode = lastWatchedEpisode,
    recentEpisodeCoordinates = recentEpisodeCoordinates,
    defaultSubtitles = defaultSubtitles
), Serializable {

    companion object {
        /**
         * Java serialization checks this value when reading saved objects, so changing it makes
         * instances serialized with the old value fail to deserialize.
         */
        private const val serialVersionUID: Long = 47186570L
    }

    // Always starts with an empty seasonsDownload, so seasonsCount may be nonzero while no seasons
    // are attached. defaultSubtitles, looksWatchedEpisodes and watchedStatus fall back to the
    // primary constructor's defaults. Because ageRating has a default but comes before userRating,
    // which has none, a caller can skip ageRating only by using named arguments.
    constructor(
        id: String,
        title: String,
        imageUrl: String?,
        bannerUrl: String?,
        duration: Long,
        description: String?,
        releaseYear: Int?,
        imdbRating: Float?,
        imdbVotes: Int?,
        creator: String?,
        writer: String?,
        cast: String?,
        audio: List<String>, director: String?,
        genres: String?,
        trailerUrl: String?,
        isFavorite: Boolean,
        recentEpisodeCoordinates: Coordinates?,
        ageRating: AgeRating = AgeRating.NO_RATING,
        userRating: Int?,
        seasonsCount: Int = 0,
        lastWatchedEpisode: LastWatchedEpisode? = null
    ) : this(
        id = id,
        title = title,
        imageUrl = imageUrl,
        bannerUrl = bannerUrl,
        duration = duration,
        description = description,
        releaseYear = releaseYear,
        imdbRating = imdbRating,
        imdbVotes = imdbVotes,
        creator = creator,
        writer = writer,
        cast = cast,
        audio = audio,
        director = director,
        genres = genres,
        trailerUrl = trailerUrl,
        isFavorite = isFavorite,
        userRating = userRating,
        ageRating = ageRating,
        seasonsCount = seasonsCount,
        lastWatchedEpisode = lastWatchedEpisode,
        recentEpisodeCoordinates = recentEpisodeCoordinates,
        seasonsDownload = mutableListOf()
    )

    // A downloaded show reports no playback progress.
    override val playbackProgress: Float?
        get() = null

    override fun equals(other: Any?): Boolean = super.equals(other)

    // Only the id is hashed, so objects that super.equals treats as equal must share an id for
    // hash-based sets and maps to find them.
    override fun hashCode(): Int = id.hashCode()
}
