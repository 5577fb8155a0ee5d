/*
 * Returns the fragment it was built with on every call, matching the ownerProducer shape the store
 * providers take.
 */
package io.norvaza.tvliveplayer.ui

import androidx.fragment.app.Fragment

class OwnerFragmentProviderThree(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
