/*
 * Page definition with a single component: it pairs ComponentId.TIME_ZONE_RECYCLER with
 * TimeZoneEmptyComponent, whose own invoke calls nextEmpty with PageId.TIME_ZONE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object TimeZoneRecyclerPage : (SettingPageBuilder) -> Unit {
    override fun invoke(page: SettingPageBuilder): Unit = with(page) {
        component(ComponentId.TIME_ZONE_RECYCLER, TimeZoneEmptyComponent)
    }
}
