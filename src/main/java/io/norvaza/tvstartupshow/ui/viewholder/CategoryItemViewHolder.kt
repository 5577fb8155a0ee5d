/*
 * Binds a Category to a focusable card that shows the title and banner image, and restyles the
 * card on focus changes. When BrandingUtils.color is set, update paints a rounded stroke
 * foreground with that color and adds the shadow and outline. The focus listener swaps the title
 * color, the blackout tint and the elevation.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.CategoryItemLayoutBinding

class CategoryItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
) : AbsSimpleAdapter.ViewHolder<Category>(R.layout.category_item_layout, inflater, parent) {

    /**
     * Bound lazily to itemView, so it can be read from both update and the focus listener.
     */
    private val viewBinding: CategoryItemLayoutBinding by viewBinding(CategoryItemLayoutBinding::bind)

    override fun update(item: Category) = with(itemView) {
        // With no brand color, the foreground, shadow color and outline are all left as they were.
        BrandingUtils.color?.run {
            (this@with as FrameLayout).foreground = DrawableUtils.getBackground(
                frameFocusedColor = this@run,
                cornerRadius = resources.getDimension(R.dimen.default_corner_radius),
                strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke_width)
            )
            applyShadowColor()
            outlineProvider = RoundRectOutlineProvider
        }

        viewBinding.titleText.text = item.title

        val bannerUrl = item.bannerUrl

        // Posting defers the load so that measuredWidth is read after a layout pass rather than
        // during binding, when it may still be zero.
        post {
            ImageUtils.loadWithTransparent(
                context,
                bannerUrl,
                viewBinding.bannerImage,
                measuredWidth
            )
        }

        // The dimming layer only appears over a real banner: a null or blank URL hides it.
        viewBinding.blackout.isVisible = bannerUrl?.isNotBlank() == true
    }

    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        super.setOnFocusChangedListener { hasFocus ->
            with(itemView) {
                // If the card gains focus while no brand color is set, only the callback runs, so
                // the text color, blackout and elevation stay unchanged.
                val color = if (hasFocus) BrandingUtils.color ?: run {
                    onFocusChanged(hasFocus)
                    return@setOnFocusChangedListener
                }
                else context.getColorFromAttr(R.attr.colorOnPrimary)
                viewBinding.titleText.setTextColor(color)
                // A focused card is dimmed more heavily (black_90) than an unfocused one
                // (black_70).
                val blackoutColor = if (hasFocus) R.color.black_90 else R.color.black_70
                viewBinding.blackout.background =
                    ColorDrawable(ContextCompat.getColor(context, blackoutColor))
                // Elevation follows the view's current focus state from hasFocus(), not the
                // lambda's parameter.
                setFocusElevation(hasFocus())
                onFocusChanged(hasFocus)
            }
        }
    }
}
