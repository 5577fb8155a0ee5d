/*
 * Supplies a component's builder block that registers PageId.VOD_PLAYER_EMPTY through nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * VodPlayerComponent gives this block to the VOD_PLAYER_RECYCLER component, ending the VOD player
 * branch.
 */
internal object VodPlayerNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder): Unit = componentBuilder.nextEmpty(
        PageId.VOD_PLAYER_EMPTY
    )
}
