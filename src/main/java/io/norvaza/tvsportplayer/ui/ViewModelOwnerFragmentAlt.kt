/*
 * Adapts a fixed fragment into a () -> Fragment producer.
 */
package io.norvaza.tvsportplayer.ui

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
