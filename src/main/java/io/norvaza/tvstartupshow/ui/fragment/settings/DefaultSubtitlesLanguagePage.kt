/*
 * Turns a component into a link to the DEFAULT_SUBTITLES_LANGUAGE page, whose content
 * DefaultSubtitlesLanguageComponent builds.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Named object where the other gotoPage entries in PlayerSettingsPage are inline lambdas; used for
 * ComponentId.DEFAULT_LANGUAGE.
 */
internal object DefaultSubtitlesLanguagePage : (SettingsNavigationGraphBuilder.ComponentBuilder) -> Unit {
    override fun invoke(componentBuilder: SettingsNavigationGraphBuilder.ComponentBuilder) = componentBuilder.gotoPage(
        PageId.DEFAULT_SUBTITLES_LANGUAGE, DefaultSubtitlesLanguageComponent
    )
}
