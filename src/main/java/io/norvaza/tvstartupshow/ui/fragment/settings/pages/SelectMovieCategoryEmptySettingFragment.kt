/*
 * Empty-state settings page for movie categories, supplying ProfileEmptyPage with its drawable and
 * description string and reporting MOVIE_CATEGORIES_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SelectMovieCategoryEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_movie_categories_settings, R.string.movie_categories_description) {

    override val currentPageId: PageId = PageId.MOVIE_CATEGORIES_EMPTY

}
