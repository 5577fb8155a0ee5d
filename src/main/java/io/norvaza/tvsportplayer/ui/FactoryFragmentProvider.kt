package io.norvaza.tvsportplayer.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class FactoryFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always hands back the fragment passed to the constructor.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
