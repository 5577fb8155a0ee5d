/*
 * Builds the content of the SUBTITLES_TEXT_SIZE page as one component, the subtitles recycler.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Reached from PlayerSettingsPage's SUBTITLES_TEXT_SIZE lambda; SubtitlesTextSizeNextEmpty is the
 * block that ends this branch.
 */
internal object SubtitlesComponent : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder) = pageBuilder.component(
        ComponentId.SUBTITLES_RECYCLER, SubtitlesTextSizeNextEmpty
    )
}
