/*
 * Maps each reminder or program state to a snackbar made from a message string and a bell icon, so
 * a caller picks a constant and calls showSnackBar with a fragment. Each constant makes a fresh
 * SnackBarUtils builder from the fragment's context, sets the message and drawable, then calls
 * build.
 */
package io.norvaza.tvliveplayer.utils

import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvliveplayer.R

enum class ReminderTypeInfo{
    REMINDER_WAS_ADDED{
        // requireContext throws IllegalStateException when the fragment is not attached, so each
        // constant must be called only while the fragment is attached.
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.reminder_added)
                setDrawableResId(R.drawable.ic_bell_fill)
            }.build()
    },
    REMINDER_WAS_REMOVED{
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.reminder_removed)
                // Only this constant uses the crossed bell icon; every other constant uses the
                // filled bell.
                setDrawableResId(R.drawable.ic_crossed_bell_fill)
            }.build()
    },
    REMINDER_IS_EMPTY{
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.reminder_empty)
                setDrawableResId(R.drawable.ic_bell_fill)
            }.build()

    },
    PROGRAM_IS_STARTED {
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.program_start)
                setDrawableResId(R.drawable.ic_bell_fill)
            }.build()
    },
    PROGRAM_IS_LIVE {
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.program_live)
                setDrawableResId(R.drawable.ic_bell_fill)
            }.build()
    },
    PROGRAM_IS_ENDED {
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.program_ended)
                setDrawableResId(R.drawable.ic_bell_fill)
            }.build()
    },
    REMINDER_COUNT{
        override fun showSnackBar(fragment: AbsFragment) =
            SnackBarUtils.Builder(fragment.requireContext()).apply {
                setMessageResId(R.string.reminder_notice)
                setDrawableResId(R.drawable.ic_bell_fill)

            }.build()
    };


    /**
     * Each constant must override this, and the fragment supplies the context the snackbar builder
     * needs.
     */
    abstract fun showSnackBar(fragment: AbsFragment)
}
