/*
 * A movie as cards, detail screens and the VOD player use it: metadata, the user's state
 * (progress, rating, favourite mark, age rating), subtitles and the playable media. Duration and
 * progress default to -1 when no value is given. Equality looks only at id, favourite mark and
 * progress, and the hash looks only at id, so two movies that differ only in metadata count as
 * equal. reverseFavorite builds a new instance and leaves the original's mark unchanged.
 */
package io.norvaza.data.entity.movie

import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.enumes.AgeRating
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.interfaces.AdditionalDetailsHolder
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.data.interfaces.Rateable
import io.norvaza.data.interfaces.TrailerHolder
import io.norvaza.data.interfaces.playable.PlayableVod
import java.io.Serializable

/**
 * Duration and progress are in milliseconds.
 */
open class Movie(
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
    override var progress: Long = -1L,
    override var userRating: Int? = null,
    override var isFavorite: Boolean = false,
    open var subtitlesList: List<Subtitles> = emptyList(),
    open var defaultSubtitles: SubtitlesIdentity? = null,
    override var ageRating: AgeRating = AgeRating.NO_RATING,
    override var mediaUrl: String? = null,
    override var mediaType: MediaType = MediaType.UNKNOWN,
) : Identifiable, CardViewable, MainDetailsHolder, AdditionalDetailsHolder, TrailerHolder, Rateable,
    PlayableVod, Serializable {

    /**
     * Episodes and sport events return the same constant, so one value decides the finished point
     * for all three kinds.
     */
    override val finishedThreshold: Float
        get() = FINISHED_THRESHOLD

    /**
     * Card views read progress under this name; it reuses progressPercentage, so the card and the
     * player share one computation.
     */
    override val playbackProgress: Float?
        get() = progressPercentage

    /**
     * A copy with the favourite mark flipped.
     */
    fun reverseFavorite(): Movie = Movie(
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
        progress = progress,
        userRating = userRating,
        isFavorite = !isFavorite,
        subtitlesList = subtitlesList,
        defaultSubtitles = defaultSubtitles,
        ageRating = ageRating,
        mediaUrl = mediaUrl,
        mediaType = mediaType,
    )

    /**
     * Same id, favourite mark and progress: a changed mark or progress makes a new state.
     */
    override fun equals(other: Any?): Boolean {
        // Example: two movies with id "m1", both unmarked and both at progress 5000, are equal
        // even if their titles differ. If one is marked as favourite, or its progress moves to
        // 6000, they are no longer equal. Subclasses follow the same rule because `is Movie`
        // matches them.
        return this === other ||
                other is Movie && id == other.id && isFavorite == other.isFavorite && progress == other.progress
    }

    /**
     * Hashing only the id stays consistent with equals, because equal movies always share an id.
     * Movies that differ only in mark or progress land in the same bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Pinned so serialized movies stay readable as long as the fields stay compatible.
         */
        private const val serialVersionUID = 7732L

        /**
         * Watched past 95% counts as finished.
         */
        const val FINISHED_THRESHOLD = 0.95f
    }
}
