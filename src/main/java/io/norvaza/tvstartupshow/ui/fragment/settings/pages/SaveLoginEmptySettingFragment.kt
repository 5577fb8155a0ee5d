/*
 * Empty-state settings page for saved login, handing its icon and description resources to
 * ProfileEmptyPage under PageId.SAVE_LOGIN_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SaveLoginEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_save_login_settings, R.string.save_login_description) {
    override val currentPageId: PageId = PageId.SAVE_LOGIN_EMPTY
}
