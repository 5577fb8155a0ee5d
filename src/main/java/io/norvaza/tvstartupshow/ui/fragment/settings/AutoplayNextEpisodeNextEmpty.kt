/*
 * Supplies a component's builder block that registers PageId.AUTOPLAY_NEXT_EPISODE_EMPTY through
 * nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * PlayerSettingsPage passes this object directly as the block for
 * ComponentId.AUTOPLAY_NEXT_EPISODE, with no sub-page between.
 */
internal object AutoplayNextEpisodeNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.nextEmpty(
        PageId.AUTOPLAY_NEXT_EPISODE_EMPTY
    )
}
