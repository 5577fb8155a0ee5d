/*
 * Lists the audio languages from a string array as radio buttons and marks the one matching the
 * current profile's stored default audio language. Choosing a button does nothing unless the
 * network is connected. When it is, the chosen language code goes into the profile held by
 * MainActivity and is passed to the view model's update call, and the display string is kept in
 * the view model.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import io.norvaza.core.utils.decryptLanguage
import io.norvaza.core.utils.decryptLanguageCode
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

class DefaultAudioLanguageSettingPageFragment :
    AbsRadioGroupSettingsPageFragment<String>(R.string.dialog_audio_title) {

    override val currentPageId: PageId
        get() = PageId.DEFAULT_AUDIO_PAGE_LANGUAGE

    override fun createRadioButton(index: Int, data: String): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            onFocusColor(brandingColor)
            isAllCaps = false
            text = data
        }
    }

    override val checkedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            ifNetworkConnected {
                val currentProfile = (activity as? MainActivity)?.currentProfile
                    ?: return@ifNetworkConnected
                // checkedId is used directly as an index into data, so radio button ids must equal
                // their strings' positions. Without existing settings, a new ProfileSettings is
                // built from the code, four nulls and the view model's audio filter and live TV
                // autostart flags.
                val languageCode = data[checkedId].decryptLanguageCode()
                (activity as? MainActivity)?.currentProfile = currentProfile.copy(
                    settings = currentProfile.settings?.copy(
                        defaultAudioLanguage = languageCode
                    ) ?: Profile.ProfileSettings(
                        languageCode, null, null, null, null,
                        viewModel.useAudioFilter,
                        viewModel.autoStartLiveTv
                    )
                )
                // currentProfile is the profile captured before the copy above, not the updated
                // one.
                viewModel.updateDefaultAudioLanguage(languageCode, currentProfile)
                viewModel.audioLanguage = data[checkedId]
            }
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.AUDIO_DEFAULT_LANGUAGE_RECYCLER)
    }

    override fun createDataList(): Collection<String> {
        return resources.getStringArray(R.array.audio_languages).toList()
    }

    override fun findSelectedItem(items: List<String>): Int {
        val mainActivity = activity as? MainActivity
        val defaultAudioLanguage = mainActivity?.currentProfile?.settings?.defaultAudioLanguage ?: ""
        // indexOf returns -1 when no list entry equals the decrypted name.
        return items.indexOf(defaultAudioLanguage.decryptLanguage())
    }
}
