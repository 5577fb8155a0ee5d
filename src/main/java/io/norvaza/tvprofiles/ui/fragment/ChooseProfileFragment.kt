/*
 * Shows the account's profiles as a centered, wrapping grid so the user can pick one, then
 * activates that profile and leaves for the next screen. The five profile view-model flows are
 * collected while the view is started, and every state goes through updateScreen. A profile list
 * arrives first and fills profileList. With rememberProfile set, the remembered active profile is
 * read next and may be activated at once; otherwise the grid is drawn. A click selects a profile,
 * and the later ProfileSelected state activates it or opens its details, using selectedProfile.
 * Activation closes the task and goes to the changelog, live TV or home.
 */
package io.norvaza.tvprofiles.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import io.norvaza.core.stateflow.AllProfilesFlowStates
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileCRUDFlowStates
import io.norvaza.core.stateflow.UtilityProfileFlowStates
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.setAll
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.core.viewmodel.UpdateViewModel
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.data.entity.user.NewProfile
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.databinding.FragmentChooseProfileBinding
import io.norvaza.tvprofiles.ui.activity.ProfileActivity
import io.norvaza.tvprofiles.ui.adapter.ProfileAdapter
import io.norvaza.tvprofiles.ui.viewholder.ProfileViewHolder
import io.norvaza.tvprofiles.ui.viewholder.ProfileViewHolderState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * When isGoHome is true, a remembered active profile that is in the fetched list is activated
 * right away and the grid is skipped.
 */
