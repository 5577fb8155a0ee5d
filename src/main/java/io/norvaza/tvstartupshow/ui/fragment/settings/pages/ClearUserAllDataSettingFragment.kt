/*
 * Passes the ic_delete_all_data icon and the clear_user_all_data_description text to
 * ProfileEmptyPage and reports PageId.CLEAR_USER_ALL_DATA.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class ClearUserAllDataSettingFragment : ProfileEmptyPage(R.drawable.ic_delete_all_data, R.string.clear_user_all_data_description) {
    override val currentPageId: PageId = PageId.CLEAR_USER_ALL_DATA
}
