/*
 * Empty-state settings page for audio filters: passes its drawable and description string to
 * ProfileEmptyPage and reports PageId.AUDIO_FILTER_EMPTY.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId

class SelectAudioFilterEmptySettingFragment : ProfileEmptyPage(R.drawable.ic_audio_filter_settings, R.string.audio_filter_description){
    override val currentPageId: PageId = PageId.AUDIO_FILTER_EMPTY
}
