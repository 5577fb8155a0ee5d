/*
 * Extension functions that navigate, edit and convert a show's episodes, in parallel versions for
 * streamed shows (TvShow) and downloaded shows (TvShowDownload). Positional lookups take
 * Coordinates, which hold a season's list index and an episode's index inside that season. Number
 * lookups match seasonNumber and episodeNumber instead. The two map functions build the season
 * lists and give every episode Coordinates equal to its list position, which the positional
 * helpers depend on. The copy helpers turn streamed models into download models field by field,
 * and mergeWith matches streamed episodes to downloaded ones by id.
 */
package io.norvaza.data

import io.norvaza.data.entity.Subtitles
import io.norvaza.data.entity.SubtitlesIdentity
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.SeasonDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Downloadable
import io.norvaza.data.relation.download.TvShowDownloadAndEpisodeDownloads
import io.norvaza.data.relation.tvshow.TvShowAndEpisodes

// ---MEDIA NAVIGATION---

fun TvShow.getAllEpisodes(): List<Episode> = buildList {
        // Flattens seasons in list order, so the result runs season by season and then episode by
        // episode; a new list is built on each call, but it holds the same Episode objects.
        seasons.forEach {
            addAll(it.episodes)
        }
    }

/**
 * Takes the last flagged episode in flattened order; an episode whose looksWatched is false or
 * null is skipped, and the result is null when none match.
 */
fun TvShow.getLastWatchedEpisode() =
    getAllEpisodes().filter { it.looksWatched == true }.lastOrNull()

/**
 * Null when no recent coordinates are stored or when they point outside the current lists.
 */
fun TvShow.getRecentEpisode(): Episode? = recentEpisodeCoordinates?.let {
        episodeAt(it)
    }

/**
 * Matches the season number and returns that season's stored index; for seasons numbered 2 and 5,
 * number 5 gives index 1 and number 3 gives null.
 */
fun TvShow.getSeasonIndexByNumber(number: Int): Int? {
    seasons.forEach {
        if (it.number == number) {
            return it.index
        }
    }
    return null
}

/**
 * seasonIndex is a list position and must be in range, because plain indexing throws
 * IndexOutOfBoundsException rather than returning null.
 */
fun TvShow.getEpisodeIndexByNumber(seasonIndex: Int, episodeNumber: Int): Int? {
    seasons[seasonIndex].episodes.forEach {
        if (it.episodeNumber == episodeNumber) {
            return it.coordinates.episode
        }
    }
    return null
}

/**
 * Null when no season has this number; a season with no episodes gives 0.
 */
fun TvShow.getSeasonSize(seasonNumber: Int) =
    seasons.firstOrNull { it.number == seasonNumber }?.episodes?.size

// ---MEDIA DOWNLOADS NAVIGATION---

val TvShowDownload.allEpisodes: List<EpisodeDownload>
    get() = buildList {
        // Rebuilt on every access, so each read costs a full pass over all seasons.
        seasonsDownload.forEach {
            addAll(it.episodesDownload)
        }
    }

fun TvShowDownload.getLastWatchedEpisode() =
    allEpisodes.filter { it.looksWatched == true }.lastOrNull()

fun TvShowDownload.getSeasonSize(seasonNumber: Int) =
    seasonsDownload.firstOrNull { it.number == seasonNumber }?.episodesDownload?.size

/**
 * Both parts of the coordinates are list positions, not season or episode numbers, and either
 * being out of range gives null.
 */
fun TvShow.episodeAt(coordinates: Coordinates) =
    seasons.getOrNull(coordinates.season)?.episodes?.getOrNull(coordinates.episode)

fun TvShowDownload.episodeAt(coordinates: Coordinates) =
    seasonsDownload.getOrNull(coordinates.season)?.episodesDownload?.getOrNull(coordinates.episode)

/**
 * Moves to the following episode in the same season, then to the first episode of the next season;
 * from (0, last) it gives (1, 0), and it stops with null if that next season is missing or empty.
 */
fun TvShow.episodeNext(coordinates: Coordinates): Episode? =
    seasons.getOrNull(coordinates.season)?.episodes?.getOrNull(coordinates.episode + 1)
        ?: seasons.getOrNull(coordinates.season + 1)?.episodes?.firstOrNull()

fun TvShowDownload.episodeNext(coordinates: Coordinates): EpisodeDownload? =
    seasonsDownload.getOrNull(coordinates.season)?.episodesDownload?.getOrNull(coordinates.episode + 1)
        ?: seasonsDownload.getOrNull(coordinates.season + 1)?.episodesDownload?.firstOrNull()

/**
 * Finds the season by number, then steps one place past the episode's list position in it; at the
 * season's end it falls through to the first episode of the season after it in list order.
 */
