/*
 * Supplier that hands back the one fragment given at construction on every call.
 */
package io.norvaza.tvshowplayer.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
