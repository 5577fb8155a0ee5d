package io.norvaza.tvmovieplayer.ui

import androidx.fragment.app.Fragment

/**
 * Represents a [Fragment] producer.
 * Provides the fragment that owns the view model store.
 */
class ViewModelFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call; nothing new is created.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
