/*
 * Shows the profile empty page with the default audio track icon and description, identified as
 * the audio page's empty state.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class DefaultAudioTrackEmptySettingFragment :
    ProfileEmptyPage(
        R.drawable.ic_default_audio_track_settings,
        R.string.default_audio_track_description
    ) {
    override val currentPageId: PageId
        get() = PageId.DEFAULT_AUDIO_PAGE_EMPTY
}
