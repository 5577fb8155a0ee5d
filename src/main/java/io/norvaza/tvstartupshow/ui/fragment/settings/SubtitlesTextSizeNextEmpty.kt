/*
 * Supplies a component's builder block that registers PageId.SUBTITLES_TEXT_SIZE_EMPTY through
 * nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * SubtitlesComponent gives this block to the SUBTITLES_RECYCLER component, ending the subtitle
 * text size branch.
 */
internal object SubtitlesTextSizeNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.nextEmpty(
        PageId.SUBTITLES_TEXT_SIZE_EMPTY
    )
}
