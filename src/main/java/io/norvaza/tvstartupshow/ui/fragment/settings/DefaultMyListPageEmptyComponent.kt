/*
 * Settings-graph component that only calls nextEmpty with PageId.DEFAULT_MY_LIST_PAGE_EMPTY;
 * DefaultMyListCategoryRecyclerPage registers it under
 * ComponentId.DEFAULT_MY_LIST_CATEGORY_RECYCLER.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object DefaultMyListPageEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.DEFAULT_MY_LIST_PAGE_EMPTY)
    }
}
