/*
 * Settings-graph component that calls gotoPage on the given builder, pairing
 * PageId.CLEAR_SEARCH_HISTORY with the ClearSearchHistoryPage object; the object holds no state of
 * its own.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object ClearSearchHistoryComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        gotoPage(PageId.CLEAR_SEARCH_HISTORY, ClearSearchHistoryPage)
    }
}