fun TvShowDownload.episodeNext(episode: EpisodeDownload): EpisodeDownload? =
    seasonsDownload.firstOrNull { it.number == episode.seasonNumber }
        ?.episodesDownload?.run {
            getOrNull(indexOf(episode) + 1)
                ?: seasonsDownload.run { getOrNull(indexOfFirst { it.number == episode.seasonNumber } + 1) }
                    ?.episodesDownload?.firstOrNull()
        }

/**
 * Finds the episode by season and episode number rather than by object equality, then steps
 * forward in the flattened list, so the step crosses season borders on its own.
 */
fun TvShow.episodeNext(episode: Episode): Episode? {
    val tvShowEpisodes = getAllEpisodes()
    val originalIndex = tvShowEpisodes.indexOf(
        tvShowEpisodes.firstOrNull {
            it.seasonNumber == episode.seasonNumber && it.episodeNumber == episode.episodeNumber
        },
    )
    // A negative index means no episode had those numbers, so null is returned instead of stepping
    // from -1 to the first episode.
    return if (originalIndex < 0) {
        null
    } else {
        tvShowEpisodes.getOrNull(originalIndex + 1)
    }
}

fun TvShowDownload.episodeNext(isNetworkConnected: Boolean, episode: EpisodeDownload): EpisodeDownload? {
    // When offline, only downloaded episodes are kept; with A and C downloaded and B not, the next
    // episode from A is C. An episode that is not downloaded is not in the offline list, so it
    // gives null.
    val tvShowEpisodesDownload = allEpisodes.filter { isNetworkConnected || it.isDownloaded }
    val originalIndex = tvShowEpisodesDownload.indexOf(
        tvShowEpisodesDownload.firstOrNull {
            it.seasonNumber == episode.seasonNumber && it.episodeNumber == episode.episodeNumber
        },
    )
    return if (originalIndex < 0) {
        null
    } else {
        tvShowEpisodesDownload.getOrNull(originalIndex + 1)
    }
}

/**
 * Mirror of episodeNext: at episode index 0, getOrNull(-1) is null, so the result is the last
 * episode of the season before it, or null in the first season.
 */
fun TvShow.episodePrevious(coordinates: Coordinates): Episode? =
    seasons.getOrNull(coordinates.season)?.episodes?.getOrNull(coordinates.episode - 1)
        ?: seasons.getOrNull(coordinates.season - 1)?.episodes?.lastOrNull()

/**
 * Same fallback as the streamed version, applied to the download lists.
 */
fun TvShowDownload.episodePrevious(coordinates: Coordinates): EpisodeDownload? =
    seasonsDownload.getOrNull(coordinates.season)?.episodesDownload?.getOrNull(coordinates.episode - 1)
        ?: seasonsDownload.getOrNull(coordinates.season - 1)?.episodesDownload?.lastOrNull()

/**
 * Uses the episode's list position within its season, found through indexOf. At the season's start
 * it falls back to the last episode of the season before it in list order.
 */
fun TvShowDownload.episodePrevious(episode: EpisodeDownload): EpisodeDownload? =
    seasonsDownload.firstOrNull { it.number == episode.seasonNumber }
        ?.episodesDownload?.run {
            getOrNull(indexOf(episode) - 1)
                ?: seasonsDownload.run { getOrNull(indexOfFirst { it.number == episode.seasonNumber } - 1) }
                    ?.episodesDownload?.lastOrNull()
        }

/**
 * Matches by numbers in the flattened list and returns the entry before it, or null at the first
 * episode or when nothing matches.
 */
fun TvShow.episodePrevious(episode: Episode): Episode? {
    val tvShowEpisodes = getAllEpisodes()
    val originalIndex = tvShowEpisodes.indexOf(
        tvShowEpisodes.firstOrNull {
            it.seasonNumber == episode.seasonNumber && it.episodeNumber == episode.episodeNumber
        },
    )
    return if (originalIndex < 0) {
        null
    } else {
        tvShowEpisodes.getOrNull(originalIndex - 1)
    }
}

/**
 * Applies the same network filter as the download episodeNext, so offline browsing skips episodes
 * that are not downloaded.
 */
fun TvShowDownload.episodePrevious(
    isNetworkConnected: Boolean,
    episode: EpisodeDownload,
): EpisodeDownload? {
    val tvShowEpisodesDownload = allEpisodes.filter { isNetworkConnected || it.isDownloaded }
    val originalIndex = tvShowEpisodesDownload.indexOf(
        tvShowEpisodesDownload.firstOrNull {
            it.seasonNumber == episode.seasonNumber && it.episodeNumber == episode.episodeNumber
        },
    )
    return if (originalIndex < 0) {
        null
    } else {
        tvShowEpisodesDownload.getOrNull(originalIndex - 1)
    }
}

