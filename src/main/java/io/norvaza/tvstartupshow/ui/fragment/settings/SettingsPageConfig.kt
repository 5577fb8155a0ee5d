/*
 * Page config for the root settings page: each page.component call pairs a ComponentId with the
 * config that decides what that entry does. Component configs in turn call gotoPage with a PageId
 * and another page config, or call nextEmpty, so the settings graph is built by nesting these
 * objects from this root. The calls run top to bottom in the listed order.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object SettingsPageConfig : (SettingPageBuilder) -> Unit {

    override fun invoke(page: SettingPageBuilder) {
        page.component(
            ComponentId.APP_LANGUAGE,
            AppLanguageConfig,
        )
        page.component(
            ComponentId.SAVE_LOG_IN,
            SaveLogInConfig,
        )
        page.component(
            ComponentId.REMEMBER_PROFILE,
            RememberProfileConfig,
        )
        page.component(
            ComponentId.DATE_AND_TIME,
            DateAndTimeConfig,
        )
        page.component(
            ComponentId.ACCOUNT_INFO,
            AccountInfoConfig,
        )
        page.component(
            ComponentId.CONTENT_SETTINGS,
            ContentSettingsConfig,
        )
        page.component(
            ComponentId.PLAYER_SETTINGS,
            PlayerSettingsConfig,
        )
        // Opens the audio subtree: the AUDIO_SETTINGS page, then its default language, filter
        // switch and filter entries.
        page.component(
            ComponentId.AUDIO_SETTINGS,
            AudioSettingsConfig,
        )
        // Leads to the ANIMATION page, whose ANIMATION_SWITCH ends in
        // nextEmpty(SECOND_EMPTY_FRAGMENT).
        page.component(
            ComponentId.ANIMATION,
            AnimationPageConfig,
        )
        page.component(
            ComponentId.LAUNCH_SPEED_TEST,
            LaunchSpeedTestComponent,
        )
        page.component(
            ComponentId.WHATS_NEW,
            WhatsNewComponent,
        )
        page.component(
            ComponentId.CLEAR_CACHE,
            ClearCacheComponent,
        )
        page.component(
            ComponentId.CLEAR_SEARCH_HISTORY,
            ClearSearchHistoryComponent,
        )
        page.component(
            ComponentId.CLEAR_USER_ALL_DATA,
            ClearUserAllDataComponent,
        )
        page.component(
            ComponentId.LOG_OUT,
            LogOutComponent,
        )
    }
}
