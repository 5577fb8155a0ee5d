/*
 * Page config for DEFAULT_AUDIO_PAGE_LANGUAGE: it adds one component,
 * AUDIO_DEFAULT_LANGUAGE_RECYCLER, and passes DefaultAudioNextEmpty to the builder as that
 * component's config.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object DefaultAudioPageLanguageConfig : (SettingPageBuilder) -> Unit {

    override fun invoke(page: SettingPageBuilder) {
        page.component(
            ComponentId.AUDIO_DEFAULT_LANGUAGE_RECYCLER,
            DefaultAudioNextEmpty,
        )
    }
}
