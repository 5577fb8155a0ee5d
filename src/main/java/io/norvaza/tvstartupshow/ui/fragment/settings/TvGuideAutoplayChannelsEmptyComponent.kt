/*
 * Settings-graph component that only calls nextEmpty on the given builder with
 * PageId.TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY and names no page builder.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object TvGuideAutoplayChannelsEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY)
    }
}
