/*
 * Empty settings page that shows the default subtitles icon and description through
 * ProfileEmptyPage, under its own page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class DefaultSubtitlesEmptySettingFragment :
    ProfileEmptyPage(R.drawable.ic_default_subtitles_settings, R.string.default_subtitles_language_description) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_SUBTITLES_LANGUAGE_EMPTY
}
