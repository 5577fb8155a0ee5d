/*
 * Builds the content settings branch of the settings navigation graph with nested builder blocks.
 * Each component block names an entry on the enclosing page, and a gotoPage inside it names the
 * page that entry leads to. The four category entries each lead to a page holding one recycler
 * component, whose nextEmpty leads on to a page with no components.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraphBuilder.ComponentBuilder

/**
 * The content settings entry opens the content page: the four category lists, the default home
 * page, the default my list category and the TV guide settings.
 */
internal object ContentSettingsConfig : (ComponentBuilder) -> Unit {

    override fun invoke(component: ComponentBuilder) {
        component.gotoPage(PageId.CONTENT_SETTINGS) {
            component(ComponentId.MOVIE_CATEGORIES) {
                gotoPage(PageId.MOVIE_CATEGORIES) {
                    component(ComponentId.MOVIE_CATEGORIES_RECYCLER) { nextEmpty(PageId.MOVIE_CATEGORIES_EMPTY) }
                }
            }
            component(ComponentId.TV_SHOW_CATEGORIES) {
                gotoPage(PageId.TV_SHOW_CATEGORIES) {
                    component(ComponentId.TV_SHOW_CATEGORIES_RECYCLER) { nextEmpty(PageId.TV_SHOW_CATEGORIES_EMPTY) }
                }
            }
            component(ComponentId.SPORT_VOD_CATEGORIES) {
                gotoPage(PageId.SPORT_VOD_CATEGORIES) {
                    component(ComponentId.SPORT_VOD_CATEGORIES_RECYCLER) { nextEmpty(PageId.SPORT_EVENT_CATEGORIES_EMPTY) }
                }
            }
            component(ComponentId.LIVE_TV_CATEGORIES) {
                gotoPage(PageId.LIVE_TV_CATEGORIES) {
                    component(ComponentId.LIVE_TV_CATEGORIES_RECYCLER) { nextEmpty(PageId.LIVE_TV_CATEGORIES_EMPTY) }
                }
            }
            // A page that is a single list takes a prebuilt page builder object in place of a
            // block, such as DefaultHomePageRecyclerPage here.
            component(ComponentId.DEFAULT_HOME_PAGE) { gotoPage(PageId.DEFAULT_HOME_PAGE, DefaultHomePageRecyclerPage) }
            component(ComponentId.DEFAULT_MY_LIST_CATEGORY) {
                gotoPage(PageId.DEFAULT_MY_LIST_PAGE, DefaultMyListCategoryRecyclerPage)
            }
            component(ComponentId.TV_GUIDE_SETTINGS) {
                gotoPage(PageId.TV_GUIDE_SETTINGS) {
                    // The autoplay switch takes its setup from a component object in place of a
                    // block, while the text size entry leads to a page built by
                    // TextSizeRecyclerComponent.
                    component(ComponentId.AUTOPLAY_CHANNELS_SWITCH, TvGuideAutoplayChannelsEmptyComponent)
                    component(ComponentId.TEXT_SIZE) { gotoPage(PageId.TV_GUIDE_TEXT_SIZE, TextSizeRecyclerComponent) }
                }
            }
        }
    }
}
