/*
 * Extension functions turn server response items into the app's entities: categories, live TV
 * channels, movies and their download form, TV shows with seasons and episodes, and sport events.
 * An item missing its id, and for categories and channels also its title, maps to null, so list
 * callers drop it with mapNotNull. Durations arrive in seconds and are kept in milliseconds, with
 * -1 when unknown, and progress is read from each item's history against that duration. Show
 * mapping also derives the stopping point, its list position and the watched status from the
 * show's history.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.LastWatchedEpisode
import io.norvaza.data.entity.tvshow.LooksWatchedEpisodes
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.tvshow.WatchedStatus
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.enumes.detectMediaType
import io.norvaza.data.enumes.toAgeRating
import io.norvaza.data.response.base.ItemListResponse
import io.norvaza.data.response.categories.CategoryItem
import io.norvaza.data.response.item.LiveTvItem
import io.norvaza.data.response.item.MovieItem
import io.norvaza.data.response.item.SportEventItem
import io.norvaza.data.response.item.TvGuideItem
import io.norvaza.data.response.item.TvShowItem

/**
 * Dates of sport events and episodes: UTC, e.g. "2024-03-05T20:30:00".
 */
private const val ITEM_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * Null when the answer has no list; entries without an id or title are dropped.
 */
fun ItemListResponse<CategoryItem>.mapToCategory(): List<Category>? = data?.mapNotNull { it.mapCategory() }

/**
 * Without an id or title the category is null. The id is kept as its string form; a missing index
 * becomes 0, isGenre false and hasItems true, and every mapped category starts enabled.
 */
fun CategoryItem.mapCategory(): Category? {
    val id = id ?: return null
    val title = title ?: return null
    return Category(
        id = id.toString(),
        title = title,
        index = index ?: 0,
        imageUrl = imageUrl,
        bannerUrl = bannerUrl,
        isGenre = isGenre ?: false,
        isEnabled = true,
        hasItems = hasItems ?: true,
        trialAccessType = trialAccessType,
    )
}

/**
 * A channel without an id or title is dropped. The title of the program on now is kept for the
 * list, which does not look it up again.
 */
fun LiveTvItem.mapLiveTv(): LiveTv? = mapLiveTv(id, title, imageUrl, favorite, url, programs?.let { mapPrograms(it) })

/**
 * Same mapping as for a LiveTvItem, except the programs come from the guide list.
 */
fun TvGuideItem.mapLiveTv(): LiveTv? = mapLiveTv(id, title, imageUrl, favorite, url, tvGuide?.let { mapPrograms(it) })

private fun mapLiveTv(
    id: String?,
    title: String?,
    imageUrl: String?,
    favorite: Boolean?,
    url: String?,
    programs: List<LiveTv.Program>?,
): LiveTv? {
    id ?: return null
    title ?: return null
    // The programs are copied into a new ArrayList, empty when there are none; a missing favourite
    // flag means not a favourite.
    val liveTv = LiveTv(id, title, imageUrl, favorite ?: false, url, ArrayList(programs.orEmpty()))
    // getNow needs the built channel with its programs, so the title is filled in afterwards with
    // copy; with no program on now, or one without a title, it is empty.
    return liveTv.copy(nowProgramTitle = liveTv.getNow()?.title.orEmpty())
}

fun MovieItem.mapMovie(): Movie? {
    id ?: return null
    // The seconds go through TimeUtils.secondToMills; a missing duration is stored as -1, and
    // getProgress receives that same value.
    val durationMs = duration?.let { TimeUtils.secondToMills(it.toInt()) } ?: -1L
    return Movie(
        id = id,
        title = title.orEmpty(),
        imageUrl = imageUrl,
        bannerUrl = bannerUrl,
        duration = durationMs,
        description = description,
        releaseYear = year,
        imdbRating = imdbRating,
        imdbVotes = imdbVotes,
        creator = creator,
        writer = writer,
        cast = cast,
        audio = audio.orEmpty(),
        director = director,
        genres = genres,
        trailerUrl = trailerUrl,
        progress = history.getProgress(durationMs),
        userRating = userRating,
        isFavorite = favorite ?: false,
        ageRating = ageRating.toAgeRating(),
    )
}

/**
 * Builds on mapMovie, so a movie without an id gives null here too and the download gets the
 * already converted duration, progress and age rating.
 */
fun MovieItem.mapMovieDownload(): MovieDownload? = mapMovie()?.run {
    MovieDownload(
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
        director = director,
        genres = genres,
        audio = audio,
        trailerUrl = trailerUrl,
        progress = progress,
        userRating = userRating,
        isFavorite = isFavorite,
        ageRating = ageRating,
    )
}

/**
 * Seasons and episodes come only with the full (V2) answer; their coordinates are their positions
 * in the lists, sorted by number.
 */
