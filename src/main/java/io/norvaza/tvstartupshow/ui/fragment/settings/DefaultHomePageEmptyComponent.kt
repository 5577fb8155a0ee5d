/*
 * Settings-graph component that only calls nextEmpty with PageId.DEFAULT_HOME_PAGE_EMPTY and names
 * no page builder; DefaultHomePageRecyclerPage registers it under
 * ComponentId.DEFAULT_HOME_PAGE_RECYCLER.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object DefaultHomePageEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.DEFAULT_HOME_PAGE_EMPTY)
    }
}
