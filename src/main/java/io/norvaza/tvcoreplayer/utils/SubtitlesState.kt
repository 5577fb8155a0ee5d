/*
 * Two subtitle states, each building a snackbar with its own icon and message through
 * SnackBarUtils.Builder.
 */
package io.norvaza.tvcoreplayer.utils

import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.tvcoreplayer.R
import io.norvaza.tvcoreui.ui.base.AbsFragment

enum class SubtitlesState {
    TURN_OFF {
        override fun showSnackBar(fragment: AbsFragment) {
            SnackBarUtils.Builder(fragment.requireContext())
                .setDrawableResId(R.drawable.ic_player_subtitles_off)
                .setMessageResId(R.string.subtitles_off)
                .build()
        }
    },

    TURN_ON {
        override fun showSnackBar(fragment: AbsFragment) {
            SnackBarUtils.Builder(fragment.requireContext())
                .setDrawableResId(R.drawable.ic_player_subtitles_on)
                .setMessageResId(R.string.subtitles_on)
                .build()
        }
    };

    /**
     * Each constant supplies its own body. The fragment must be attached to a context, because
     * requireContext throws otherwise.
     */
    abstract fun showSnackBar(fragment: AbsFragment)
}
