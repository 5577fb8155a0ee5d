/*
 * Passes the ic_autoplay icon and the settings_autoplay_choose text to ProfileEmptyPage and
 * reports PageId.AUTOPLAY_NEXT_EPISODE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class AutoplayEpisodesEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_autoplay, R.string.settings_autoplay_choose) {
    override val currentPageId: PageId = PageId.AUTOPLAY_NEXT_EPISODE_EMPTY
}
