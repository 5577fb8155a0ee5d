/*
 * Function object that always returns the fragment passed to its constructor.
 */
package io.norvaza.tvshowplayer.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
