/*
 * Checks how TrialUserHelper turns an account's access type, an Int or null, and an item's
 * position into locked or open. It also checks which episodes of a show a trial account may play;
 * that check takes the show's episode list together with one id.
 */
package io.norvaza.core.utils

import io.norvaza.data.entity.tvshow.Episode
import org.junit.Assert.assertEquals
import org.junit.Test

class TrialUserHelperTest {

    @Test
    fun accessTypeAndPositionDecideWhatATrialAccountMayOpen() {
        val positions = 0..4
        // 0 locks everything, 1 opens the first three positions, 2 and no type open all.
        assertEquals(List(5) { true }, positions.map { TrialUserHelper.isContentUnavailableForPosition(0, it) })
        assertEquals(listOf(false, false, false, true, true), positions.map { TrialUserHelper.isContentUnavailableForPosition(1, it) })
        assertEquals(List(5) { false }, positions.map { TrialUserHelper.isContentUnavailableForPosition(2, it) })
        assertEquals(List(5) { false }, positions.map { TrialUserHelper.isContentUnavailableForPosition(null, it) })

        // Only type 0 counts as unavailable and only type 1 as limited, so type 2 and null give
        // false to both.
        assertEquals(listOf(true, false, false, false), listOf(0, 1, 2, null).map(TrialUserHelper::isUnavailable))
        assertEquals(listOf(false, true, false, false), listOf(0, 1, 2, null).map(TrialUserHelper::isLimitedAvailable))
    }

    @Test
    fun onlyAShowsFirstEpisodesAreOpen() {
        // The checks use each episode's own id, so the expected list follows the episodes' order:
        // numbers 1 to 3 are open, 4 and 5 are locked.
        val episodes = (1..5).map { Episode(title = "E$it", tvShowId = "show", seasonNumber = 1, episodeNumber = it, tvShowTitle = "Show") }

        assertEquals(
            listOf(false, false, false, true, true),
            episodes.map { TrialUserHelper.checkEpisodeIsUnavailable(episodes, it.id) }
        )
        // An id that matches none of the listed episodes also comes back locked.
        assertEquals(true, TrialUserHelper.checkEpisodeIsUnavailable(episodes, "another show season 1 episode 1"))
    }
}
