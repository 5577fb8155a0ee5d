/*
 * Wraps one fragment as a function that returns it on every call.
 */
package io.norvaza.tvshowplayer.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
