/*
 * Builds page content made of one component, the text size recycler, in the same shape as
 * SubtitlesComponent.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

/**
 * Its component's block, TvGuideTextSizeNextEmpty, is the one that registers the TV guide text
 * size empty page.
 */
internal object TextSizeRecyclerComponent : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder) = pageBuilder.component(
        ComponentId.TEXT_SIZE_RECYCLER, TvGuideTextSizeNextEmpty
    )
}
