/*
 * Page definition with a single component: it pairs ComponentId.DEFAULT_MY_LIST_CATEGORY_RECYCLER
 * with DefaultMyListPageEmptyComponent, whose own invoke calls nextEmpty with
 * PageId.DEFAULT_MY_LIST_PAGE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object DefaultMyListCategoryRecyclerPage : (SettingPageBuilder) -> Unit {
    override fun invoke(page: SettingPageBuilder): Unit = with(page) {
        component(ComponentId.DEFAULT_MY_LIST_CATEGORY_RECYCLER, DefaultMyListPageEmptyComponent)
    }
}
