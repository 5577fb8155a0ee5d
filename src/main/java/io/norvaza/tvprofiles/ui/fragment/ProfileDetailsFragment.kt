/*
 * Shows one selected profile on a TV screen and lets the user rename it, open the avatar picker,
 * save it or delete it. On setup it collects the view model's action state flow while the view is
 * started and requests the selected profile. Each state that arrives either toggles loading, fills
 * the form or closes the screen. The typed name and chosen avatar live on the host activity, so
 * they survive a trip to the avatar picker: onPause saves the name, onProfile prefers the stored
 * values over the server's, and onDestroy clears them. D-pad key listeners move focus between the
 * name field, the avatar and the buttons.
 */
package io.norvaza.tvprofiles.ui.fragment

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileCRUDFlowStates
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.viewmodel.profile.ProfileViewModel.ProfileAction
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvcoreui.utils.showDeleteProfileDialog
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.databinding.FragmentProfileDetailsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileDetailsFragment : AbsProfileFragment(R.layout.fragment_profile_details) {

    companion object {
        /**
         * Time in milliseconds that the loader stays up after a delete before the screen goes
         * back.
         */
        private const val DELETE_DELAY = 2500L // milisecs
        /**
         * A profile with this id gets an invisible delete button (see onProfile).
         */
        private const val DEFAULT_ID = 1

        /**
         * Comma-separated rating lists shown for kids profiles, one per age band; each wider band
         * repeats the narrower one and adds ratings.
         */
        private const val KID_0_6 = "G, TV-G, TV-Y"
        private const val KID_7_12 = "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG"
        private const val KID_13_15 =
            "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13"
        private const val KID_16_17 =
            "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13, TV-14"

        /**
         * Avatar sent with an update when the activity holds no selected avatar; it is built from
         * the web service host when the companion is initialised.
         */
        private val DEFAULT_PROFILE_AVATAR_URL =
            ServerSetting.url("https://media.${WebServiceModule.host}/default_new.png")

        fun create(): ProfileDetailsFragment {
            return ProfileDetailsFragment()
        }
    }

    /**
     * Last profile received through GetProfile and passed unchanged to the UPDATE and DELETE
     * actions, so it is null until the first load.
     */
    var profile: Profile? = null

    private val viewBinding: FragmentProfileDetailsBinding by viewBinding(FragmentProfileDetailsBinding::bind)

    override fun initViewModels() {
        // Collection is bound to the view lifecycle and restarts each time the view reaches
        // STARTED; collectLatest cancels handling of a state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileViewModel.actionStateFlow.collectLatest {
                    updateDetailsScreen(it)
                }
            }
        }
        // First read of the selected profile; refresh() sends the same action again.
        profileViewModel.makeActionWithProfile(ProfileAction.READ_SELECTED)
    }

    override fun initViews() {
        with(viewBinding) {
            // profileNameFrame setup

            profileNameFrame.applyShadowColor()

            profileNameFrame.outlineProvider = RoundRectOutlineProvider
            // The stroke is drawn once at setup, before any focus change has been reported; the
            // focus listener below swaps it for a transparent drawable when the field loses focus.
            profileNameFrame.foreground = DrawableUtils.getColoredStrokeDrawable(
                getBrandColor(requireContext()),
                profileNameFrame.getDimension(R.dimen.stroke_width),
                profileNameFrame.getDimensionFloat(R.dimen.default_corner_radius)
            )

            profileNameLayout.isHintEnabled = false
            nameText.setOnFocusChangeListener { _, hasFocus ->
                profileNameFrame.foreground = if (hasFocus) {
                    DrawableUtils.getColoredStrokeDrawable(
                        getBrandColor(requireContext()),
                        profileNameFrame.getDimension(R.dimen.stroke_width),
                        profileNameFrame.getDimensionFloat(R.dimen.default_corner_radius)
                    )
                } else {
                    ContextCompat.getDrawable(requireContext(), R.color.transparent)
                }

                profileNameFrame.setFocusElevation(hasFocus)
            }

            // Only key-down events are handled. DPAD_DOWN goes to the delete button when it is
            // visible, or else to cancel, because delete is invisible for the default profile.
            // DPAD_UP goes to the avatar. Returning true consumes the key so the default focus
            // search does not run; other keys and actions return false so the field still receives
            // typing.
            nameText.setOnKeyListener { _, i, keyEvent ->
                when (keyEvent.action) {
                    KeyEvent.ACTION_DOWN -> {
                        when (i) {
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                if (deleteButton.isVisible) {
                                    deleteButton.requestFocus()
                                } else {
                                    cancelButton.requestFocus()
                                }
                            }
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                avatarFrame.requestFocus()
                            }
                            else -> return@setOnKeyListener false
                        }
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
            nameText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs after every edit, including the setText call in onProfile, so the OK button
                // always reflects the current name.
                override fun afterTextChanged(s: Editable?) {
                    updateOkButton()
                }
            })
            nameText.requestFocus()

            // okButton setup
            okButton.applyFocusWithShadow(onFocusChangeListener = { _, hasFocus ->
                okButton.backgroundTintList =
                    if (hasFocus) {
                        ColorStateList.valueOf(getBrandColor(requireContext()))
                    } else {
                        null
                    }
            })

            // Saving needs a network connection. The focus listener above replaces the tint set by
            // updateOkButton with the brand colour or null, and ProfileUpdated from the flow
            // closes the screen.
            okButton.setOnClickListener {
                ifNetworkConnected {
                    updateProfile()
                }
            }

            // cancelButton setup
            cancelButton.applyFocusWithShadow(onFocusChangeListener = { _, hasFocus ->
                cancelButton.backgroundTintList =
                    if (hasFocus) {
                        ColorStateList.valueOf(getBrandColor(requireContext()))
                    } else {
                        null
                    }
            })

            cancelButton.setOnClickListener {
                // Leaves without saving; the typed name is still written to the activity by
                // onPause until onDestroy clears it.
                profileActivity?.onBackPressed()
            }

            // deleteButton setup
            deleteButton.applyFocusWithShadow(
                ambientShadowColor = ContextCompat.getColor(deleteButton.context, R.color.light_red),
                outlineProvider = RoundRectOutlineProvider,
                onFocusChangeListener = { _, hasFocus ->
                    updateDeleteButton(hasFocus)
                })
            // Network is checked here and again inside deleteProfile after the user confirms.
            deleteButton.setOnClickListener {
                ifNetworkConnected {
                    deleteProfile()
                }
            }

            // avatar setup
            avatarFrame.applyFocusWithShadow(onFocusChangeListener = { _, hasFocus ->
                updateAvatar(hasFocus)
            })
            // Opens the avatar picker. On return, onProfile restores the name that onPause saved
            // and shows the avatar now held by the activity.
            avatarFrame.setOnClickListener {
                ifNetworkConnected {
                    profileActivity?.profileNavigationAction?.navigateToProfileAvatars(
                        profileActivity
                    )
                }
            }
            avatarFrame.setOnKeyListener { _, i, keyEvent ->
                when (keyEvent.action) {
                    KeyEvent.ACTION_DOWN -> {
                        when (i) {
                            // The branch value comes from DirectionUtils for this view's context
                            // rather than being the constant DPAD_RIGHT, so the key that leads to
                            // the name field is whatever that mapping returns.
                            DirectionUtils.getDPadDirection(avatarFrame.context, KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                                nameText.requestFocus()
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                cancelButton.requestFocus()
                            }
                            else -> return@setOnKeyListener false
                        }
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
        }
    }

    override fun refresh() {
        profileViewModel.makeActionWithProfile(ProfileAction.READ_SELECTED)
    }

    override fun onPause() {
        super.onPause()
        // Stores the typed text so that onProfile, when the screen comes back, shows it instead of
        // the server's name.
        profileActivity?.name = "${viewBinding.nameText.text}"
    }

    override fun onStop() {
        super.onStop()
        // Resets the view model's profile state each time the fragment stops.
        profileViewModel.setInitialProfilesState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the carried-over name and avatar so that the next opening of this screen starts
        // from the server profile.
        profileActivity?.name = null
        profileActivity?.selectedAvatar = null
    }

    /**
     * Created and Updated close the screen at once. Deleted waits DELETE_DELAY (2500 ms) with the
     * loader still showing, then closes. Loading shows the loader, Error hides it and reports the
     * error, and any other state is ignored.
     */
    private fun updateDetailsScreen(state: BaseFlowStates) {
        when (state) {
            is ProfileCRUDFlowStates.ProfileCreated, is ProfileCRUDFlowStates.ProfileUpdated -> {
                handleLoading(false)
                profileActivity?.onBackPressed()
            }
            is ProfileCRUDFlowStates.GetProfile -> {
                handleLoading(false)
                onProfile(state.profile)
            }
            is ProfileCRUDFlowStates.ProfileDeleted -> {
                launchWithDelay(DELETE_DELAY) {
                    handleLoading(false)
                    profileActivity?.onBackPressed()
                }
            }
            is BaseFlowStates.Loading -> {
                handleLoading(true)
            }
            is BaseFlowStates.Error<*> -> {
                handleLoading(false)
                handleError(state.error)
            }
            else -> {
            }
        }
    }

    private fun onProfile(profile: Profile) {
        // Nothing is updated when the fragment has no context.
        context?.let { context ->
            this.profile = profile

            // isInvisible keeps the button's layout space; the name field's DPAD_DOWN handler then
            // sends focus to cancel instead.
            viewBinding.deleteButton.isInvisible = profile.id == DEFAULT_ID

            profileActivity?.apply {
                // Keeps a name already on the activity, such as one saved by onPause before the
                // avatar picker opened, and otherwise takes the profile's name.
                name = name ?: profile.name
            }

            profileActivity?.apply {
                // Same rule for the avatar: a picked avatar wins over the profile's avatarUrl.
                selectedAvatar = selectedAvatar ?: profile.avatarUrl
            }

            viewBinding.nameText.setText(profileActivity?.name)
            if (!viewBinding.nameText.text.isNullOrBlank()) {
                // Puts the cursor after the last character; this is skipped for an empty or blank
                // name.
                viewBinding.nameText.setSelection(viewBinding.nameText.length())
            }

            if (profile.profileType == Profile.ProfileType.KIDS) {
                // Age is null when there is no date of birth, which falls to the else branch. For
                // example, age 14 gives KID_13_15, while age 18 or no date hides both texts and
                // clears them.
                val age = profile.dateOfBirth?.let { TimeUtils.calculateAge(it) }
                val ageCategories = when (age) {
                    in 0..6 -> KID_0_6
                    in 7..12 -> KID_7_12
                    in 13..15 -> KID_13_15
                    in 16..17 -> KID_16_17
                    else -> null
                }

                if (ageCategories != null) {
                    viewBinding.allowedCategoriesTitleText.text =
                        context.getString(R.string.kids_allowed_age_categories)
                    viewBinding.allowedCategoriesText.text = ageCategories
                } else {
                    viewBinding.allowedCategoriesTitleText.run {
                        isVisible = false
                        text = ""
                    }
                    viewBinding.allowedCategoriesText.run {
                        isVisible = false
                        text = ""
                    }
                }
            } else {
                // Only kids profiles show allowed categories.
                viewBinding.allowedCategoriesTitleText.isVisible = false
                viewBinding.allowedCategoriesText.isVisible = false
            }

            // Shows the activity's avatar, which after the fallback above is either the picked one
            // or the profile's own.
            ImageUtils.loadWithTransparent(
                requireContext(),
                profileActivity?.selectedAvatar,
                viewBinding.avatarImage,
                getDimension(R.dimen.avatar_size)
            )

            // Syncs the OK button with the name that was just loaded.
            updateOkButton()
        }
    }

    /**
     * Sends the edited name and avatar; the default URL is used when the activity's avatar is
     * null, for example when the profile had no avatarUrl.
     */
    private fun updateProfile() {
        profileViewModel.makeActionWithProfile(
            ProfileAction.UPDATE,
            profile = this.profile,
            name = "${viewBinding.nameText.text}",
            avatar = profileActivity?.selectedAvatar ?: DEFAULT_PROFILE_AVATAR_URL
        )
    }

    private fun deleteProfile() {
        // The confirmation callback checks the network again when the user confirms, then issues
        // the delete.
        showDeleteProfileDialog(requireContext()) {
            ifNetworkConnected {
                profileViewModel.makeActionWithProfile(ProfileAction.DELETE, profile = this.profile)
            }
        }
    }

    /**
     * An empty or whitespace-only name gives a gray tint and makes the button disabled and
     * unfocusable, so D-pad navigation skips it. Otherwise the tint is brand when focused and
     * white when not.
     */
    private fun updateOkButton() {
        viewBinding.okButton.backgroundTintList = ColorStateList.valueOf(
            if (viewBinding.nameText.text.isNullOrBlank()) {
                ContextCompat.getColor(requireContext(), R.color.gray_disabled)
            } else {
                if (viewBinding.okButton.isFocused) {
                    getBrandColor(requireContext())
                } else {
                    ContextCompat.getColor(requireContext(), R.color.white_tv)
                }
            }
        )
        viewBinding.okButton.isEnabled = !viewBinding.nameText.text.isNullOrBlank()
        viewBinding.okButton.isFocusable = !viewBinding.nameText.text.isNullOrBlank()
    }

    /**
     * A focused delete button gets a light-red rounded background with red text and icon; an
     * unfocused one gets a transparent background with white text and icon.
     */
    private fun updateDeleteButton(hasFocus: Boolean) {
        with(viewBinding) {
            deleteButton.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (hasFocus) R.drawable.light_red_rounded_background else R.color.transparent
                )
            deleteText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.light_red else R.color.white_tv
                )
            )
            deleteIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.light_red else R.color.white_tv
                )
            )
        }
    }

    /**
     * The avatar stroke uses the brand colour on focus and is transparent otherwise; the edit icon
     * turns brand or white to match.
     */
    private fun updateAvatar(hasFocus: Boolean) {
        val brandColor = getBrandColor(requireContext())
        viewBinding.avatarFrame.foreground =
            DrawableUtils.getColoredStrokeDrawable(
                if (hasFocus) brandColor else ContextCompat.getColor(requireContext(), R.color.transparent),
                getDimension(R.dimen.stroke_width),
                getDimensionFloat(R.dimen.avatar_corner_radius)
            )
        viewBinding.editIcon.setColorFilter(
            if (hasFocus) getBrandColor(requireContext()) else ContextCompat.getColor(requireContext(), R.color.white_tv)
        )
    }
}
