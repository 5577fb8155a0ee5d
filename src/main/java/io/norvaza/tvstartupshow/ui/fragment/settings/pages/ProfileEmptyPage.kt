/*
 * Base for settings pages that show only one icon and one description text in a shared layout.
 * Subclasses pass both resource ids through the constructor and still supply their own page id;
 * initViews fills the two views once the view exists.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLastProfilePagesBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

abstract class ProfileEmptyPage(@DrawableRes private val iconResId: Int, @StringRes private val descriptionResId: Int) :
    AbsSettingsPageFragment(R.layout.fragment_last_profile_pages) {
    private val binding by viewBinding(FragmentLastProfilePagesBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.image.setImageResource(iconResId)
        binding.pageDescription.setText(getString(descriptionResId))
    }
}
