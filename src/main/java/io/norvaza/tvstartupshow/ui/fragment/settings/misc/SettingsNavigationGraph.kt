/*
 * Looks up a component by page and component id, returning null when pages has no entry for that
 * page.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

class SettingsNavigationGraph(
    val initPageId: PageId,
    val pages: Map<PageId, SettingPage>
) {
    fun get(pageId: PageId, componentId: ComponentId): Component? = pages[pageId]?.get(componentId)
}
