/*
 * Empty settings page for the VOD player option that shows its own icon and description text.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class VODPlayerEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_player_type_settings,
    R.string.vod_player_description
) {

    override val currentPageId: PageId
        get() = PageId.VOD_PLAYER_EMPTY
}
