/*
 * Empty-state settings page for sport event categories, passing an icon and description resource
 * to ProfileEmptyPage under SPORT_EVENT_CATEGORIES_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SelectSportEventCategoryEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_sport_vod_categories_settings, R.string.sport_vod_categories_description) {
    override val currentPageId: PageId = PageId.SPORT_EVENT_CATEGORIES_EMPTY
}
