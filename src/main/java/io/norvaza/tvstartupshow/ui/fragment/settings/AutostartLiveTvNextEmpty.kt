/*
 * Supplies a component's builder block that registers PageId.AUTOSTART_LIVE_TV_EMPTY through
 * nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * PlayerSettingsPage passes this object directly as the block for ComponentId.AUTOSTART_LIVE_TV,
 * with no sub-page between.
 */
internal object AutostartLiveTvNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.nextEmpty(
        PageId.AUTOSTART_LIVE_TV_EMPTY
    )
}
