package io.norvaza.tvsportplayer.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment reference on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
