/*
 * Empty settings page that shows the My List icon and description through ProfileEmptyPage, under
 * its own page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class DefaultMyListEmptySettingFragment :
    ProfileEmptyPage(R.drawable.ic_default_my_list_settings, R.string.default_my_list_page_description) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_MY_LIST_PAGE_EMPTY
}
