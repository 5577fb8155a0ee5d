/*
 * Holds a single fragment and returns that same instance each time it is invoked.
 */
package io.norvaza.tvshowplayer.ui

import androidx.fragment.app.Fragment

class FragmentViewModelsProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
