/*
 * Supplies a component's builder block that registers PageId.LIVE_PLAYER_EMPTY through nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * LiveTvPlayerComponent gives this block to the LIVE_TV_PLAYER_RECYCLER component, ending the live
 * TV branch.
 */
internal object LivePlayerNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder): Unit = componentBuilder.nextEmpty(
        PageId.LIVE_PLAYER_EMPTY
    )
}
