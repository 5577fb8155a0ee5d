/*
 * Page config for the ANIMATION page: it adds one component, ANIMATION_SWITCH, and its config
 * SecondEmptyConfig ends the branch with a nextEmpty call.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object AnimationSwitchConfig : (SettingPageBuilder) -> Unit {

    override fun invoke(page: SettingPageBuilder) {
        page.component(
            ComponentId.ANIMATION_SWITCH,
            SecondEmptyConfig,
        )
    }
}
