/*
 * Inflates fragment_empty_fake as a plain placeholder screen, built through a no-argument
 * create().
 */
package io.norvaza.tvfakescreen.ui.fragment

import androidx.fragment.app.Fragment

import io.norvaza.tvfakescreen.R

class EmptyFakeFragment : Fragment(R.layout.fragment_empty_fake) {
    companion object {
        fun create() = EmptyFakeFragment()
    }
}
