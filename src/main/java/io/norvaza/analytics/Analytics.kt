package io.norvaza.analytics

import timber.log.Timber

private const val ANALYTICS_TAG = "Analytics"

/**
 * Each event goes to the log as "<event>: <value>". No analytics service is on the class path, so
 * the log is where the events end up.
 */
private fun logEvent(event: String, value: String) {
    Timber.tag(ANALYTICS_TAG).i("%s: %s", event, value)
}

/**
 * Which player a screen opened with, e.g. "exo_tv" or "vlc_tv".
 */
fun logPlayerName(playerName: String) = logEvent("player_name", playerName)

/**
 * The age band of a newly created kids profile, e.g. "7-12", or "wrong age".
 */
fun logKidsProfileAge(ageInfo: String) = logEvent("kids_profile_age", ageInfo)

fun logEnteredM3ULink(link: String) = logEvent("entered_m3u_link", link)
