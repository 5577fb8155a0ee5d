/*
 * Settings page built by ProfileEmptyPage from the text size icon and description text, under the
 * TV_GUIDE_TEXT_SIZE_EMPTY page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class TvGuideTextSizeEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_text_size_settings,
    R.string.tv_guide_text_size_description
) {

    override val currentPageId: PageId
        get() = PageId.TV_GUIDE_TEXT_SIZE_EMPTY

}
