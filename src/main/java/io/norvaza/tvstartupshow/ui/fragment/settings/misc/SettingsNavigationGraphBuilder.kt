/*
 * Collects settings pages and their components through a nested builder DSL, storing each page
 * builder in settingPages under its id. Components link to further pages through gotoPage or
 * nextEmpty, which call the outer page function, so nested pages all land in the same flat map.
 * navigationGraph is built lazily from the initial page id and this builder on first read, so
 * every page must be declared before then. The error-level deprecated overloads make misplaced
 * calls, such as page inside a page block, fail to compile.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.View
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

class SettingsNavigationGraphBuilder(initPageId: PageId) {

    internal val settingPages: MutableMap<PageId, SettingPageBuilder> = mutableMapOf()

    val navigationGraph by lazy {
        buildNavigationGraph(initPageId, this)
    }

    internal fun getToSettingPage(settingPageBuilder: SettingPageBuilder): SettingPage {
        return SettingPage(
            settingPageBuilder.id,
            settingPageBuilder.components.map { componentBuilder ->
                getToComponent(componentBuilder)
            }
        )
    }

    /**
     * Only id and nextPageId are carried over; the builder's onKeyListener is not part of the
     * Component.
     */
    private fun getToComponent(componentBuilder: ComponentBuilder): Component {
        return Component(
            componentBuilder.id,
            componentBuilder.nextPageId
        )
    }

    fun page(
        pageId: PageId,
        body: SettingPageBuilder.() -> Unit,
    ): SettingPageBuilder {
        return SettingPageBuilder(pageId).apply {
            // Registering before body runs puts a parent page in the insertion-ordered map ahead
            // of the pages its components open. A repeated pageId replaces the earlier entry.
            settingPages[pageId] = this
            body()
        }
    }

    inner class SettingPageBuilder(val id: PageId) {
        private val componentList: MutableList<ComponentBuilder> = mutableListOf()
        /**
         * Read-only view of componentList, so it reflects components added after it was read.
         */
        val components: List<ComponentBuilder> = componentList

        @Deprecated(
            message = "Incorrect context",
            replaceWith = ReplaceWith("Use in correct scope"),
            level = DeprecationLevel.ERROR
        )
        fun page(
            pageId: PageId,
            body: SettingPageBuilder.() -> Unit
        ): SettingPageBuilder {
            error("Incorrect navigation context $pageId")
        }

        fun component(
            componentId: ComponentId,
            body: ComponentBuilder.() -> Unit = {},
        ) {
            ComponentBuilder(componentId).apply {
                componentList.add(this)
                body()
            }
        }

        @Deprecated(
            message = "Incorrect context",
            replaceWith = ReplaceWith("Use in correct scope"),
            level = DeprecationLevel.ERROR,
        )
        fun nextEmpty(pageId: PageId) = Unit
    }

    inner class ComponentBuilder(
        val id: ComponentId,
    ) {
        var nextPageId: PageId? = null
        var onKeyListener: View.OnKeyListener = View.OnKeyListener { _, _, _ -> false }

        @Deprecated(
            message = "Incorrect context",
            replaceWith = ReplaceWith("Use in correct scope"),
            level = DeprecationLevel.ERROR,
        )
        fun component(
            componentId: ComponentId,
            body: ComponentBuilder.() -> Unit = {},
        ): ComponentBuilder {
            error("Incorrect navigation context $componentId")
        }

        fun gotoPage(
            pageId: PageId,
            body: SettingPageBuilder.() -> Unit,
        ) {
            // nextPageId is assigned only after body has run, so inside that body this component's
            // nextPageId is still null.
            page(pageId, body).also {
                nextPageId = pageId
            }
        }

        fun nextEmpty(
            pageId: PageId
        ) {
            return gotoPage(pageId) {}
        }
    }
}
