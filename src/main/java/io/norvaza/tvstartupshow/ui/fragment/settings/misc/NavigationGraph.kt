package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import androidx.fragment.app.Fragment
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsPageConfig

/**
 * The settings screen's graph: the main page with every page that its components lead to.
 */
fun SettingsNavigationGraph(): SettingsNavigationGraph =
    SettingsNavigationGraphBuilder(PageId.PROFILE_AND_SETTINGS).apply {
        page(PageId.PROFILE_AND_SETTINGS, SettingsPageConfig)
    }.navigationGraph

/**
 * Turns the pages registered on builder into the graph's pages, keyed by their ids.
 */
fun buildNavigationGraph(
    initPageId: PageId,
    builder: SettingsNavigationGraphBuilder
): SettingsNavigationGraph = SettingsNavigationGraph(
    initPageId,
    builder.settingPages.mapValues { (_, pageBuilder) -> builder.getToSettingPage(pageBuilder) }
)

/**
 * Runs body on fragment with the graph's page pageId; nothing runs when the graph has no such page.
 */
fun <F : Fragment> currentPage(
    graph: SettingsNavigationGraph,
    pageId: PageId,
    fragment: F,
    body: F.(SettingPage) -> Unit
) {
    graph.pages[pageId]?.let { page -> fragment.body(page) }
}
