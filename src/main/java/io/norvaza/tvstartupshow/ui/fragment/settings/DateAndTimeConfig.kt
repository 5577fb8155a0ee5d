package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The date and time entry opens the date and time page, whose time zone entry opens the time zone
 * list built by TimeZoneRecyclerPage.
 */
internal object DateAndTimeConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(PageId.DATE_TIME) {
            component(ComponentId.TIME_ZONE) { gotoPage(PageId.TIME_ZONE, TimeZoneRecyclerPage) }
        }
    }
}