class ChooseProfileFragment constructor(
    private val isGoHome: Boolean = false
) : AbsProfileFragment(R.layout.fragment_choose_profile) {
    //region Services
    private val settingsViewModel: SettingsViewModel by activityViewModels { appViewModelFactory }
    /**
     * Scoped to this fragment, unlike settingsViewModel, which is shared with the host activity.
     */
    private val updateViewModel: UpdateViewModel by viewModels { appViewModelFactory }
    //endregion

    //region Views
    private val viewBinding by viewBindingFragment(FragmentChooseProfileBinding::bind)
    //endregion

    //region Fields
    private val profileAdapter by lazy { ProfileAdapter(isTrialAccount()) }
    /**
     * The full list from the last Success, or the data carried by an Error, replaced in place
     * through setAll; on trial accounts the adapter gets a trimmed copy instead.
     */
    private val profileList = ArrayList<BaseProfile>()

    /**
     * Set on click and read once ProfileSelected arrives, to find the clicked item's view holder
     * and its id.
     */
    private var selectedProfile: Profile? = null

    /**
     * The JvmName keeps this property's getter from clashing with Fragment's own getActivity()
     * method.
     */
    private val activity: ProfileActivity? @JvmName("getHostActivity") get() = profileActivity
    //endregion

    override fun initViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so states that arrive while stopped are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { profileViewModel.allProfilesFlow.collectLatest(::updateScreen) }
                launch { profileViewModel.selectStateFlow.collectLatest(::updateScreen) }
                launch { profileViewModel.activateStateFlow.collectLatest(::updateScreen) }
                launch { profileViewModel.checkExistStateFlow.collectLatest(::updateScreen) }
                launch { profileViewModel.actionStateFlow.collectLatest(::updateScreen) }
            }
        }
        profileViewModel.fetchProfiles()
        // Falls back to id 0 when there is no host activity; the result arrives as ProfileExist.
        profileViewModel.checkProfileExist(activity?.getProfileId() ?: 0)
    }

    override fun initViews() {
        // When offline and the profile is remembered, the stored active profile is activated
        // straight away; its ProfileActivated state then leads to onActivate.
        if (!NetworkUtils.isConnected(requireContext()) && settingsViewModel.rememberProfile) {
            profileViewModel.activateProfile(profileViewModel.getActiveProfileId())
        }

        profileAdapter.setOnClickListener(::onItemClick)

        // The title takes the first focus, then turns itself non-focusable once focus leaves, so
        // D-pad movement cannot land on it again.
        viewBinding.titleText.apply {
            requestFocus()
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) isFocusable = false
            }
        }
        viewBinding.profileRecyclerView.apply {
            val spaceBetween = getDimension(R.dimen.default_margin_big)
            addItemDecoration(HorizontalListItemDecoration(spaceBetween))
            layoutManager =
                FlexboxLayoutManager(requireContext()).apply {
                    justifyContent = JustifyContent.CENTER
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
            adapter = profileAdapter
            outlineProvider = ScrollOutlineProvider
            // Clipping to the scroll outline keeps items from drawing outside the list bounds.
            clipToOutline = true
        }
        viewBinding.infoButton.apply {
            applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
            // Focused state uses the branding color, or colorAccent when there is none, with the
            // wider focused stroke; unfocused uses dark gray with the normal stroke.
            background = StateListDrawable().apply {
                val focusState = intArrayOf(android.R.attr.state_focused)
                val notFocusState = intArrayOf(-android.R.attr.state_focused)
                val coloredDrawable = DrawableUtils.getColoredStrokeDrawable(
                    BrandingUtils.getColor() ?: ContextCompat.getColor(requireContext(), R.color.colorAccent),
                    getDimension(R.dimen.profile_focused_stroke_width),
                    getDimensionFloat(R.dimen.default_corner_radius),
                    Color.BLACK
                )
                addState(focusState, coloredDrawable)
                val grayDrawable = DrawableUtils.getColoredStrokeDrawable(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray),
                    getDimension(R.dimen.profile_stroke_width),
                    getDimensionFloat(R.dimen.default_corner_radius)
                )
                addState(notFocusState, grayDrawable)
            }
            // The icon tint follows the same focused and unfocused colors as the border.
            imageTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(
                    BrandingUtils.getColor() ?: ContextCompat.getColor(requireContext(), R.color.colorAccent),
                    ContextCompat.getColor(requireContext(), R.color.white_tv)
                )
            )
            setOnClickListener {
                ifNetworkConnected {
                    activity?.profileNavigationAction?.navigateToAboutProfile(activity)
                }
            }
        }
    }

    /**
     * Same calls as initViewModels, but the profile state is reset first.
     */
    override fun refresh() {
        profileViewModel.setInitialProfilesState()
        profileViewModel.fetchProfiles()
        profileViewModel.checkProfileExist(activity?.getProfileId() ?: 0)
    }

    override fun onPause() {
        super.onPause()
        profileViewModel.setInitialProfilesState()
    }

    override fun onStop() {
        super.onStop()
        // The grid is emptied on stop and rebuilt by onProfiles when the next list or
        // remembered-profile result arrives.
        profileAdapter.clear()
    }

    //region Handle flow state
    private fun updateScreen(state: BaseFlowStates) {
        when (state) {
            is AllProfilesFlowStates.Success -> {
                profileList.setAll(state.profiles)

                // With rememberProfile, drawing waits for the READ_ACTIVE result, which comes back
                // as GetProfile; the loading indicator stays on until then.
                if (settingsViewModel.rememberProfile) {
                    profileViewModel.makeActionWithProfile(ProfileViewModel.ProfileAction.READ_ACTIVE)
                } else {
                    handleLoading(false)
                    onProfiles()
                }
            }
            is BaseFlowStates.Loading -> handleLoading(true)
            is BaseFlowStates.Error<*> -> {
                handleLoading(false)
                handleError(state.error)
                // An Error may still carry list data, which is cast to BaseProfile and drawn so
                // the grid is not left empty.
                state.data?.let {
                    profileList.setAll(
                        it as List<BaseProfile>
                    )
                    onProfiles()
                }
            }
            is ProfileCRUDFlowStates.GetProfile -> {
                handleLoading(false)
                // Example: isGoHome is true and the remembered profile is in the list, so it is
                // activated with no grid shown; if either condition fails, the grid is drawn.
                if (profileList.contains(state.profile) && isGoHome) onActivate(state.profile) else {
                    onProfiles()
                }
            }
            is UtilityProfileFlowStates.ProfileSelected -> onSelect()
            is UtilityProfileFlowStates.ProfileActivated -> onActivate(state.profile)
            is UtilityProfileFlowStates.ProfileExist -> onProfileExist(state.isExist)
        }
    }
    //endregion

    //region Handle success state (render profiles)
    private fun onProfiles() {
        viewBinding.chooseProfileScreen.visibility = View.VISIBLE
        // The focus position is set before the data update, so the new items are bound with it.
        setProfilesFocus()

        profileAdapter.update(
            when {
                // A trial account sees only the first real Profile plus a NewProfile tile; first()
                // expects at least one Profile in the list.
                isTrialAccount() -> buildList {
                    add((profileList.filterIsInstance<Profile>()).first())
                    add(NewProfile())
                }
                else -> profileList
            }
        )
    }
    //endregion

    private fun onProfileExist(isExist: Boolean) {
        // The exit dialog is enabled only when the activity's profile id was not found.
        activity?.isShowExitDialog = !isExist
    }

    //region Handle UI actions (clicks)
    fun onItemClick(item: BaseProfile) {
        ifNetworkConnected {
            // The clicked index is kept in the activity so setProfilesFocus can restore it after
            // the grid is rebuilt.
            activity?.setSelectedPosition(profileAdapter.data.indexOf(item))
            profileAdapter.selectedPosition = activity?.getSelectedPosition() ?: 0

            // A real Profile goes through selection; any other item, such as the NewProfile tile,
            // opens profile creation or, on a trial account, the subscribers-only dialog.
            when (item) {
                is Profile -> {
                    selectedProfile = item
                    profileViewModel.selectProfile(item.id)
                }
                else -> {
                    if (isTrialAccount()) {
                        showForSubscribersOnlyDialog(it)
                    } else {
                        activity?.profileNavigationAction?.navigateToCreateProfile(this@ChooseProfileFragment.activity)
                    }
                }
            }
        }
    }
    //endregion

    //region Common actions
    private fun onSelect() {
        profileViewModel.clearSelection()
        selectedProfile?.let {
            // If the clicked item has no bound view holder, nothing happens. If the avatar has
            // focus, the profile is activated; any other focused part opens the profile details.
            getViewHolder(it, profileAdapter.data)?.let { viewHolder ->
                if (viewHolder.state == ProfileViewHolderState.FOCUSED_AVATAR) {
                    // DEFAULT_PROFILE_ID is used only if selectedProfile became null before this
                    // point.
                    profileViewModel.activateProfile(selectedProfile?.id ?: DEFAULT_PROFILE_ID)
                } else {
                    activity?.profileNavigationAction?.navigateToProfileDetails(this.activity)
                }
            }
        }
    }

    private fun onActivate(profile: Profile) {
        // finishAffinity closes the host activity and those below it in the task before the next
        // screen starts.
        activity?.finishAffinity()
        val isInitialLaunch = settingsViewModel.isInitialLaunch
        val versionName = activity?.profileNavigationAction?.getVersionName().orEmpty()
        val wasUpdated = updateViewModel.wasUpdated(versionName)
        // `or` evaluates both sides, so wasUpdated runs even on an initial launch.
        val goToChangeLog = isInitialLaunch or wasUpdated
        val autoStartLiveTv = profile.settings?.isAutoStartLiveTv ?: false
        val liveTvId = profile.autoStartLiveTvId
        when {
            // The changelog is shown only when online; it gets the live TV settings so the same
            // choice can be made after it.
            goToChangeLog && NetworkUtils.isConnected(requireContext()) -> {
                activity?.profileNavigationAction?.navigateToCurrentChangelog(
                    requireContext(),
                    autoStartLiveTv,
                    liveTvId
                )
            }
            else -> goToContent(autoStartLiveTv, liveTvId)
        }
    }

    private fun goToContent(isAutoStartLiveTv: Boolean, autoStartLiveTvId: String?) {
        runWithContext { context ->
            when {
                // Example: an id is present and autostart is on, but the device is offline, so
                // home opens; the player opens only when all three checks pass.
                autoStartLiveTvId == null ||
                        !isAutoStartLiveTv || !NetworkUtils.isConnected(context) -> goToHome()
                else -> goToLiveTvPlayer(autoStartLiveTvId)
            }
        }
    }

    fun goToHome() {
        // Home opens with the app category from the shared settings.
        activity?.profileNavigationAction?.navigateToHome(
            requireContext(),
            settingsViewModel.appCategory
        )
    }

    fun goToLiveTvPlayer(liveTvId: String) {
        runWithContext { context ->
            activity?.profileNavigationAction?.navigateToLiveTvPlayer(context, liveTvId)
        }
    }
    //endregion

    //region Helper functions
    private fun getViewHolder(item: BaseProfile, data: List<BaseProfile>): ProfileViewHolder? {
        // indexOf gives -1 for a missing item, and no view holder is found at that position, so
        // the result is null.
        val index = data.indexOf(item)
        return viewBinding.profileRecyclerView.findViewHolderForAdapterPosition(index) as? ProfileViewHolder
    }

    private fun setProfilesFocus() {
        // Defaults to the index of the profile whose id matches the activity's profile id, or -1
        // if none matches; a position stored in the activity takes precedence whenever it is
        // non-null.
        val position = profileList.indexOfFirst {
            it is Profile && activity != null && it.id == activity?.getProfileId()
        }.let {
            activity?.getSelectedPosition() ?: it
        }
        profileAdapter.selectedPosition = position
    }
    //endregion

    companion object {
        /**
         * Only used as the fallback id in onSelect.
         */
        private const val DEFAULT_PROFILE_ID = 1

        /**
         * Passes isGoHome through the constructor; see the note on that parameter.
         */
        fun create(isGoHome: Boolean = false): ChooseProfileFragment {
            return ChooseProfileFragment(isGoHome)
        }
    }
}
