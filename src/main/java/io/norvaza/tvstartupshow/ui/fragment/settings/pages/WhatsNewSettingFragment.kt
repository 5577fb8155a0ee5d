/*
 * Empty settings page for the What's New entry that shows an update icon and a description.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class WhatsNewSettingFragment : ProfileEmptyPage(
    R.drawable.ic_update,
    R.string.settings_whats_new_description
) {

    override val currentPageId: PageId
        get() = PageId.WHATS_NEW
}
