/*
 * Settings-graph component that only calls nextEmpty with PageId.TIME_ZONE_EMPTY;
 * TimeZoneRecyclerPage registers it under ComponentId.TIME_ZONE_RECYCLER.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object TimeZoneEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.TIME_ZONE_EMPTY)
    }
}
