/*
 * Settings-graph component that has no page builder of its own: given a ComponentBuilder, it only
 * calls nextEmpty with PageId.APP_LANGUAGE_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object AppLanguageEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.APP_LANGUAGE_EMPTY)
    }
}
