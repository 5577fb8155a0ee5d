/*
 * Returns the same wrapped fragment on every call, as a producer.
 */
package io.norvaza.tvmovieplayer.ui

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
