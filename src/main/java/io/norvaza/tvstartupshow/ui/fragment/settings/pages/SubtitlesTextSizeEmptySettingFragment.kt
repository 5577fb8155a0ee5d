/*
 * An empty settings page for subtitle text size that shows a text-size icon and its description
 * through ProfileEmptyPage.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SubtitlesTextSizeEmptySettingFragment : ProfileEmptyPage(
        iconResId = R.drawable.ic_text_size_settings,
        descriptionResId = R.string.subtitles_text_size_description
) {

    override val currentPageId = PageId.SUBTITLES_TEXT_SIZE_EMPTY

}
