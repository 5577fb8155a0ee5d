/*
 * Models a movie that can also be downloaded. The Movie metadata and playback fields are passed up
 * to the Movie constructor, while the download fields (id, file path, byte counts, status) exist
 * only here, through Downloadable. The primary constructor takes audio after genres but hands it
 * to Movie after cast, so the argument order differs between the two. A secondary constructor
 * builds an instance from metadata alone. Equality and hashing come from Movie rather than from
 * the data class.
 */
package io.norvaza.data.entity.download.movie

import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.AgeRating
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.interfaces.Downloadable

/**
 * Download state starts empty: downloadId, pathToFile and both byte sizes are null, and status is
 * NOT_DOWNLOADED until these var properties are set on the instance.
 */
data class MovieDownload(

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
    override val director: String? = null,
    override val genres: String? = null,
    override val audio: List<String> = emptyList(),
    override val trailerUrl: String? = null,
    override var progress: Long = -1L,
    override var userRating: Int? = null,
    override var isFavorite: Boolean = false,
    override var subtitlesList: List<Subtitles> = emptyList(),
    override var defaultSubtitles: SubtitlesIdentity? = null,
    override var ageRating: AgeRating = AgeRating.NO_RATING,
    override var mediaUrl: String? = null,
    override var mediaType: MediaType = MediaType.UNKNOWN,
    override var downloadId: Long? = null,
    override var pathToFile: String? = null,
    override var byteSize: Long? = null,
    override var totalByteSize: Long? = null,
    override var status: Downloadable.Status = Downloadable.Status.NOT_DOWNLOADED

) : Movie(
    id,
    title,
    imageUrl,
    bannerUrl,
    duration,
    description,
    releaseYear,
    imdbRating,
    imdbVotes,
    creator,
    writer,
    cast,
    audio,
    director,
    genres,
    trailerUrl,
    progress,
    userRating,
    isFavorite,
    subtitlesList,
    defaultSubtitles,
    ageRating,
    mediaUrl,
    mediaType
), Downloadable {

    // Takes audio right after cast, as Movie does, and moves it back after genres when delegating.
    // The subtitle list starts empty, mediaUrl is null, mediaType is UNKNOWN, and every download
    // field keeps its default. At that position audio is a List here but a String? in the primary
    // constructor, so the two constructors are told apart by type.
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
        progress: Long,
        userRating: Int?,
        isFavorite: Boolean,
        defaultSubtitles: SubtitlesIdentity?,
        ageRating: AgeRating = AgeRating.NO_RATING
    ) : this(
        id,
        title,
        imageUrl,
        bannerUrl,
        duration,
        description,
        releaseYear,
        imdbRating,
        imdbVotes,
        creator,
        writer,
        cast,
        director,
        genres,
        audio,
        trailerUrl,
        progress,
        userRating,
        isFavorite,
        emptyList(),
        defaultSubtitles,
        ageRating,
        null,
        MediaType.UNKNOWN
    )

    // Uses Movie's equality instead of the data class version, which would compare every
    // constructor property, including the download fields.
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    // Kept consistent with equals by using Movie's hash code.
    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {

        /**
         * Java serialization checks this number when reading a stored instance back.
         */
        private const val serialVersionUID = 77325897L
    }
}
