package io.norvaza.tvmovieplayer.ui

import androidx.fragment.app.Fragment

/**
 * Represents a [Fragment] producer.
 * Provides the fragment that owns the view model store.
 */
class ViewModelFragmentProducerSecond(private val fragment: Fragment) :
    Function0<Fragment> {
    /**
     * Always returns the fragment given at construction; no new instance is made.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
