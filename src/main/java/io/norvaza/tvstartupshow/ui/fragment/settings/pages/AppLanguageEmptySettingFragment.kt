/*
 * Language page with no settings of its own: it passes its icon and description to
 * ProfileEmptyPage and reports APP_LANGUAGE_EMPTY as its page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class AppLanguageEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_app_language_settings,
    R.string.app_language_description
) {
    override val currentPageId: PageId = PageId.APP_LANGUAGE_EMPTY
}
