/*
 * Builds the content of the DEFAULT_SUBTITLES_LANGUAGE page as one component, the default-language
 * recycler.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * DefaultSubtitlesLanguagePage hands this object to gotoPage; its component's block is
 * DefaultSubtitlesLanguageNextEmpty, which ends that branch.
 */
internal object DefaultSubtitlesLanguageComponent : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder) = pageBuilder.component(
        ComponentId.SUBTITLES_DEFAULT_LANGUAGE_RECYCLER, DefaultSubtitlesLanguageNextEmpty
    )
}
