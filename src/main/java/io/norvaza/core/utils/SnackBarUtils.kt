package io.norvaza.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import io.norvaza.core.R
import io.norvaza.data.interfaces.Favorable

object SnackBarUtils {

    /**
     * A short message at the bottom of the screen that [Builder.build] shows, with an optional
     * icon before the text. It needs the context of an activity, whose content it is shown over;
     * with any other context nothing is shown.
     */
    class Builder(private val context: Context, private val duration: Int = Snackbar.LENGTH_SHORT) {

        private var message: CharSequence = ""
        private var drawable: Drawable? = null

        fun setMessage(message: CharSequence) = apply { this.message = message }

        fun setMessageResId(@StringRes messageResId: Int) = apply { message = context.getString(messageResId) }

        fun setDrawable(drawable: Drawable?) = apply { this.drawable = drawable }

        fun setDrawableResId(@DrawableRes drawableResId: Int) =
            apply { drawable = ContextCompat.getDrawable(context, drawableResId) }

        fun build() {
            val root = context.findActivity()?.findViewById<View>(android.R.id.content) ?: return
            val snackbar = Snackbar.make(root, message, duration)
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.snackbar_icon_padding)
            }
            snackbar.show()
        }

        private fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }
}

/**
 * Tells whether [item] is now in the favourites; it is called with the item's new state.
 */
fun Fragment.showFavoriteSnackBar(item: Favorable) {
    SnackBarUtils.Builder(requireContext())
        .setMessageResId(if (item.isFavorite) R.string.snackbar_favorite_added else R.string.snackbar_favorite_removed)
        .setDrawableResId(if (item.isFavorite) R.drawable.ic_snackbar_favorite_added else R.drawable.ic_snackbar_favorite_removed)
        .build()
}

fun Fragment.showDeleteSnackBar(@StringRes messageResId: Int) {
    SnackBarUtils.Builder(requireContext())
        .setMessageResId(messageResId)
        .setDrawableResId(R.drawable.ic_snackbar_delete)
        .build()
}

fun Fragment.showAspectRatioSnackBar(@StringRes aspectRatioResId: Int) {
    SnackBarUtils.Builder(requireContext()).setMessageResId(aspectRatioResId).build()
}

fun Fragment.showAspectRatioSnackBar(aspectRatio: String) {
    SnackBarUtils.Builder(requireContext()).setMessage(aspectRatio).build()
}

/**
 * Stays twice as long as the others, for a message the user has to read.
 */
fun Fragment.showContinuousSnackBar(@StringRes messageResId: Int) {
    SnackBarUtils.Builder(requireContext(), Snackbar.LENGTH_LONG).setMessageResId(messageResId).build()
}

fun Activity.showQuickSnackBar(@StringRes messageResId: Int) {
    SnackBarUtils.Builder(this).setMessageResId(messageResId).build()
}

fun Activity.showDownloadFailedSnackBar() {
    SnackBarUtils.Builder(this, Snackbar.LENGTH_LONG).setMessageResId(R.string.snackbar_download_failed).build()
}
