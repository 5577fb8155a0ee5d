/*
 * Supplies a component's builder block that registers PageId.TV_GUIDE_TEXT_SIZE_EMPTY through
 * nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * TextSizeRecyclerComponent gives this block to the TEXT_SIZE_RECYCLER component, ending that
 * branch.
 */
internal object TvGuideTextSizeNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder): Unit = componentBuilder.nextEmpty(
        PageId.TV_GUIDE_TEXT_SIZE_EMPTY
    )
}
