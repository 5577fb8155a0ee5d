package io.norvaza.core.utils

import android.graphics.Color
import io.norvaza.data.entity.BrandingInfo

/**
 * The brand of the service the user is logged in to: its accent colour and logo. Both stay null
 * until a login or the stored branding calls [init]; screens then fall back to the theme's accent.
 */
object BrandingUtils {

    var color: Int? = null
        private set

    var logo: String? = null
        private set

    @JvmName("colorOf") fun getColor(): Int? = color

    /**
     * A colour that does not parse, such as an empty one, leaves the colour unset.
     */
    fun init(brandingInfo: BrandingInfo) {
        color = brandingInfo.color?.let { hex ->
            try {
                Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
            } catch (exception: IllegalArgumentException) {
                null
            }
        }
        logo = brandingInfo.logo
    }
}
