/*
 * Shows the profile empty page with the default home icon and description, identified as the home
 * page's empty state.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class DefaultHomeEmptySettingFragment :
    ProfileEmptyPage(
        R.drawable.ic_default_home_settings,
        R.string.default_home_page_description
    ) {
    override val currentPageId: PageId
        get() = PageId.DEFAULT_HOME_PAGE_EMPTY
}
