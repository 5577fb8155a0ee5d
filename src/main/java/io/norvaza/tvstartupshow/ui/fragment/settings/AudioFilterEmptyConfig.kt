/*
 * Component config that ends a branch: it calls nextEmpty with AUDIO_FILTER_EMPTY instead of
 * gotoPage, so it attaches no page config.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object AudioFilterEmptyConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.nextEmpty(PageId.AUDIO_FILTER_EMPTY)
    }
}
