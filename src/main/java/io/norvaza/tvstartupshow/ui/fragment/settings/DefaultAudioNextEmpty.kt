/*
 * Supplies a component's builder block that registers PageId.DEFAULT_AUDIO_PAGE_EMPTY through
 * nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * The override's return type is inferred from the expression body, so nextEmpty must return Unit
 * for this to compile.
 */
internal object DefaultAudioNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.nextEmpty(
        PageId.DEFAULT_AUDIO_PAGE_EMPTY
    )
}
