/*
 * Settings page built by ProfileEmptyPage from the autoplay icon and description text, under the
 * TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY page id.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class TvGuideAutoplayChannelsEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_autoplay,
    R.string.tv_guide_autoplay_description
) {

    override val currentPageId: PageId
        get() = PageId.TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY

}
