/*
 * Passes the ic_live_tv icon and the settings_autostart_live_tv_description text to
 * ProfileEmptyPage and reports PageId.AUTOSTART_LIVE_TV_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class AutostartLiveTvEmptySettingsFragment : ProfileEmptyPage(R.drawable.ic_live_tv, R.string.settings_autostart_live_tv_description) {
    override val currentPageId: PageId = PageId.AUTOSTART_LIVE_TV_EMPTY
}
