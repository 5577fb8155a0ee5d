/*
 * Settings-graph component that calls gotoPage on the given builder, pairing PageId.CLEAR_CACHE
 * with the ClearCachePage object as that page's definition.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object ClearCacheComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        gotoPage(PageId.CLEAR_CACHE, ClearCachePage)
    }
}
