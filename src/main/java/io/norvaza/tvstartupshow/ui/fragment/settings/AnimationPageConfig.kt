/*
 * Component config with no state: given a ComponentBuilder, it calls gotoPage with
 * PageId.ANIMATION and passes AnimationSwitchConfig to fill that page.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object AnimationPageConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.ANIMATION,
            AnimationSwitchConfig,
        )
    }
}