/**
 * Number-based counterpart of the positional episodeAt; use this one when season numbers have gaps
 * and do not match list positions.
 */
fun TvShow.episodeAt(seasonNumber: Int, episodeNumber: Int) =
    seasons.firstOrNull { it.number == seasonNumber }?.episodes?.firstOrNull {
        it.episodeNumber == episodeNumber
    }

fun TvShowDownload.episodeAt(seasonNumber: Int, episodeNumber: Int) =
    seasonsDownload.firstOrNull { it.number == seasonNumber }?.episodesDownload?.firstOrNull {
        it.episodeNumber == episodeNumber
    }

// ---MEDIA MODIFICATION---

fun TvShow.updateEpisode(episode: Episode) {
    // memory modification
    seasons.getOrNull(episode.coordinates.season)?.let { tvShowSeason ->
        if (episode.coordinates.episode in tvShowSeason.episodes.indices) {
            // Replaces the list entry in place only when the episode's coordinates point to an
            // existing slot; coordinates that are out of range are ignored without any error.
            tvShowSeason.episodes[episode.coordinates.episode] = episode
        }
    }
}

/**
 * Mutates each shared Episode object, so the new default reaches the show's own seasons even
 * though getAllEpisodes returns a fresh list.
 */
fun TvShow.updateEpisodesDefaultSubtitles(subtitles: SubtitlesIdentity?) {
    getAllEpisodes().forEach { episode ->
        episode.defaultSubtitles = subtitles
    }
}

/**
 * Despite the plural name, this sets only this episode's default subtitles.
 */
fun EpisodeDownload.updateEpisodesDefaultSubtitles(subtitles: SubtitlesIdentity?) {
    defaultSubtitles = subtitles
}

fun Episode.updateEpisodesDefaultSubtitles(subtitles: SubtitlesIdentity?) {
    defaultSubtitles = subtitles
}

// ---MEDIA TRANSFORMATION---

/**
 * Converting [TvShowAndEpisodes] model from Tv Shows representation with Episodes having [Coordinates]
 * to the [TvShow] model with Seasons and Episodes representation.
 */
fun TvShowAndEpisodes.map(): TvShow {
    // Sorting by season and then by episode number fixes the order that groupBy keeps; input
    // season numbers 3, 1, 3 become season 1 at index 0 and season 3 at index 1, with two
    // episodes.
    val episodesSortedByCoordinates = episodes.sortedWith(
        compareBy(
            { it.seasonNumber },
            { it.episodeNumber },
        ),
    )
    // Group by [seasonNumber] to find out episodes and seasons
    val seasons = episodesSortedByCoordinates.groupBy { it.seasonNumber }
        .toList()
        .mapIndexed { indexOfSeason, getSeasonNumberAndEpisodes ->
            val seasonNumber: Int = getSeasonNumberAndEpisodes.first
            // Each group is already in episode-number order, so its position in the list becomes
            // the episode part of its coordinates.
            val episodes = getSeasonNumberAndEpisodes.second
            // Every episode is rebuilt with Coordinates equal to its list position, so
            // episodeAt(coordinates) and updateEpisode find it again.
            val correctlyNumberedEpisodes = episodes.mapIndexed { indexOfEpisode, episode ->
                episode.copy(coordinates = Coordinates(indexOfSeason, indexOfEpisode))
            }.toMutableList()
            // index is the list position and number is the stored season number, so number lookups
            // and positional lookups can differ.
            Season(
                index = indexOfSeason,
                number = seasonNumber, // Attention: maybe different from indexOfSeason
                episodes = correctlyNumberedEpisodes,
            )
        }

    // Seasons are appended to the existing show in place
    tvShow.seasons.addAll(seasons.toMutableList())
    // The same tvShow object is returned; each call adds another full set of seasons to its list.
    return tvShow
}

/**
 * Converts each element with the single-item map below, keeping the list order.
 */
fun List<TvShowDownloadAndEpisodeDownloads>.map(): List<TvShowDownload> = map { it.map() }

/**
 * Same sorting, grouping and renumbering as the streamed map, but the result is a copy of tvShow
 * with the new seasons set, not an in-place append.
 */
