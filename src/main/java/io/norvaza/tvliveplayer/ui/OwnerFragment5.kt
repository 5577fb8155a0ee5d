/*
 * Returns the same fragment it was built with on every call, as a () -> Fragment producer.
 */
package io.norvaza.tvliveplayer.ui

import androidx.fragment.app.Fragment

class OwnerFragment5(private val thisViewModels: Fragment):(()-> Fragment) {
    override fun invoke(): Fragment {
        return  thisViewModels
    }

}
