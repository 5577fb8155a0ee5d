/*
 * Component config for DEFAULT_AUDIO_LANGUAGE: it calls gotoPage with DEFAULT_AUDIO_PAGE_LANGUAGE,
 * and DefaultAudioPageLanguageConfig supplies that page's components.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object DefaultAudioLanguageConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(
            PageId.DEFAULT_AUDIO_PAGE_LANGUAGE,
            DefaultAudioPageLanguageConfig,
        )
    }
}
