/*
 * Builds the remember-profile page binding from a fragment's existing view, serving as the view
 * binder for the page's viewBinding delegate.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.fragment.app.Fragment
import io.norvaza.tvstartupshow.databinding.FragmentSettingRememberProfileBinding

class RememberProfileBindingFactory : (Fragment) -> FragmentSettingRememberProfileBinding {
    override fun invoke(fragment: Fragment): FragmentSettingRememberProfileBinding {
        // requireView throws when the fragment has no view, so call this only while the view
        // exists.
        return FragmentSettingRememberProfileBinding.bind(fragment.requireView())
    }
}
