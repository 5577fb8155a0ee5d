/*
 * Shows a profile intro screen with one continue button, tinted in the brand color and focused on
 * start. The button leads to profile selection through the host profile activity, gated by a
 * network check. There is no view model to set up and nothing to refresh.
 */
package io.norvaza.tvprofiles.ui.fragment

import android.content.res.ColorStateList
import android.os.Build
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.databinding.FragmentAboutProfileBinding

class AboutProfileFragment : AbsProfileFragment(R.layout.fragment_about_profile) {

    companion object {
        fun create() = AboutProfileFragment()
    }

    private val viewBinding by viewBindingFragment(FragmentAboutProfileBinding::bind)

    override fun initViewModels() {
    }

    override fun initViews() {
        // Below Android M the image is set to a PNG drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewBinding.multiProfilesImage.setImageResource(R.drawable.ic_multiprofiles_png)
        }
        val continueButton = viewBinding.continueButton
        val brandColor = requireContext().getBrandColor()
        continueButton.applyShadowColor(brandColor)
        continueButton.elevation =
            continueButton.resources.getDimension(R.dimen.focus_elevation)
        continueButton.backgroundTintList = ColorStateList.valueOf(brandColor)
        // Focus starts on the button so D-pad input reaches it right away.
        continueButton.requestFocus()
        continueButton.setOnClickListener {
            // If the host is not a ProfileActivity, profileActivity is null and the click does
            // nothing.
            ifNetworkConnected { profileActivity?.profileNavigationAction?.navigateToChooseProfile(profileActivity) }
        }
    }

    override fun refresh() {}
}
