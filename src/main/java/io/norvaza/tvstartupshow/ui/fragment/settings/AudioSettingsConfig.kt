/*
 * Component config behind the AUDIO_SETTINGS entry of the root settings page: it calls gotoPage
 * with PageId.AUDIO_SETTINGS and AudioSettingsPageConfig to fill that page.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object AudioSettingsConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.AUDIO_SETTINGS,
            AudioSettingsPageConfig,
        )
    }
}
