/*
 * Log-out settings page: a ProfileEmptyPage showing the logout icon and description under
 * PageId.LOG_OUT.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class LogOutSettingFragment :
    ProfileEmptyPage(R.drawable.ic_logout, R.string.log_out_description) {

    override val currentPageId = PageId.LOG_OUT
}
