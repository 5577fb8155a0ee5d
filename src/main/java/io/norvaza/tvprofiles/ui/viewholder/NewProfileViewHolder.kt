/*
 * Binds the create-new-profile tile; the BaseProfile item is not read. The idle icon tint and
 * label colour are gray for trial accounts and white otherwise. A focus listener on the whole item
 * view repaints the frame stroke, elevation, icon tint and label colour: brand colour when focused
 * and the idle colour when not. The frame's elevation is then zeroed, so the tile starts flat
 * until focus changes.
 */
package io.norvaza.tvprofiles.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvprofiles.R

class NewProfileViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val isTrialAccount: Boolean
) : BaseProfileViewHolder(R.layout.new_profile_item, inflater, parent) {
    override fun update(item: BaseProfile) {
        itemView.apply {
            val brandColor = getBrandColor(context)
            // For example, on a trial account the icon and label start gray, turn brand-coloured
            // on focus, and return to gray, not white, when focus leaves.
            val inactiveTextColor = ContextCompat.getColor(
                this.context,
                if (isTrialAccount) R.color.gray else R.color.white_tv
            )
            // Kept in a local so the focus listener reuses the frame found at bind time instead of
            // looking it up again.
            val avatarFrame = findViewById<CardView?>(R.id.create_new_frame)
            avatarFrame?.apply {
                applyShadowColor()
            }
            findViewById<ImageView?>(R.id.create_new_image)?.apply {
                setColorFilter(inactiveTextColor)
            }
            findViewById<TextView?>(R.id.create_new_text)?.apply {
                setTextColor(inactiveTextColor)
            }
            // The listener is set on itemView, not the card, so focus on the tile as a whole
            // drives all of the styling below.
            setOnFocusChangeListener { _, hasFocus ->
                avatarFrame?.apply {
                    foreground = DrawableUtils.getColoredStrokeDrawable(
                        if (hasFocus) brandColor else ContextCompat.getColor(
                            context,
                            R.color.transparent
                        ),
                        itemView.getDimension(R.dimen.stroke_width),
                        itemView.getDimensionFloat(R.dimen.avatar_corner_radius)
                    )
                }
                avatarFrame?.setFocusElevation(hasFocus)
                findViewById<ImageView?>(R.id.create_new_image)?.apply {
                    setColorFilter(if (hasFocus) brandColor else inactiveTextColor)
                }
                findViewById<TextView?>(R.id.create_new_text)?.apply {
                    setTextColor(if (hasFocus) brandColor else inactiveTextColor)
                }
            }
            // Set after the listener is attached, so an unfocused tile has no elevation until a
            // focus change calls setFocusElevation.
            avatarFrame?.elevation = 0f
        }
    }
}
