/*
 * Supplies a component's builder block that registers PageId.DEFAULT_SUBTITLES_LANGUAGE_EMPTY
 * through nextEmpty.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Last link of the default-language chain, given by DefaultSubtitlesLanguageComponent to the
 * SUBTITLES_DEFAULT_LANGUAGE_RECYCLER component.
 */
internal object DefaultSubtitlesLanguageNextEmpty : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.nextEmpty(
        PageId.DEFAULT_SUBTITLES_LANGUAGE_EMPTY
    )
}
