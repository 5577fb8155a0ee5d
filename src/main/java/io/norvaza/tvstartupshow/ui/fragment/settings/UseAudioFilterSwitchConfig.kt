/*
 * Component config for the USE_AUDIO_FILTER_SWITCH entry: it opens no page and only calls
 * nextEmpty with USE_AUDIO_FILTER_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object UseAudioFilterSwitchConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.nextEmpty(PageId.USE_AUDIO_FILTER_EMPTY)
    }
}
