/*
 * Remember-profile placeholder page: passes its icon and description to ProfileEmptyPage and
 * reports PageId.REMEMBER_PROFILE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class RememberProfileEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_remember_profile,
    R.string.remember_profile_description,
) {
    override val currentPageId: PageId
        get() = PageId.REMEMBER_PROFILE_EMPTY
}
