/*
 * Shows one background image in a ConstraintLayout whose child views come from
 * BackgroundImageLayoutBinding. The image is set once from XML during construction, and either
 * setImage overload can replace it later.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.BackgroundImageLayoutBinding

class BackgroundImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BackgroundImageLayoutBinding.inflate(LayoutInflater.from(context), this)
    val imageBackground: ImageView = binding.imageBackground

    init {
        // Index 0 is the first attribute in the BackgroundImage styleable. When it is absent,
        // getResourceId returns 0, and that 0 is still passed to setImage.
        val typeArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BackgroundImage, defStyleAttr, 0)
        try {
            setImage(typeArray.getResourceId(0, 0))
        } finally {
            // The finally block recycles the TypedArray even if reading the attribute throws.
            typeArray.recycle()
        }
    }

    fun setImage(resId: Int) {
        try {
            // A failing resource id is logged through CrashlyticsUtils instead of propagating, so
            // a bad XML value cannot abort the constructor.
            binding.imageBackground.setImageResource(resId)
        } catch (e: Exception) {
            CrashlyticsUtils.logException(e)
        }
    }

    fun setImage(drawable: Drawable) {
        binding.imageBackground.setImageDrawable(drawable)
    }
}
