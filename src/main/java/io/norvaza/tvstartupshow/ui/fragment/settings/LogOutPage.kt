/*
 * Page definition that LogOutComponent passes to gotoPage together with PageId.LOG_OUT.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.SettingPageBuilder

// The log-out page declares no components.
internal object LogOutPage : (SettingPageBuilder) -> Unit {
    /**
     * The empty with block leaves the given builder untouched.
     */
    override fun invoke(page: SettingPageBuilder): Unit = with(page) {
    }
}
