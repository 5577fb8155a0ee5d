/*
 * Creates the save-login page binding by binding to the fragment's current view, and is used as
 * that page's view binder.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import androidx.fragment.app.Fragment
import io.norvaza.tvstartupshow.databinding.FragmentSettingSaveLoginPageBinding

class SaveLogInBindingFactory : (Fragment) -> FragmentSettingSaveLoginPageBinding {
    override fun invoke(fragment: Fragment): FragmentSettingSaveLoginPageBinding {
        // Fails through requireView if the fragment's view has not been created or is already
        // destroyed.
        return FragmentSettingSaveLoginPageBinding.bind(fragment.requireView())
    }
}