fun TvShowItem.mapTvShow(): TvShow? {
    // Only the id is required; a missing title becomes empty and is also given to each episode as
    // its show title.
    id ?: return null
    val title = title.orEmpty()
    // Seasons without a number are dropped and the rest sorted, so seasons numbered 3 and 1 get
    // index 0 for season 1 and index 1 for season 3.
    val seasons = seasons.orEmpty().filter { it.number != null }.sortedBy { it.number }
        .mapIndexed { seasonIndex, season ->
            val seasonNumber = season.number ?: 0
            // Episodes need an id and a number and are sorted by number, so coordinates are
            // positions in these lists, not season and episode numbers.
            Season(
                index = seasonIndex,
                number = seasonNumber,
                episodes = season.episodes.orEmpty().filter { it.id != null && it.episode != null }
                    .sortedBy { it.episode }
                    .mapIndexed { episodeIndex, episode ->
                        val durationMs = episode.duration?.let { TimeUtils.secondToMills(it.toInt()) } ?: -1L
                        // Dates use ITEM_DATE_PATTERN; looksWatched stays null when the episode
                        // has no history.
                        Episode(
                            title = episode.title.orEmpty(),
                            tvShowId = id,
                            seasonNumber = seasonNumber,
                            episodeNumber = episode.episode ?: 0,
                            id = episode.id ?: "",
                            description = episode.description,
                            duration = durationMs,
                            date = episode.date?.let { TimeUtils.getDate(it, ITEM_DATE_PATTERN) },
                            imageUrl = episode.imageUrl,
                            tvShowTitle = title,
                            tvShowImageUrl = imageUrl,
                            tvShowBannerUrl = bannerUrl,
                            progress = episode.history.getProgress(durationMs),
                            looksWatched = episode.history?.watched,
                            coordinates = Coordinates(seasonIndex, episodeIndex),
                        )
                    }.toMutableList()
            )
        }.toMutableList()
    val historyData = history?.data
    // map() gives the season and episode numbers where the profile stopped; below they are matched
    // by number, not position.
    val lastWatched = historyData?.map()
    // Null without history or when that season or episode was filtered out. A stop at season 2,
    // episode 5, with seasons 1 and 2 and episodes 1 to 5 present, gives Coordinates(1, 4).
    val recentCoordinates = lastWatched?.let { last ->
        seasons.firstOrNull { it.number == last.season }?.let { season ->
            season.episodes.firstOrNull { it.episodeNumber == last.episode }?.coordinates
        }
    }
    // The server's season count wins over the number of mapped seasons; the last watched episode's
    // episodes field is its season's mapped episode count, or 0 when that season is missing.
    return TvShow(
        id = id,
        title = title,
        imageUrl = imageUrl,
        bannerUrl = bannerUrl,
        description = description,
        releaseYear = year,
        imdbRating = imdbRating,
        imdbVotes = imdbVotes,
        creator = creator,
        writer = writer,
        cast = cast,
        audio = audio.orEmpty(),
        director = director,
        genres = genres,
        trailerUrl = trailerUrl,
        isFavorite = favorite ?: false,
        userRating = userRating,
        ageRating = ageRating.toAgeRating(),
        seasonsCount = seasonsCount ?: seasons.size,
        seasons = seasons,
        lastWatchedEpisode = lastWatched?.let { last ->
            LastWatchedEpisode(
                season = last.season,
                episodes = seasons.firstOrNull { it.number == last.season }?.episodes?.size ?: 0,
                lastEpisode = last.episode,
            )
        },
        recentEpisodeCoordinates = recentCoordinates,
        looksWatchedEpisodes = history?.let {
            // Counts default to 0 while the stopping-point fields stay null when the history has
            // no data.
            LooksWatchedEpisodes(
                episodes = it.episodes ?: 0,
                fullWatchedEpisodes = it.fullWatchedEpisodes ?: 0,
                season = historyData?.season,
                episode = historyData?.episode,
                seconds = historyData?.seconds,
                watched = historyData?.watched,
                looksWatched = historyData?.looksWatched,
            )
        },
        watchedStatus = history.let {
            // Without history both counts are 0 and there are no seconds, so the status is
            // NOT_WATCHED.
            val episodes = it?.episodes ?: 0
            val watched = it?.fullWatchedEpisodes ?: 0
            when {
                // WATCHED needs at least one counted episode. With 10 episodes, 10 watched gives
                // WATCHED, 3 gives UNWATCHED_EPISODES, and 0 with saved seconds also gives
                // UNWATCHED_EPISODES.
                episodes > 0 && watched >= episodes -> WatchedStatus.WATCHED
                watched > 0 || historyData?.seconds != null -> WatchedStatus.UNWATCHED_EPISODES
                else -> WatchedStatus.NOT_WATCHED
            }
        },
    )
}

/**
 * The event's category is the one it is listed in, when known.
 */
fun SportEventItem.mapSportEvent(category: Category? = null): SportEvent? {
    // Only the id is required; duration, date and progress follow the movie rules.
    id ?: return null
    val durationMs = duration?.let { TimeUtils.secondToMills(it.toInt()) } ?: -1L
    return SportEvent(
        id = id,
        title = title.orEmpty(),
        date = date?.let { TimeUtils.getDate(it, ITEM_DATE_PATTERN) },
        duration = durationMs,
        progress = history.getProgress(durationMs),
        isFavorite = favorite ?: false,
        category = category,
    )
}

/**
 * The media type follows the link's file extension.
 */
fun mapMediaType(link: String?): MediaType =
    detectMediaType(link, link?.substringBefore('?')?.substringAfterLast('.', "")?.uppercase()?.ifEmpty { null })
        ?: MediaType.UNKNOWN

/**
 * A version name such as "241012" as the version code it stands for; null when it holds no digits.
 */
fun mapVersion(version: String): Int? = version.filter { it.isDigit() }.toIntOrNull()
