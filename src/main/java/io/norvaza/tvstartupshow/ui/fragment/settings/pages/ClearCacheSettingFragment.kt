/*
 * Passes the ic_cached icon and the clear_cache_description text to ProfileEmptyPage and reports
 * PageId.CLEAR_CACHE.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class ClearCacheSettingFragment : ProfileEmptyPage(R.drawable.ic_cached, R.string.clear_cache_description) {
    override val currentPageId: PageId = PageId.CLEAR_CACHE
}
