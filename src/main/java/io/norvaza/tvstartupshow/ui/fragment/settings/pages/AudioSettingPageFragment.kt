/*
 * Builds the audio settings page: a default-audio-language row, an audio filter switch and an
 * audio filter row whose focusability and disabled state follow the switch. Switch changes need a
 * network connection; when connected they are written into MainActivity's current profile and
 * passed to the view model, otherwise the switch is flipped back. While the page is at least
 * STARTED, states from settingsScreenStateFlow reset the switch. onStart asks the view model to
 * fetch profile settings, and onResume re-reads the language label. A global focus listener, added
 * in initViews and removed in onDestroyView, stores the id of the focused view in the container's
 * lastSelectedPos.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.viewmodel.SettingsScreenState
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.showNetworkError
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAudioSettingPageBinding
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AudioSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_audio_setting_page) {

    companion object {
        /**
         * Index into R.array.audio_languages that gives the fallback label when the view model has
         * no audio language.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val binding: FragmentAudioSettingPageBinding by viewBinding(FragmentAudioSettingPageBinding::bind)

    override val currentPageId: PageId = PageId.AUDIO_SETTINGS
    /**
     * Registered on the view tree, so it runs for every focus change in the window, not only
     * inside the container; it does nothing once the fragment has no view.
     */
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        view?.findViewById<FocusLinearLayout?>(R.id.content_audio_settings)?.let { lay ->
            newFocus?.let { view ->
                lay.lastSelectedPos = view.id
            } ?: kotlin.run {
                // Focus was cleared (newFocus is null), so the previously stored id is kept.
                lay.lastSelectedPos = lay.lastSelectedPos
            }
        }
    }

    override fun initViewModels() {
        viewModel.let {
            // collectLatest drops an unfinished update when a newer state arrives, and
            // repeatOnLifecycle stops collecting below STARTED and restarts it on the next start.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    it.settingsScreenStateFlow.collectLatest { state ->
                        updateSettingsScreenState(state)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so settings are fetched again each time the
        // page returns to the foreground.
        viewModel.fetchProfileSettings()
    }


    override fun onDestroyView() {
        binding.contentAudioSettings.apply {
            // Without this removal the listener would stay on the view tree after the view is
            // destroyed.
            viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        }
        super.onDestroyView()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentAudioSettings.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentAudioSettings.clearFocus()
    }

    override fun initViews() {
        super.initViews()
        binding.contentAudioSettings.apply {
            // Seeds lastSelectedPos with the container's own id before any child has taken focus.
            lastSelectedPos = binding.contentAudioSettings.id
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }

        binding.defaultAudioLanguage.apply {
            onFocusColor(brandingColor, ComponentId.DEFAULT_AUDIO_LANGUAGE)
            // Falls back to the first entry of audio_languages, or to null if that array is empty.
            rightText = viewModel.audioLanguage ?: defaultText
        }

        binding.useAudioFilter.apply {
            onFocusColor(brandingColor, ComponentId.USE_AUDIO_FILTER_SWITCH)
            setOnCheckedChangeListener { view, isChecked ->
                if (NetworkUtils.isConnected(requireContext())) {
                    // If the activity is not a MainActivity or has no profile, nothing below runs
                    // and the switch keeps its new state.
                    val profile = (activity as? MainActivity)?.currentProfile
                    profile?.apply {
                        (activity as? MainActivity)?.currentProfile = copy(
                            settings = settings?.copy(isUseAudioFilter = isChecked)
                                ?: Profile.ProfileSettings(null, null, null, null, null, isChecked, viewModel.autoStartLiveTv)
                        )
                        // Here this is the profile as it was before the copy, not the profile just
                        // stored in currentProfile.
                        viewModel.updateUseAudioFilter(isChecked, this)
                        view.setChecked(isChecked)
                        // The audio filter row can take focus and looks enabled only while the
                        // switch is on.
                        binding.audioFilter.setFocusable(isChecked)
                        binding.audioFilter.isDisabled = !isChecked
                        viewModel.useAudioFilter = isChecked
                    }
                } else {
                    // Revert the switch when there is no connection
                    view.setChecked(!isChecked)
                    showNetworkError()
                }
            }
        }

        binding.audioFilter.apply {
            onFocusColor(brandingColor, ComponentId.AUDIO_FILTER)
            // The initial state comes from the switch; updateSettingsScreenState later changes
            // focusability but not isDisabled.
            isDisabled = !binding.useAudioFilter.isChecked
        }
    }

    override fun onResume() {
        super.onResume()
        // initViews sets the label only once, so it is read again on each resume.
        updateData()
    }

    private fun updateSettingsScreenState(state: SettingsScreenState) {
        // Uses the flag from the state's settings; if settings or the flag is null, it falls back
        // to viewModel.useAudioFilter.
        binding.useAudioFilter.setChecked(state.settings?.isUseAudioFilter ?: viewModel.useAudioFilter)
        // The value is read back from the switch, so focusability matches what was just set.
        binding.audioFilter.setFocusable(binding.useAudioFilter.isChecked)
    }

    private fun updateData() {
        binding.defaultAudioLanguage.rightText = viewModel.audioLanguage ?: defaultText
    }

    /**
     * A getter, so the string array is read from resources on every access.
     */
    private val defaultText: String?
        get() = resources.getStringArray(R.array.audio_languages).toList().getOrNull(DEFAULT_INDEX)
}