fun TvShowDownloadAndEpisodeDownloads.map(): TvShowDownload {
    val episodesSortedByCoordinates = episodeDownloads.sortedWith(
        compareBy(
            { it.seasonNumber },
            { it.episodeNumber },
        ),
    )
    // Group by [seasonNumber] to find out episodes and seasons
    val seasons = episodesSortedByCoordinates.groupBy { it.seasonNumber }
        .toList()
        .mapIndexed { indexOfSeason, getSeasonNumberAndEpisodes ->
            val seasonNumber: Int = getSeasonNumberAndEpisodes.first
            val episodes = getSeasonNumberAndEpisodes.second
            // Gives each downloaded episode coordinates that match its final slot in the season
            // list.
            val correctlyNumberedEpisodes = episodes.mapIndexed { indexOfEpisode, episode ->
                episode.copy(coordinates = Coordinates(indexOfSeason, indexOfEpisode))
            }.toMutableList()

            SeasonDownload(
                index = indexOfSeason,
                number = seasonNumber, // Attention: maybe different from indexOfSeason
                episodesDownload = correctlyNumberedEpisodes,
            )
        }

    // Returns the result of tvShow.copy with seasonsDownload replaced by the built seasons.
    return tvShow.copy(seasonsDownload = seasons.toMutableList())
}

/**
 * Copies the show's fields across one by one and converts the seasons with copyAsSeasonDownloads,
 * which keeps each season's index and number.
 */
fun TvShow.copyAsTvShowDownload() = TvShowDownload(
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
    seasonsDownload = seasons.copyAsSeasonDownloads(),
    lastWatchedEpisode = lastWatchedEpisode,
    recentEpisodeCoordinates = recentEpisodeCoordinates,
    looksWatchedEpisodes = looksWatchedEpisodes,
    watchedStatus = watchedStatus,
)

/**
 * An episode that is already an EpisodeDownload is returned as the same instance; any other
 * episode is rebuilt with the same field values.
 */
fun Episode.copyAsEpisodeDownload() = (this as? EpisodeDownload) ?: let {
    EpisodeDownload(
        id = id,
        title = title,
        description = description,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        tvShowImageUrl = tvShowImageUrl,
        tvShowBannerUrl = tvShowBannerUrl,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        imageUrl = imageUrl,
        mediaUrl = mediaUrl,
        date = date,
        duration = duration,
        looksWatched = looksWatched,
        progress = progress,
        coordinates = coordinates,
        subtitlesList = subtitlesList,
        defaultSubtitles = defaultSubtitles,
        mediaType = mediaType,
    )
}

// Coordinates are not copied
fun Episode.copy(coordinates: Coordinates) =
    Episode(
        id = id,
        title = title,
        description = description,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        tvShowImageUrl = tvShowImageUrl,
        tvShowBannerUrl = tvShowBannerUrl,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        imageUrl = imageUrl,
        mediaUrl = mediaUrl,
        date = date,
        duration = duration,
        looksWatched = looksWatched,
        progress = progress,
        coordinates = coordinates,
        subtitlesList = subtitlesList,
        defaultSubtitles = defaultSubtitles,
        mediaType = mediaType,
    )

/**
 * Builds a new Episode that differs only in its subtitles list.
 */
fun Episode.copy(subtitlesList: List<Subtitles>) =
    Episode(
        id = id,
        title = title,
        description = description,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        tvShowImageUrl = tvShowImageUrl,
        tvShowBannerUrl = tvShowBannerUrl,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        imageUrl = imageUrl,
        mediaUrl = mediaUrl,
        date = date,
        duration = duration,
        looksWatched = looksWatched,
        progress = progress,
        coordinates = coordinates,
        subtitlesList = subtitlesList,
        defaultSubtitles = defaultSubtitles,
        mediaType = mediaType,
    )

/**
 * Converts every season and returns a mutable list, since download seasons are stored in
 * MutableLists.
 */
fun List<Season>.copyAsSeasonDownloads() = map { it.copyAsSeasonDownload() }.toMutableList()

/**
 * Keeps index and number unchanged, so coordinates in the converted episodes still point to the
 * right slots.
 */
fun Season.copyAsSeasonDownload() =
    SeasonDownload(
        index = index,
        number = number,
        episodesDownload = episodes.map { it.copyAsEpisodeDownload() }.toMutableList(),
    )

/**
 * Keeps the order of the streamed list; each episode is paired with the first download that has
 * the same id, or with null when none does.
 */
fun List<Episode>.mergeWith(episodeDownloads: List<EpisodeDownload>) =
    map {
        // Converting first gives applyDownloadable an EpisodeDownload to work on, which is why the
        // result can be cast back to EpisodeDownload.
        val episodeDownload = it.copyAsEpisodeDownload()
        val correspondingEpisodeDownload = episodeDownloads.firstOrNull { episodeDownload ->
            it.id == episodeDownload.id
        }
        (episodeDownload as Downloadable).applyDownloadable(correspondingEpisodeDownload) as EpisodeDownload
    }
