/*
 * Page definition with a single component: it pairs ComponentId.DEFAULT_HOME_PAGE_RECYCLER with
 * DefaultHomePageEmptyComponent, whose own invoke calls nextEmpty with
 * PageId.DEFAULT_HOME_PAGE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object DefaultHomePageRecyclerPage : (SettingPageBuilder) -> Unit {
    override fun invoke(page: SettingPageBuilder): Unit = with(page) {
        component(ComponentId.DEFAULT_HOME_PAGE_RECYCLER, DefaultHomePageEmptyComponent)
    }
}
