/*
 * Settings-graph component that calls gotoPage with PageId.LOG_OUT and LogOutPage, whose invoke
 * adds nothing to the page builder it receives.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

internal object LogOutComponent : (ComponentBuilder) -> Unit {
    override fun invoke(builder: ComponentBuilder): Unit = with(builder) {
        gotoPage(PageId.LOG_OUT, LogOutPage)
    }
}
