/*
 * Page definition with a single component: it pairs ComponentId.LANGUAGE_RECYCLER with
 * AppLanguageEmptyComponent, whose own invoke calls nextEmpty with PageId.APP_LANGUAGE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

internal object LanguageRecyclerPage : (SettingPageBuilder) -> Unit {
    override fun invoke(page: SettingPageBuilder): Unit = with(page) {
        component(ComponentId.LANGUAGE_RECYCLER, AppLanguageEmptyComponent)
    }
}
