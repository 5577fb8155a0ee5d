package io.norvaza.core.utils

import android.util.Base64
import android.widget.ImageView

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import io.norvaza.core.di.module.WebServiceModule

object ImageUrlUtils {

    private val gson: Gson by lazy { Gson() }

    /**
     * The width is defaultWidth when given, otherwise the view's current width. Blank input yields
     * an empty string, and URLs on any other host are returned unchanged.
     */
    fun transformLink(url: String?, view: ImageView, defaultWidth: Int? = null): String {
        if (url.isNullOrBlank()) return ""
        val urlParts = url.split("/")
        val imageKey = urlParts.lastOrNull()
        val domain = urlParts.toDomain()
        // A URL ending in a slash has a blank key and is returned as is.
        return if (imageKey.isNullOrBlank() || domain.isNullOrBlank()) {
            url
        } else {
            if (domain.contains(WebServiceModule.host)) {
                val bytes = getImageJson(imageKey, defaultWidth ?: view.width).toByteArray()
                domain + Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else url
        }
    }

    /**
     * Same as the ImageView overload, but the width must be passed.
     */
    fun transformLink(url: String?, defaultWidth: Int): String {
        if (url.isNullOrBlank()) return ""
        val urlParts = url.split("/")
        val imageKey = urlParts.lastOrNull()
        val domain = urlParts.toDomain()
        return if (imageKey.isNullOrBlank() || domain.isNullOrBlank()) {
            url
        } else {
            if (domain.contains(WebServiceModule.host)) {
                val bytes = getImageJson(imageKey, defaultWidth).toByteArray()
                domain + Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else url
        }
    }

    private fun getImageJson(key: String, width: Int) =
        gson.toJson(ImageJson.create(key, width))

    private fun List<String>.toDomain(): String? {
        return if (isEmpty()) {
            null
        } else {
            "${getOrNull(0)}//${getOrNull(2)}/"
        }
    }

    private data class ImageJson(
        @SerializedName("key") val key: String?,
        @SerializedName("edits") val edits: Edits?
    ) {
        data class Edits(@SerializedName("resize") val resize: Resize?) {
            data class Resize(@SerializedName("width") val width: Int?)
        }

        companion object {
            fun create(key: String?, width: Int?): ImageJson {
                return ImageJson(key, Edits(Edits.Resize(width)))
            }
        }
    }
}
