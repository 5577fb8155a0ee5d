/*
 * Shows one avatar from a string that is passed to the image loader, sized by the avatar
 * dimension. It then registers a focus callback on the card frame. On each focus change the
 * callback builds a new stroke foreground, brand colour when focused and transparent otherwise,
 * and shows the shadow view only while focused. Both colours are resolved once per bind and
 * captured by the callback, so a theme change applies only after the next bind.
 */
package io.norvaza.tvprofiles.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvprofiles.R

class AvatarViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : AbsSimpleAdapter.ViewHolder<String>(R.layout.avatar_item, inflater, parent) {
    override fun update(item: String) {
        itemView.apply {
            val brandColor = getBrandColor(context)
            val transparentColor = ContextCompat.getColor(context, R.color.transparent)
            findViewById<ImageView?>(R.id.avatar_image)?.apply {
                ImageUtils.loadWithTransparent(
                    context, item, this, itemView.getDimension(R.dimen.avatar_size)
                )
            }
            findViewById<CardView>(R.id.avatar_frame)?.apply {
                // The same stroke width and corner radius are used for both states, so focusing
                // changes only the stroke colour, not the frame's shape.
                applyFocusWithShadow { _, hasFocus ->
                    foreground = DrawableUtils.getColoredStrokeDrawable(
                        if (hasFocus) brandColor else transparentColor,
                        itemView.getDimension(R.dimen.stroke_width),
                        itemView.getDimensionFloat(R.dimen.avatar_corner_radius)
                    )
                    // Qualified with itemView because the receiver here is the card, so the search
                    // covers the whole item and not just the frame.
                    itemView.findViewById<View>(R.id.shadow_view)?.apply {
                        visibility = if (hasFocus) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
