/*
 * Page config for AUDIO_FILTER_SETTINGS: it adds the single AUDIO_FILTER_RECYCLER component with
 * AudioFilterEmptyConfig, which ends the branch with nextEmpty(AUDIO_FILTER_EMPTY).
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object AudioFilterRecyclerConfig : (SettingPageBuilder) -> Unit {

    override fun invoke(page: SettingPageBuilder) {
        page.component(
            ComponentId.AUDIO_FILTER_RECYCLER,
            AudioFilterEmptyConfig,
        )
    }
}
