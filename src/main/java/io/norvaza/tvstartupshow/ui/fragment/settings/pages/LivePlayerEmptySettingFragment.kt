/*
 * Empty settings page that shows the player-type icon and live player description through
 * ProfileEmptyPage, under its own page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class LivePlayerEmptySettingFragment :
    ProfileEmptyPage(R.drawable.ic_player_type_settings, R.string.live_player_description) {

    override val currentPageId: PageId
        get() = PageId.LIVE_PLAYER_EMPTY
}
