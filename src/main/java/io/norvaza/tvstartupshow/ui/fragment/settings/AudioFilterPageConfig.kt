/*
 * Component config for the AUDIO_FILTER entry of the audio settings page: it calls gotoPage with
 * AUDIO_FILTER_SETTINGS, and AudioFilterRecyclerConfig supplies that page's content.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object AudioFilterPageConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.AUDIO_FILTER_SETTINGS,
            AudioFilterRecyclerConfig,
        )
    }
}
