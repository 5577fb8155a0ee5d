/*
 * Five VLC resize modes, each passing its own label string to showAspectRatioSnackBar on the given
 * fragment. Callers keep the current mode and call showSnackBar on it. The abstract method forces
 * every new constant to supply its own label.
 */
package io.norvaza.tvcoreplayer.utils

import io.norvaza.core.utils.showAspectRatioSnackBar
import io.norvaza.tvcoreplayer.R
import io.norvaza.tvcoreui.ui.base.AbsFragment

enum class VLCResizeMode {

    ZOOM {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.zoom)
        }
    },

    FILL {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.fill)
        }
    },

    FOUR_BY_THREE {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.four_by_three)
        }
    },

    SIXTEEN_BY_NINE {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.sixteen_by_nine)
        }
    },

    /**
     * Shows the original_size label, not a ratio.
     */
    DEFAULT {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.original_size)
        }
    };

    abstract fun showSnackBar(fragment: AbsFragment)
}
