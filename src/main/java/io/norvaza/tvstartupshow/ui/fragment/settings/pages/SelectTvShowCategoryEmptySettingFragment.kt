/*
 * Empty-state settings page for TV show categories, handing ProfileEmptyPage its drawable and
 * description string and reporting TV_SHOW_CATEGORIES_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SelectTvShowCategoryEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_tv_show_categories_settings, R.string.tv_show_categories_description) {

    override val currentPageId: PageId = PageId.TV_SHOW_CATEGORIES_EMPTY

}
