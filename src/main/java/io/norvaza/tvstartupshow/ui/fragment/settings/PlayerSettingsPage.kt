/*
 * Registers six components on the player settings page: three open sub-pages through inline
 * gotoPage lambdas, two set an empty next page directly, and the default-language entry delegates
 * to DefaultSubtitlesLanguagePage.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder

internal object PlayerSettingsPage : (SettingsNavigationGraphBuilder.SettingPageBuilder) -> Unit {
    override fun invoke(pageBuilder: SettingsNavigationGraphBuilder.SettingPageBuilder) {
        // The lambdas call gotoPage unqualified, so their receiver is the ComponentBuilder that
        // the named objects otherwise take as a parameter.
        pageBuilder.component(ComponentId.LIVE_TV_PLAYER) { gotoPage(PageId.LIVE_TV_PLAYER, LiveTvPlayerComponent) }
        pageBuilder.component(ComponentId.VOD_PLAYER) { gotoPage(PageId.VOD_PLAYER, VodPlayerComponent) }
        pageBuilder.component(ComponentId.AUTOPLAY_NEXT_EPISODE, AutoplayNextEpisodeNextEmpty)
        pageBuilder.component(ComponentId.AUTOSTART_LIVE_TV, AutostartLiveTvNextEmpty)
        pageBuilder.component(ComponentId.DEFAULT_LANGUAGE, DefaultSubtitlesLanguagePage)
        pageBuilder.component(ComponentId.SUBTITLES_TEXT_SIZE) { gotoPage(PageId.SUBTITLES_TEXT_SIZE, SubtitlesComponent) }
    }
}
