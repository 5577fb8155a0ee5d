package io.norvaza.data.entity.tvshow

import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.playable.PlayableVod
import java.io.Serializable
import java.util.Date

/**
 * The default id is built from the show id and the numbers, e.g. "abc season 2 episode 5"; the
 * default coordinates are the positions those numbers give, counted from one (season 1 episode 1
 * is at (0, 0)).
 * Duration and progress are in milliseconds.
 */
open class Episode(
    open val title: String,
    open val tvShowId: String,
    open val seasonNumber: Int,
    open val episodeNumber: Int,
    override val id: String = "$tvShowId season $seasonNumber episode $episodeNumber",
    open val description: String? = null,
    override val duration: Long = -1,
    open val date: Date? = null,
    open val imageUrl: String? = null,
    open val tvShowTitle: String,
    open val tvShowImageUrl: String? = null,
    open var tvShowBannerUrl: String? = null,
    override var progress: Long = 0,
    open var looksWatched: Boolean? = null,
    open var subtitlesList: List<Subtitles> = emptyList(),
    open var defaultSubtitles: SubtitlesIdentity? = null,
    override var mediaUrl: String? = null,
    override var mediaType: MediaType = MediaType.UNKNOWN,
    open val coordinates: Coordinates = Coordinates(seasonNumber - 1, episodeNumber - 1),
) : Identifiable, PlayableVod, Serializable {

    // The order Room reads the columns in; subtitles, media and the banner are set afterwards.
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
        coordinates = Coordinates(seasonNumber - 1, episodeNumber - 1),
    )

    override val finishedThreshold: Float
        get() = Movie.FINISHED_THRESHOLD

    companion object {
        private const val serialVersionUID: Long = 8882580
    }
}
