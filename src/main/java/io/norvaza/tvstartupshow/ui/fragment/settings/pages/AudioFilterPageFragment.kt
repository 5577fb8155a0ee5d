/*
 * Shows the available audio languages as a checkable list and saves the chosen set into the
 * current profile. The view model's screen-state flow refills the shared availableLanguages list,
 * and the adapter renders it. Each tap goes through onChecked, which requires a network connection
 * and keeps at least one language enabled. saveLanguages then writes the enabled labels into
 * MainActivity's profile and passes them to the view model.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.core.viewmodel.SettingsScreenState
import io.norvaza.data.entity.Language
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.showNetworkError
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAudioFilterSettingPageBinding
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SelectAudioAdapter
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AudioFilterPageFragment :
    AbsSettingsPageFragment(R.layout.fragment_audio_filter_setting_page) {

    private val binding by viewBinding(FragmentAudioFilterSettingPageBinding::bind)

    override val currentPageId: PageId = PageId.AUDIO_FILTER_SETTINGS

    // region Variables
    private val availableLanguages: MutableList<Language> = mutableListOf()
    // endregion

    // region Adapter
    private val selectAudioAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Taps go to onChecked, and focus coloring is delegated to the base page's onFocusColor
        // with the branding color.
        SelectAudioAdapter(::onChecked).apply {
            onFocusColor = { _, id ->
                this@AudioFilterPageFragment.onFocusColor(this, brandingColor, id)
            }
        }
    }
    // endregion

    override fun initViewModels() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // repeatOnLifecycle stops collecting below STARTED and resumes on the next
                    // start; collectLatest cancels an unfinished update when a newer state
                    // arrives.
                    settingsScreenStateFlow.collectLatest(::updateSettingsScreenState)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.apply {
            contentAudioFilter.clipToOutline = false

            categoriesRecycler.apply {
                scrollDelay = SCROLL_DELAY
                adapter = selectAudioAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                outlineProvider = ScrollOutlineProvider
                clipToOutline = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Fetching on every start makes the flow emit fresh settings, which rebuild the list
        // through updateSettingsScreenState.
        viewModel.fetchProfileSettings()
    }

    override fun onPageSelected() {
        binding.contentAudioFilter.requestFocus()
        onPageFocusChanged(true, ComponentId.AUDIO_FILTER_RECYCLER)
    }

    override fun onPageUnselected() {
        binding.contentAudioFilter.clearFocus()
    }

    // region Observers
    private fun updateSettingsScreenState(screenState: SettingsScreenState) {
        // Clearing first keeps repeated emissions from stacking duplicates in the list.
        availableLanguages.clear()

        // apply changes the state's own Language objects, so later toggles change those same
        // instances. For example, with languages en and de and saved labels [en], en is enabled
        // and de is not; with null settings, both are enabled.
        availableLanguages += screenState.languages.map { language ->
            language.apply {
                // Without saved audio languages every language counts as enabled
                isEnabled = screenState.settings?.enabledAudioLanguages?.contains(label) ?: true
            }
        }

        selectAudioAdapter.update(availableLanguages)
    }
    // endregion

    // region Actions
    private fun onChecked(item: Language): Boolean {
        // Returns true when the toggle was applied and false when it was refused.
        return if (NetworkUtils.isConnected(requireContext())) {
            // With two or more enabled languages, any item may flip; if en and de are enabled,
            // unchecking de leaves en.
            if (availableLanguages.count { it.isEnabled } > 1) {
                item.isEnabled = !item.isEnabled
                saveLanguages()
            } else {
                // With one or no enabled language, an enabled item cannot be unchecked, but a
                // disabled item can still be turned on.
                if (item.isEnabled) {
                    SnackBarUtils.Builder(requireContext()).apply {
                        setMessageResId(R.string.select_audio_toast_message)
                    }.build()

                    return false
                } else {
                    item.isEnabled = true
                    saveLanguages()
                }
            }

            true
        } else {
            showNetworkError()

            false
        }
    }
    // endregion

    private fun saveLanguages() {
        // Without a MainActivity host or a current profile, nothing is saved, but the in-memory
        // toggle stays.
        val mainActivity = activity as? MainActivity ?: return
        val currentProfile = mainActivity.currentProfile ?: return

        val enabledLanguages = availableLanguages
            .filter { it.isEnabled }
            .map { it.label }

        mainActivity.currentProfile = currentProfile.copy(
            settings = currentProfile.settings?.copy(
                enabledAudioLanguages = enabledLanguages
            ) ?: run {
                val useAudioFilter = viewModel.useAudioFilter
                val autoStartLiveTv = viewModel.autoStartLiveTv
                Profile.ProfileSettings(
                    null,
                    enabledLanguages,
                    null,
                    null,
                    null,
                    useAudioFilter,
                    autoStartLiveTv
                )
            }
        )
        // currentProfile still holds the profile as it was before the copy above.
        viewModel.updateEnabledAudioLanguages(enabledLanguages, currentProfile)
    }

    companion object {

        private const val SCROLL_DELAY: Long = 50L

    }
}
