/*
 * Loads a possibly null URL into an ImageView with Glide. The link is first rewritten by
 * ImageUrlUtils using the view and an optional default width. A fallback drawable, transparent by
 * default, is shown on error, and the load uses automatic disk caching and a cross-fade. If
 * obtaining Glide for the context throws, the load is skipped.
 */
package io.norvaza.tvguideview.utils

import android.content.Context
import android.widget.ImageView

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import io.norvaza.core.utils.ImageUrlUtils
import io.norvaza.tvguideview.R

object ImageUtils {

    /**
     * Shared by every load. AUTOMATIC lets Glide decide what to keep on disk based on the data
     * source.
     */
    private val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    fun loadWithDrawable(
        context: Context, url: String?,
        view: ImageView,
        @Dimension(unit = Dimension.DP) defaultWidth: Int? = null,
        @DrawableRes drawable: Int = R.color.transparent
    ) {
        createGlide(context)?.load(ImageUrlUtils.transformLink(url, view, defaultWidth))
            ?.error(drawable)
            ?.apply(requestOptions)
            ?.transition(DrawableTransitionOptions.withCrossFade())
            ?.into(view)
    }


    /**
     * Catching the exception and returning null turns the null-safe chain in loadWithDrawable into
     * a no-op, instead of letting the exception reach the caller.
     */
    private fun createGlide(context: Context): RequestManager? = try {
        Glide.with(context)
    } catch (e: Exception) {
        null
    }
}
