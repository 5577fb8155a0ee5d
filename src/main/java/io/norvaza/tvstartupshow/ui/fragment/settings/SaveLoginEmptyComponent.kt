/*
 * Settings-graph component that only calls nextEmpty with PageId.SAVE_LOGIN_EMPTY; unlike the
 * gotoPage components, it passes no page builder.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object SaveLoginEmptyComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        nextEmpty(PageId.SAVE_LOGIN_EMPTY)
    }
}
