/*
 * Returns the same fragment on every call, for APIs expecting a fragment producer.
 */
package io.norvaza.tvfakeplayer.ui

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke() = viewModelsFragment
}
