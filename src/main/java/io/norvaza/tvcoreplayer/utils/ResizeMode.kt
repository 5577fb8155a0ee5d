/*
 * Video resize modes. Each mode overrides showSnackBar to show an aspect-ratio snackbar with its
 * own label through the given fragment, so callers can announce the active mode without branching
 * on it.
 */
package io.norvaza.tvcoreplayer.utils

import io.norvaza.core.utils.showAspectRatioSnackBar
import io.norvaza.tvcoreplayer.R
import io.norvaza.tvcoreui.ui.base.AbsFragment

enum class ResizeMode {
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
    FIXED_WIDTH {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.fixed_width)
        }
    },
    DEFAULT {
        override fun showSnackBar(fragment: AbsFragment) {
            fragment.showAspectRatioSnackBar(R.string.original_size)
        }
    };

    /**
     * Abstract, so every new constant must supply its own label in order to compile.
     */
    abstract fun showSnackBar(fragment: AbsFragment)
}
