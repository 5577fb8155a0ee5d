package io.norvaza.core.utils

import io.norvaza.data.entity.tvshow.Episode

/**
 * What a trial account (account type 99) may open. Each category carries a trial access type:
 * 0 locks all of its content, 1 opens only its first AVAILABLE_ITEMS_COUNT items (by position in
 * the list that shows them) and 2 opens everything. A null type means no trial rules apply, as
 * for an account that is not a trial one.
 */
object TrialUserHelper {

    private const val UNAVAILABLE = 0
    private const val LIMITED = 1

    private const val AVAILABLE_ITEMS_COUNT = 3

    fun isUnavailable(trialAccessType: Int?): Boolean = trialAccessType == UNAVAILABLE

    fun isLimitedAvailable(trialAccessType: Int?): Boolean = trialAccessType == LIMITED

    /**
     * For example, with LIMITED positions 0 to 2 are open and 3 on are locked.
     */
    fun isContentUnavailableForPosition(trialAccessType: Int?, position: Int): Boolean =
        when (trialAccessType) {
            UNAVAILABLE -> true
            LIMITED -> position >= AVAILABLE_ITEMS_COUNT
            else -> false
        }

    /**
     * A show's episodes count as one list in season order: only its first AVAILABLE_ITEMS_COUNT
     * episodes are open, and an episode not in the list is locked.
     */
    fun checkEpisodeIsUnavailable(allEpisodes: List<Episode>, episodeId: String): Boolean {
        val position = allEpisodes.indexOfFirst { it.id == episodeId }
        return position == -1 || isContentUnavailableForPosition(LIMITED, position)
    }
}
