/*
 * Empty-state settings page for live TV categories, giving ProfileEmptyPage its icon and
 * description resources and identifying itself as LIVE_TV_CATEGORIES_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SelectLiveTvCategoryEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_live_tv_categories_settings, R.string.live_tv_categories_description) {
    override val currentPageId: PageId = PageId.LIVE_TV_CATEGORIES_EMPTY
}
