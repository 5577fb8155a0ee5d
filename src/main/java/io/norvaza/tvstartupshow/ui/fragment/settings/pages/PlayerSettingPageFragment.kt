/*
 * Shows and edits player settings on one page of the settings screen. initViews gives each row its
 * focus colour and its current value from the shared viewModel, and wires the two toggles to write
 * changes back. onStart asks the viewModel for profile settings, and the STARTED-bound collector
 * in initViewModels feeds the results to updateSettingsScreenState for the autostart toggle.
 * onResume re-reads the displayed values. The focus listener is added in initViews and must be
 * removed in onDestroyView; page selection moves focus into or out of the list.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.viewmodel.SettingsScreenState
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentPlayerSettingPageBinding
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayerSettingPageFragment :
    AbsSettingsPageFragment(R.layout.fragment_player_setting_page) {
    private val binding by viewBinding(FragmentPlayerSettingPageBinding::bind)
    override val currentPageId: PageId = PageId.PLAYER_SETTINGS

    // Remembers the id of the last focused view inside the settings list
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            view?.findViewById<FocusLinearLayout>(R.id.content_player_settings)?.let {
                // The listener fires for focus changes anywhere in this view tree; when focus is
                // cleared (newFocus null) the previous id is kept.
                it.lastSelectedPos =
                    if (newFocus != null) newFocus.id else it.lastSelectedPos
            }
        }

    override fun initViewModels() {
        // repeatOnLifecycle stops collecting below STARTED and restarts on return; collectLatest
        // cancels an unfinished update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.settingsScreenStateFlow.collectLatest(::updateSettingsScreenState)
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super so the binding still points at the view that the listener was added
        // to.
        binding.contentPlayerSettings.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentPlayerSettings.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentPlayerSettings.clearFocus()
    }

    override fun initViews() {
        super.initViews()
        binding.contentPlayerSettings.apply {
            // Seeds the remembered id with the container's own id, so it holds a valid value
            // before any child is focused.
            this.lastSelectedPos = binding.contentPlayerSettings.id
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }
        binding.liveTvPlayer.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.LIVE_TV_PLAYER
            )
            rightText = viewModel.liveTvPlayerType.name
        }

        binding.vodPlayer.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.VOD_PLAYER
            )
            rightText = viewModel.vodPlayerType.name
        }

        binding.autoplayNextEpisode.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.AUTOPLAY_NEXT_EPISODE
            )
            isChecked = viewModel.autoplayNextEpisode
            // Trial accounts never store the value: the switch is forced back off and the
            // subscribers-only dialog is shown. Others write the new state straight to
            // viewModel.autoplayNextEpisode.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (isTrialAccount()) {
                    this.isChecked = false
                    showForSubscribersOnlyDialog(context)
                } else {
                    buttonView.isChecked = isChecked
                    viewModel.autoplayNextEpisode = isChecked
                }
            }
        }

        binding.autostartLiveTv.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.AUTOSTART_LIVE_TV
            )
            // Acts only when the activity is a MainActivity with a current profile. Its settings
            // get the new flag, or, if they are null, a fresh ProfileSettings with only the audio
            // filter and this flag set.
            setOnCheckedChangeListener { _, isChecked ->
                (activity as? MainActivity)?.currentProfile?.let { profile ->
                    if (activity is MainActivity) {
                        (activity as MainActivity).currentProfile = profile.copy(
                            settings = profile.settings?.copy(isAutoStartLiveTv = isChecked)
                                ?: Profile.ProfileSettings(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    viewModel.useAudioFilter,
                                    isChecked
                                )
                        )
                    }
                    // Receives the profile captured before the copy above, not the updated one
                    // stored on the activity.
                    viewModel.updateAutoStartLiveTv(isChecked, profile)
                    viewModel.autoStartLiveTv = isChecked
                }
            }
        }

        binding.defaultLanguage.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.DEFAULT_LANGUAGE
            )
            // A null language shows the first entry of subtitles_languages; the text is null if
            // that array is empty.
            rightText = (
                viewModel.subtitlesLanguage ?: getNoneText()
            )
        }

        binding.textSize.apply {
            onFocusColor(
                this,
                brandingColor,
                ComponentId.SUBTITLES_TEXT_SIZE
            )

            rightText = viewModel.subtitlesFontSize.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.fetchProfileSettings()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the same viewModel values that initViews showed, so the rows reflect any change
        // made since the view was created.
        updateData()
    }

    private fun updateData() {
        binding.liveTvPlayer.rightText = viewModel.liveTvPlayerType.name
        binding.vodPlayer.rightText = viewModel.vodPlayerType.name
        binding.defaultLanguage.rightText = (
            viewModel.subtitlesLanguage ?: getNoneText()
        )
        binding.textSize.rightText = viewModel.subtitlesFontSize.toString()
    }

    internal fun updateSettingsScreenState(settingsState: SettingsScreenState) {
        if (!isTrialAccount()) {
            // Trial accounts are skipped. Otherwise a null settings object falls back to the
            // viewModel's value. Changing isChecked here fires the listener from initViews, which
            // updates the profile again.
            binding.autostartLiveTv.isChecked =
                settingsState.settings?.isAutoStartLiveTv ?: viewModel.autoStartLiveTv
        }
    }

    private fun getNoneText() =
        resources.getStringArray(R.array.subtitles_languages).toList().getOrNull(NONE_INDEX)

    companion object {
        private const val NONE_INDEX = 0
    }
}
