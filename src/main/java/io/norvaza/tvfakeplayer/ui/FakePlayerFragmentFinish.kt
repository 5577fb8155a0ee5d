/*
 * Finishes the fragment's host activity, and does nothing when no activity is attached.
 */
package io.norvaza.tvfakeplayer.ui

class FakePlayerFragmentFinish(private val fragment: FakePlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
