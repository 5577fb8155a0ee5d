/*
 * Checks map, which turns a stored TvShowAndEpisodes into a TvShow. The seasons come out sorted by
 * number and the episodes sorted within each season, and each episode carries Coordinates made of
 * its season index and episode index. Next and previous work either from coordinates or from an
 * episode instance matched by its numbers. The recent episode is found from stored coordinates.
 */
package io.norvaza.data

import io.norvaza.data.entity.tvshow.Coordinates
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.relation.tvshow.TvShowAndEpisodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TvShowExtensionsTest {

    private fun episode(season: Int, number: Int, watched: Boolean? = null) = Episode(
        title = "S${season}E$number",
        tvShowId = "show",
        seasonNumber = season,
        episodeNumber = number,
        tvShowTitle = "Show",
        looksWatched = watched,
    )

    /**
     * The episodes are given out of order and season 2 is absent, so the checks cover both sorting
     * and index numbering: season 3 gets index 1.
     */
    private fun show() = TvShowAndEpisodes(
        TvShow(id = "show", title = "Show"),
        listOf(episode(3, 2), episode(1, 2, watched = true), episode(3, 1, watched = true), episode(1, 1, watched = true)),
    ).map()

    @Test
    fun storedEpisodesBecomeOrderedSeasonsWithPositions() {
        val tvShow = show()

        assertEquals(listOf(1, 3), tvShow.seasons.map { it.number })
        assertEquals(listOf(0, 1), tvShow.seasons.map { it.index })
        assertEquals(listOf("S3E1", "S3E2"), tvShow.seasons[1].episodes.map { it.title })
        // Coordinates(1, 1) means season index 1 and episode index 1, which is the second episode
        // of the second stored season, S3E2.
        assertEquals(Coordinates(1, 1), tvShow.seasons[1].episodes[1].coordinates)
        assertEquals(listOf("S1E1", "S1E2", "S3E1", "S3E2"), tvShow.getAllEpisodes().map { it.title })
        // Of the three watched episodes, S3E1 comes last in season and episode order, even though
        // S1E1 came last in the input.
        assertEquals("S3E1", tvShow.getLastWatchedEpisode()?.title)
    }

    @Test
    fun nextAndPreviousCrossSeasonsAndStopAtTheEnds() {
        val tvShow = show()

        // From the last episode of season 1 the next one is the first episode of season 3, across
        // the missing season.
        assertEquals("S3E1", tvShow.episodeNext(Coordinates(0, 1))?.title)
        assertEquals("S1E2", tvShow.episodePrevious(Coordinates(1, 0))?.title)
        assertNull(tvShow.episodeNext(Coordinates(1, 1)))
        assertNull(tvShow.episodePrevious(Coordinates(0, 0)))
        // Another instance of an episode is found by its numbers.
        assertEquals("S3E1", tvShow.episodeNext(episode(1, 2))?.title)
        assertEquals("S1E2", tvShow.episodePrevious(episode(3, 1))?.title)
        // No stored episode has season 2 and number 1, so there is no next episode.
        assertNull(tvShow.episodeNext(episode(2, 1)))
    }

    @Test
    fun theRecentEpisodeIsFoundByItsStoredPositions() {
        val tvShow = show().apply { recentEpisodeCoordinates = Coordinates(0, 1) }

        assertEquals("S1E2", tvShow.getRecentEpisode()?.title)
    }
}
