/*
 * Page config for AUDIO_SETTINGS: it adds three components, in call order, and pairs each one with
 * the config that decides where it leads.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object AudioSettingsPageConfig : (SettingPageBuilder) -> Unit {

    override fun invoke(page: SettingPageBuilder) {
        // Leads to the DEFAULT_AUDIO_PAGE_LANGUAGE page.
        page.component(
            ComponentId.DEFAULT_AUDIO_LANGUAGE,
            DefaultAudioLanguageConfig,
        )
        // This switch opens no page, unlike the other two entries; its config only calls
        // nextEmpty(USE_AUDIO_FILTER_EMPTY).
        page.component(
            ComponentId.USE_AUDIO_FILTER_SWITCH,
            UseAudioFilterSwitchConfig,
        )
        // Leads to AUDIO_FILTER_SETTINGS through AudioFilterPageConfig.
        page.component(
            ComponentId.AUDIO_FILTER,
            AudioFilterPageConfig,
        )
    }
}
