/*
 * Wraps Glide so screens can load remote URLs or drawable resources into ImageViews, or preload
 * URLs, with shared disk caching, placeholders and a cross-fade. Most URL loaders first pass the
 * link through ImageUrlUtils.transformLink, with the target view and an optional width, before
 * Glide sees it. Each method gets a RequestManager from createGlide and returns without loading if
 * that yields null. It then chains placeholder, error, options and transition before into(). The
 * convenience methods only pick a placeholder and delegate to the main URL load.
 */
package io.norvaza.tvcoreui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import io.norvaza.core.utils.ImageUrlUtils
import io.norvaza.tvcoreui.R

/**
 * Suppresses the unused-result lint for builder calls whose returned request is not kept, as in
 * the chained calls below.
 */
@SuppressLint("CheckResult")
object ImageUtils {
    /**
     * Applied by the URL and resource loaders; preload and the id-based loadWithTransparent do not
     * use it.
     */
    val requestOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    /**
     * A null placeholder skips the placeholder call entirely, which is how loadWithoutPlaceholder
     * gets no placeholder; by default the black color resource is used.
     */
    fun load(
        context: Context,
        url: String?,
        view: ImageView,
        @DrawableRes placeholder: Int? = R.color.black,
        defaultWidth: Int? = null,
    ) {
        val linkSize = ImageUrlUtils.transformLink(url, view, defaultWidth)
        val glide = createGlide(context) ?: return
        val request = glide.load(linkSize) ?: return
        placeholder?.let {
            request.placeholder(it)
        }
        val options = request.apply(requestOptions) ?: return
        val res = options.transition(DrawableTransitionOptions.withCrossFade()) ?: return
        res.into(view)
    }

    /**
     * Same chain as the URL overload, but for a drawable resource id, so no link transformation
     * happens.
     */
    fun load(
        context: Context,
        @DrawableRes imageId: Int,
        view: ImageView,
        @DrawableRes placeholder: Int? = R.color.black,
    ) {
        val glide = createGlide(context) ?: return
        val request = glide.load(imageId) ?: return
        placeholder?.let {
            request.placeholder(it)
        }
        val options = request.apply(requestOptions) ?: return
        val res = options
            .transition(DrawableTransitionOptions.withCrossFade()) ?: return
        res.into(view)
    }

    fun loadWithDrawable(
        context: Context,
        url: String?,
        view: ImageView,
        defaultWidth: Int? = null,
        @DrawableRes placeholder: Int = R.color.transparent,
        @DrawableRes errorDrawable: Int = R.color.transparent,
        transformLink: Boolean = true
    ) {
        // With transformLink false, the URL goes to Glide unchanged.
        val linkSize = if (transformLink) ImageUrlUtils.transformLink(
            url,
            view,
            defaultWidth
        ) else url
        val glide = createGlide(context) ?: return
        val request = glide.load(linkSize) ?: return
        // If the view currently shows a VectorDrawable, the error drawable also serves as the
        // placeholder while loading; otherwise the regular placeholder is used.
        val errorPlaceholder = if (view.drawable is VectorDrawable)
            errorDrawable else placeholder
        val options = request.placeholder(errorPlaceholder) ?: return
        val options1 = options.error(errorDrawable) ?: return

        val options2 = options1.apply(requestOptions) ?: return
        val res = options2.transition(DrawableTransitionOptions.withCrossFade()) ?: return
        res.into(view)
    }

    fun loadWithoutPlaceholder(
        context: Context,
        url: String?,
        view: ImageView,
        defaultWidth: Int? = null,
    ) {
        load(context, url, view, null, defaultWidth)
    }

    fun loadWithTransparent(
        context: Context,
        url: String?,
        view: ImageView,
        defaultWidth: Int? = null,
    ) {
        load(
            context = context,
            url = url,
            view = view,
            placeholder = R.color.transparent,
            defaultWidth = defaultWidth
        )
    }

    /**
     * Loads the URL as given, with no transformLink, placeholder or cross-fade.
     */
    fun loadIntoLogo(
        context: Context,
        url: String?,
        view: ImageView,
    ) {
        val glide = createGlide(context) ?: return
        val request = glide.load(url) ?: return
        val options = request.apply(requestOptions) ?: return
        options.into(view)
    }

    fun loadWithTransparentLinkLiveTv(
        context: Context,
        url: String?,
        view: ImageView,
        width: Int? = null,
        @DrawableRes placeholder: Int = R.color.transparent,
        checkError: Boolean = false,
        centerCrop: Boolean = false,
        errorCallback: () -> Unit = {},
        requestListener: () -> Unit = {}
    ) {
        val linkSize = ImageUrlUtils.transformLink(url, view, width)
        val glide = createGlide(context) ?: return
        val request = glide.load(linkSize) ?: return
        // checkError picks the live-TV background as the error image. Otherwise the placeholder
        // argument becomes the error image, not the loading placeholder.
        val errorPlaceholder = if (checkError) R.drawable.ic_link_livetv_placeholder_background
        else placeholder

        val options = request.error(errorPlaceholder) ?: return
        // Both callbacks return false, so Glide still updates the target itself: it shows the
        // error drawable on failure and sets the image on success.
        options.listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    errorCallback()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    requestListener()
                    return false
                }
            }
        )
        // The loading placeholder is always the live-TV background, whatever the placeholder
        // argument is.
        options.placeholder(R.drawable.ic_link_livetv_placeholder_background)
        options.apply(requestOptions)
        if (centerCrop) options.centerCrop()
        options.transition(DrawableTransitionOptions.withCrossFade())
        options.into(view)
    }

    /**
     * Resource-id load with a transparent placeholder, without the shared options or the
     * cross-fade.
     */
    fun loadWithTransparent(context: Context, id: Int, view: ImageView) {
        val glide = createGlide(context) ?: return
        val request = glide.load(id) ?: return
        request.placeholder(R.color.transparent)
        request.into(view)
    }

    /**
     * Starts a load with no view, so the image is fetched ahead of display; the URL is not passed
     * through transformLink.
     */
    fun preload(context: Context, imageUrl: String) {
        val glide = createGlide(context) ?: return
        val request = glide.load(imageUrl) ?: return
        request.preload()
    }

    /**
     * Glide.with can throw for some contexts, such as a destroyed activity. Any exception becomes
     * null, so callers just skip the load.
     */
    private fun createGlide(context: Context): RequestManager? {
        return try {
            Glide.with(context)
        } catch (e: Exception) {
            null
        }
    }
}
