/*
 * Empty settings page for the audio filter option that shows its own icon and description text.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class UseAudioFilterEmptySettingFragment : ProfileEmptyPage(
    R.drawable.ic_audio_filter_settings,
    R.string.use_audio_filter_description
) {

    override val currentPageId: PageId
        get() = PageId.USE_AUDIO_FILTER_EMPTY
}
