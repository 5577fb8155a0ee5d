/*
 * Builds a remote-driven form for creating a profile, with a name field, a kids switch that
 * reveals a birth-date picker, an avatar tile and OK and Cancel buttons. initViews wires focus,
 * key and change listeners, and each input change ends in updateOkButton, which decides whether OK
 * can be pressed or focused. The date picker writes dateOfBirth and then updateDateOfBirth redraws
 * the date and rating labels from it. OK sends the form to profileViewModel through createProfile,
 * and the result comes back on actionStateFlow to updateDetailsScreen. The form's state is shared
 * by dateOfBirth, profileActivity.selectedAvatar and profileActivity.name.
 */
package io.norvaza.tvprofiles.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.analytics.logKidsProfileAge
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileCRUDFlowStates
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.data.entity.user.Profile
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.animateHeight
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.databinding.FragmentCreateProfileBinding
import io.norvaza.tvprofiles.ui.dialog.ProfileDatePickerDialog
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CreateProfileFragment : AbsProfileFragment(R.layout.fragment_create_profile) {

    private val viewBinding by viewBinding(FragmentCreateProfileBinding::bind)

    /**
     * Null means no date has been chosen. Turning the kids switch off resets it to null, and a
     * kids profile cannot be confirmed while it is null. It is sent as is by createProfile.
     */
    private var dateOfBirth: Date? = null

    override fun initViewModels() {
        // Collection is tied to the view's lifecycle: repeatOnLifecycle runs the collector only
        // while the view is at least STARTED, cancels it on stop and starts it again on the next
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileViewModel.actionStateFlow.collectLatest {
                    updateDetailsScreen(it)
                }
            }
        }
    }

    override fun initViews() {
        // When the fragment is not attached, nothing below is wired.
        val context = context ?: return

        // An avatar already held by the activity is kept; otherwise the regular default is stored.
        // The switch handler compares against this exact default string to decide whether to swap
        // in the kids avatar.
        profileActivity?.selectedAvatar =
            profileActivity?.selectedAvatar ?: DEFAULT_PROFILE_AVATAR_URL
        ImageUtils.loadWithTransparent(
            context = context,
            url = profileActivity?.selectedAvatar,
            view = viewBinding.avatarImage,
            defaultWidth = getDimension(R.dimen.avatar_size)
        )
        // Sets the starting OK state before any listener exists. With an empty name, OK starts
        // disabled and not focusable.
        updateOkButton()

        viewBinding.profileNameFrame.apply {
            applyShadowColor()
            outlineProvider = RoundRectOutlineProvider
            // This stroke stays until the name field's focus listener first fires and replaces it
            // with a stroke or with transparency.
            foreground = DrawableUtils.getColoredStrokeDrawable(
                strokeColor = context.getBrandColor(),
                strokeWidth = getDimension(R.dimen.stroke_width),
                cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
            )
        }

        viewBinding.kidsSwitcherFrame.apply {
            applyShadowColor()
            outlineProvider = RoundRectOutlineProvider
        }

        viewBinding.dateFieldFrame.apply {
            applyShadowColor()
            outlineProvider = RoundRectOutlineProvider
            // Focus shows a brand-coloured rounded stroke and raises elevation. Losing focus swaps
            // in a transparent drawable.
            setOnFocusChangeListener { _, hasFocus ->
                foreground = if (hasFocus) {
                    DrawableUtils.getColoredStrokeDrawable(
                        strokeColor = context.getBrandColor(),
                        strokeWidth = getDimension(R.dimen.stroke_width),
                        cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                    )
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.color.transparent
                    )
                }
                setFocusElevation(hasFocus)
            }
        }

        viewBinding.switcher.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                viewBinding.dateFieldFrame.visibility = View.VISIBLE
                viewBinding.kidsAgeDescription.visibility = View.VISIBLE
                viewBinding.allowedCategoriesText.visibility = View.VISIBLE
                // The name is prefilled only when it is blank, so a name the user typed is kept.
                if (viewBinding.nameText.text.isNullOrBlank()) {
                    viewBinding.nameText.setText(context.getString(R.string.kids))
                }
                // The avatar is swapped only while it is still the regular default, so an avatar
                // the user picked is not overwritten. Turning the switch back off does not restore
                // the regular default.
                if (profileActivity?.selectedAvatar == DEFAULT_PROFILE_AVATAR_URL) {
                    ImageUtils.loadWithTransparent(
                        context = context,
                        url = DEFAULT_KIDS_PROFILE_AVATAR_URL,
                        view = viewBinding.avatarImage,
                        defaultWidth = getDimension(R.dimen.avatar_size)
                    )
                    profileActivity?.selectedAvatar = DEFAULT_KIDS_PROFILE_AVATAR_URL
                }
            } else {
                viewBinding.dateFieldFrame.visibility = View.GONE
                viewBinding.kidsAgeDescription.visibility = View.GONE
                viewBinding.allowedCategoriesText.visibility = View.GONE
                // Clearing the date means a kids profile needs a new date if the switch is turned
                // on again. The labels are reset in the block passed to animateHeight below.
                dateOfBirth = null
            }

            // When collapsing, the trailing block greys the date text and calendar icon and
            // restores the hint and description texts, matching the cleared dateOfBirth.
            animateHeight(viewBinding.createProfileInfoLayout,
                getDimension(if (isChecked) R.dimen.create_profile_info_frame_expanded_height else R.dimen.create_profile_info_frame_collapsed_height)
            ) {
                if (!isChecked) {
                    viewBinding.dateText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_disabled
                        )
                    )
                    viewBinding.calendarImage.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_disabled
                        )
                    )
                    viewBinding.dateText.text = context.getString(R.string.kids_date_picker_hint)
                    viewBinding.kidsAgeDescription.text =
                        context.getString(R.string.kids_age_category_description)
                    viewBinding.allowedCategoriesText.text = ""
                }
            }

            // Fades the date field from alpha 0 to 1 when switching on and from 1 to 0 when
            // switching off, over 300 ms. fillAfter keeps the final alpha after the animation
            // ends.
            val fadeInAnim =
                AlphaAnimation(if (isChecked) 0.0F else 1.0F, if (isChecked) 1.0F else 0.0F).apply {
                    duration = 300
                    fillAfter = true
                }
            viewBinding.dateFieldFrame.startAnimation(fadeInAnim)

            // Called again because kids mode adds the date as a requirement for OK.
            updateOkButton()
        }

        viewBinding.switcher.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.kidsSwitcherFrame.apply {
                foreground = if (hasFocus) {
                    DrawableUtils.getColoredStrokeDrawable(
                        strokeColor = context.getBrandColor(),
                        strokeWidth = getDimension(R.dimen.stroke_width),
                        cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                    )
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.color.transparent
                    )
                }
                setFocusElevation(hasFocus)
            }
        }

        // A ColorStateList takes the first entry whose states match, so the checked state must
        // come first. The empty state set matches every other case.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val thumbColors = intArrayOf(
            context.getBrandColor(),
            context.getColorFromAttr(R.attr.colorControlNormal)
        )
        // The checked track is the brand colour blended halfway toward black, and the unchecked
        // track is colorControlNormal blended 80% toward black. For example, pure white at a ratio
        // of 0.5 gives a mid grey.
        val trackColors = intArrayOf(
            ColorUtils.blendARGB(
                context.getBrandColor(), Color.BLACK, BLEND_RATIO_NORMAL
            ),
            ColorUtils.blendARGB(
                context.getColorFromAttr(
                    R.attr.colorControlNormal
                ), Color.BLACK, BLEND_RATIO_HIGH
            )
        )
        viewBinding.switcher.apply {
            thumbTintList = ColorStateList(states, thumbColors)
            trackTintList = ColorStateList(states, trackColors)
        }
        // D-pad down from the switch goes to the date field in kids mode. Otherwise it goes to OK,
        // or to Cancel when OK is not focusable because updateOkButton disabled it.
        viewBinding.switcher.setOnKeyListener { _, keyCode, event ->
            when {
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (viewBinding.switcher.isChecked) {
                        viewBinding.dateFieldFrame.requestFocus()
                    } else {
                        if (viewBinding.okButton.isFocusable) viewBinding.okButton.requestFocus() else viewBinding.cancelButton.requestFocus()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }

        // The picker opens with the current dateOfBirth, which may be null. Its callback turns the
        // picked triple into a Date and redraws the labels and the OK state.
        viewBinding.dateFieldFrame.setOnClickListener {
            val pickerDialog = ProfileDatePickerDialog(
                dateOfBirth,
                {
                    dateOfBirth = TimeUtils.getDateFromTriple(it)
                    updateDateOfBirth()
                },
                context
            )
            pickerDialog.show()
        }

        viewBinding.profileNameLayout.isHintEnabled = false

        viewBinding.nameText.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.profileNameFrame.apply {
                foreground = if (hasFocus) {
                    DrawableUtils.getColoredStrokeDrawable(
                        strokeColor = context.getBrandColor(),
                        strokeWidth = getDimension(R.dimen.stroke_width),
                        cornerRadius = getDimensionFloat(R.dimen.default_corner_radius)
                    )
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.color.transparent
                    )
                }
                setFocusElevation(hasFocus)
            }
        }

        viewBinding.nameText.also {
            // Down moves to the kids switch and up moves to the avatar. Returning true consumes
            // the key so default focus search does not also run.
            it.setOnKeyListener { _, keyCode, event ->
                when {
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                        viewBinding.kidsSwitcherFrame.requestFocus()
                        return@setOnKeyListener true
                    }
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                        viewBinding.avatarFrame.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //unused
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //unused
                }

                // Each edit re-evaluates OK, so clearing the name disables OK immediately.
                override fun afterTextChanged(s: Editable?) {
                    updateOkButton()
                }
            })
            // The name field takes the first focus when the form opens.
            it.requestFocus()
        }

        viewBinding.cancelButton.also {
            it.applyFocusWithShadow { _, hasFocus ->
                it.backgroundTintList =
                    if (hasFocus) ColorStateList.valueOf(context.getBrandColor()) else null
            }
            it.setOnClickListener {
                // Cancel leaves through the activity's back handling without calling the view
                // model.
                profileActivity?.onBackPressed()
            }
            it.setOnKeyListener { _, keyCode, event ->
                when {
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up from Cancel goes to the last visible control above it: the date field
                        // in kids mode, otherwise the switch.
                        if (viewBinding.switcher.isChecked) viewBinding.dateFieldFrame.requestFocus() else viewBinding.switcher.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }

        viewBinding.okButton.also {
            it.applyFocusWithShadow { _, hasFocus ->
                it.backgroundTintList =
                    if (hasFocus) ColorStateList.valueOf(context.getBrandColor()) else null
            }
            it.setOnClickListener {
                // The profile is created only when ifNetworkConnected lets the block run.
                ifNetworkConnected {
                    createProfile()
                }
            }
            it.setOnKeyListener { _, keyCode, event ->
                when {
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                        if (viewBinding.switcher.isChecked) viewBinding.dateFieldFrame.requestFocus() else viewBinding.switcher.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }

        viewBinding.avatarFrame.also {
            it.applyFocusWithShadow { _, hasFocus ->
                updateAvatar(hasFocus)
            }
            it.setOnClickListener {
                ifNetworkConnected {
                    // The avatar screen is reached through the activity's navigation action, if
                    // one is set. The avatar is later read back from
                    // profileActivity.selectedAvatar.
                    profileActivity?.let { profileActivity ->
                        profileActivity.profileNavigationAction?.navigateToProfileAvatars(
                            profileActivity
                        )
                    }
                }
            }
            it.setOnKeyListener { _, keyCode, event ->
                when {
                    // The key that counts as "right" comes from DirectionUtils.getDPadDirection
                    // for this context, not from a fixed key code.
                    event.action == KeyEvent.ACTION_DOWN && keyCode == DirectionUtils.getDPadDirection(
                        context,
                        KeyEvent.KEYCODE_DPAD_RIGHT
                    ) -> {
                        viewBinding.nameText.requestFocus()
                        return@setOnKeyListener true
                    }
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                        viewBinding.cancelButton.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
    }

    /**
     * Redraws the date, rating labels and OK state from the stored dateOfBirth.
     */
    override fun refresh() {
        updateDateOfBirth()
    }

    override fun onPause() {
        super.onPause()
        // Stores the typed name on the activity when the fragment pauses. onDestroy clears it
        // together with the avatar.
        profileActivity?.name = viewBinding.nameText.text.toString()
    }

    override fun onStop() {
        super.onStop()
        // Resets the view model's action state each time the fragment stops. Collection restarts
        // on the next start and sees whatever state is current then.
        profileViewModel.setInitialProfilesState()
    }

    override fun onDestroy() {
        super.onDestroy()
        profileActivity?.name = null
        profileActivity?.selectedAvatar = null
    }

    /**
     * Only created, loading and error states are handled. Any other state is ignored.
     */
    private fun updateDetailsScreen(state: BaseFlowStates) {
        when (state) {
            is ProfileCRUDFlowStates.ProfileCreated -> {
                // Buckets the age for analytics. For example, a birth date giving age 9 logs
                // "7-12". A null date, which is the case for every regular profile, or an age of
                // 18 or more, logs "wrong age". This is logged on every successful creation.
                val age = dateOfBirth?.let { TimeUtils.calculateAge(it) }
                val ageInfo: String = when {
                    age != null && age in 0..6 -> "0-6"
                    age != null && age in 7..12 -> "7-12"
                    age != null && age in 13..15 -> "13-15"
                    age != null && age in 16..17 -> "16-17"
                    else -> "wrong age"
                }
                logKidsProfileAge(ageInfo)

                handleLoading(false)
                // After creation the form closes through the activity's back handling.
                profileActivity?.onBackPressed()
            }
            is BaseFlowStates.Loading -> {
                handleLoading(true)
            }
            is BaseFlowStates.Error<*> -> {
                handleLoading(false)
                handleError(state.error)
            }
        }
    }

    /**
     * Shows the formatted date in white, or the hint in grey when no date is set, then picks the
     * rating text for the age.
     */
    private fun updateDateOfBirth() {
        val context = context ?: return
        viewBinding.dateText.setTextColor(
            ContextCompat.getColor(
                context,
                if (dateOfBirth != null) R.color.white else R.color.gray_disabled
            )
        )
        viewBinding.dateText.text = dateOfBirth?.let { TimeUtils.getBirthDateString(it) }
            ?: context.getString(R.string.kids_date_picker_hint)
        // Each wider age bucket shows a longer rating list. For example, age 14 shows KID_13_15,
        // which adds PG-13. An age outside 0 to 17 falls to else, which shows the general
        // description and an empty list. OK still only checks that the date is non-null.
        val age = dateOfBirth?.let { TimeUtils.calculateAge(it) }
        when {
            age != null && age in 0..6 -> {
                viewBinding.kidsAgeDescription.text =
                    context.getString(R.string.kids_allowed_age_categories)
                viewBinding.allowedCategoriesText.text = KID_0_6
            }
            age != null && age in 7..12 -> {
                viewBinding.kidsAgeDescription.text =
                    context.getString(R.string.kids_allowed_age_categories)
                viewBinding.allowedCategoriesText.text = KID_7_12
            }
            age != null && age in 13..15 -> {
                viewBinding.kidsAgeDescription.text =
                    context.getString(R.string.kids_allowed_age_categories)
                viewBinding.allowedCategoriesText.text = KID_13_15
            }
            age != null && age in 16..17 -> {
                viewBinding.kidsAgeDescription.text =
                    context.getString(R.string.kids_allowed_age_categories)
                viewBinding.allowedCategoriesText.text = KID_16_17
            }
            else -> {
                viewBinding.kidsAgeDescription.text =
                    context.getString(R.string.kids_age_category_description)
                viewBinding.allowedCategoriesText.text = ""
            }
        }

        updateOkButton()
    }

    /**
     * The avatar falls back to the regular default if the activity holds none. The profile type
     * follows the switch, and dateOfBirth is null unless one was picked while kids mode was on.
     */
    private fun createProfile() {
        val name = viewBinding.nameText.text.toString()
        val image = profileActivity?.selectedAvatar ?: DEFAULT_PROFILE_AVATAR_URL
        val type = if (viewBinding.switcher.isChecked) Profile.ProfileType.KIDS else Profile.ProfileType.REGULAR
        profileViewModel.makeActionWithProfile(
            action = ProfileViewModel.ProfileAction.CREATE,
            name = name,
            avatar = image,
            type = type,
            dateOfBirth = dateOfBirth
        )
    }

    /**
     * OK needs a non-blank name, and in kids mode also a non-null dateOfBirth. When enabled it is
     * tinted brand if focused and white otherwise; when disabled it is grey. It is also made
     * unfocusable, which the D-pad handling for the switch relies on.
     */
    private fun updateOkButton() {
        val context = context ?: return
        val okButtonEnabled =
            if (viewBinding.switcher.isChecked) {
                viewBinding.nameText.text?.isNotBlank() == true && dateOfBirth != null
            } else {
                viewBinding.nameText.text?.isNotBlank() == true
            }
        viewBinding.okButton.backgroundTintList = ColorStateList.valueOf(
            if (okButtonEnabled) {
                if (viewBinding.okButton.isFocused)
                    context.getBrandColor()
                else
                    ContextCompat.getColor(context, R.color.white_tv)
            } else
                ContextCompat.getColor(context, R.color.gray_disabled)
        )
        viewBinding.okButton.isEnabled = okButtonEnabled
        viewBinding.okButton.isFocusable = okButtonEnabled
    }

    /**
     * Unfocused, the avatar keeps a stroke drawable with a transparent colour instead of losing
     * its foreground. Focus turns both the stroke and the edit icon brand-coloured.
     */
    private fun updateAvatar(hasFocus: Boolean) {
        val context = context ?: return
        val brandColor = context.getBrandColor()
        val foregroundDrawable =
            DrawableUtils.getColoredStrokeDrawable(
                strokeColor = if (!hasFocus) ContextCompat.getColor(
                    context,
                    R.color.transparent
                ) else brandColor,
                strokeWidth = getDimension(R.dimen.stroke_width),
                cornerRadius = getDimensionFloat(R.dimen.avatar_corner_radius)
            )
        viewBinding.avatarFrame.foreground = foregroundDrawable
        viewBinding.editIcon.setColorFilter(
            if (hasFocus)
                context.getBrandColor()
            else
                ContextCompat.getColor(context, R.color.white_tv)
        )
    }

    companion object {
        /**
         * Fractions of black mixed into the switch track colours. The higher ratio darkens the
         * unchecked track more.
         */
        private const val BLEND_RATIO_NORMAL = 0.5f
        private const val BLEND_RATIO_HIGH = 0.8F
        /**
         * Built once, when the companion object is first used, from whatever WebServiceModule.host
         * holds at that moment (the server setting, where one is given, points it at that server).
         */
        private val DEFAULT_PROFILE_AVATAR_URL = ServerSetting.url("https://media.${WebServiceModule.host}/default_new.png")
        /**
         * The switch handler puts this URL in place of the regular default, but only while the
         * regular default is still selected.
         */
        private val DEFAULT_KIDS_PROFILE_AVATAR_URL = ServerSetting.url("https://media.${WebServiceModule.host}/kids.png")
        /**
         * Rating lists shown as plain text for each age bucket. Each list repeats the previous one
         * and adds more ratings.
         */
        private const val KID_0_6 = "G, TV-G, TV-Y"
        private const val KID_7_12 = "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG"
        private const val KID_13_15 = "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13"
        private const val KID_16_17 = "G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13, TV-14"

        /**
         * Returns a fresh fragment with no arguments. The form's state comes from the activity and
         * from user input.
         */
        fun create(): CreateProfileFragment {
            return CreateProfileFragment()
        }
    }
}
