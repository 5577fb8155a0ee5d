/*
 * Settings-graph component that calls gotoPage on the given builder, pairing
 * PageId.LAUNCH_SPEED_TEST with the LaunchSpeedTestPage object as that page's definition.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object LaunchSpeedTestComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        gotoPage(PageId.LAUNCH_SPEED_TEST, LaunchSpeedTestPage)
    }
}
