/*
 * Passes the ic_auto_delete icon and the clear_search_history_description text to ProfileEmptyPage
 * and reports PageId.CLEAR_SEARCH_HISTORY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class ClearSearchHistorySettingFragment : ProfileEmptyPage(R.drawable.ic_auto_delete, R.string.clear_search_history_description) {
    override val currentPageId: PageId = PageId.CLEAR_SEARCH_HISTORY

}
