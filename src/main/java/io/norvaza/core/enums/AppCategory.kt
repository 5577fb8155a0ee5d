/*
 * Lists the app's content categories, each pairing a string resource for its full title with one
 * for its short title.
 */
package io.norvaza.core.enums

import androidx.annotation.StringRes
import io.norvaza.core.R

enum class AppCategory(@StringRes val titleResId: Int, @StringRes val shortTitleResId: Int) {

    MOVIES(R.string.button_movies, R.string.section_movies),
    TV_SHOWS(R.string.button_tv_shows, R.string.section_tv_shows),
    SPORTS_VOD(R.string.button_sports_vod, R.string.section_sports_vod),
    LIVE_TV(R.string.button_livetv, R.string.section_livetv),
    /**
     * Uses the button string for both titles, so this entry's short and full titles are the same
     * text.
     */
    TV_GUIDE(R.string.button_tv_guide, R.string.button_tv_guide),
    MY_LIST(R.string.button_my_list, R.string.section_my_list),
    RECENT(R.string.button_recent, R.string.section_recent)
}
