/*
 * Builds a FragmentSettingsBinding from a fragment's current view; requireView throws
 * IllegalStateException if it is called while that view does not exist.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.norvaza.tvstartupshow.databinding.FragmentSettingsBinding

class SettingsBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentSettingsBinding.bind(fragment.requireView())
    }
}
