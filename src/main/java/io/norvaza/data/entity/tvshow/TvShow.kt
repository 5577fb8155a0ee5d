/*
 * A TV show as cards and detail screens use it: metadata, the user's favourite mark, rating and
 * age rating, the server's watch summaries, and its seasons. The seasons list starts empty and is
 * filled later. seasonsCount is its own field and is not derived from that list. The secondary
 * constructor follows the stored column order and leaves defaultSubtitles null, so callers set
 * them afterwards. Copies made by copy and reverseFavorite share the original's seasons list
 * unless another list is passed. Equality looks only at id and favourite mark.
 */
package io.norvaza.data.entity.tvshow

import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.enumes.AgeRating
import io.norvaza.data.getRecentEpisode
import io.norvaza.data.interfaces.AdditionalDetailsHolder
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.data.interfaces.Rateable
import io.norvaza.data.interfaces.TrailerHolder
import java.io.Serializable

/**
 * seasons is empty until the episodes are loaded (see TvShowAndEpisodes.map).
 */
open class TvShow(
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
    open val seasonsCount: Int = 0,
    val seasons: MutableList<Season> = mutableListOf(),
    override var lastWatchedEpisode: LastWatchedEpisode? = null,
    open var recentEpisodeCoordinates: Coordinates? = null,
    open var defaultSubtitles: SubtitlesIdentity? = null,
    override var looksWatchedEpisodes: LooksWatchedEpisodes? = null,
    open val watchedStatus: WatchedStatus = WatchedStatus.NOT_WATCHED,
) : Identifiable, CardViewable, MainDetailsHolder, AdditionalDetailsHolder, TrailerHolder, Rateable,
    LastWatched, LooksWatched, Serializable {

    // The order Room reads the columns in; the default subtitles are set afterwards.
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
        audio: List<String>,
        director: String?,
        genres: String?,
        trailerUrl: String?,
        isFavorite: Boolean,
        userRating: Int?,
        recentEpisodeCoordinates: Coordinates?,
        lastWatchedEpisode: LastWatchedEpisode?,
        ageRating: AgeRating,
        seasonsCount: Int,
        looksWatchedEpisodes: LooksWatchedEpisodes?,
        watchedStatus: WatchedStatus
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
        seasons = mutableListOf(),
        lastWatchedEpisode = lastWatchedEpisode,
        recentEpisodeCoordinates = recentEpisodeCoordinates,
        looksWatchedEpisodes = looksWatchedEpisodes,
        watchedStatus = watchedStatus,
    )

    /**
     * The progress of the episode the user watched last, if any.
     */
    override val playbackProgress: Float?
        get() = getRecentEpisode()?.progressPercentage

    /**
     * Flips only the mark. The copy shares this show's seasons list, so a season added to one
     * appears in both.
     */
    fun reverseFavorite(): TvShow = copy(isFavorite = !isFavorite)

    /**
     * A copy of the show; seasons are shared with this show unless given.
     */
    fun copy(isFavorite: Boolean = this.isFavorite, seasons: MutableList<Season> = this.seasons): TvShow = TvShow(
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
        seasons = seasons,
        lastWatchedEpisode = lastWatchedEpisode,
        recentEpisodeCoordinates = recentEpisodeCoordinates,
        defaultSubtitles = defaultSubtitles,
        looksWatchedEpisodes = looksWatchedEpisodes,
        watchedStatus = watchedStatus,
    )

    /**
     * Same id and favourite mark.
     */
    override fun equals(other: Any?): Boolean {
        // Watch state and metadata are ignored. Two shows with id "s1" and the same mark are equal
        // even if their lastWatchedEpisode or seasons differ, so an equals check notices a
        // favourite flip but not new viewing progress.
        return this === other ||
                other is TvShow && id == other.id && isFavorite == other.isFavorite
    }

    /**
     * Uses only the id, which stays consistent with equals because equal shows always share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Pinned so serialized shows stay readable as long as the fields stay compatible.
         */
        private const val serialVersionUID = 4718L
    }
}
