/*
 * Wraps a fragment as a () -> Fragment producer that returns it.
 */
package io.norvaza.tvsportplayer.ui

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
