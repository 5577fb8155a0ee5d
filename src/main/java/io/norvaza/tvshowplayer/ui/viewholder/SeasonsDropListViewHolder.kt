/*
 * Binds one season row of a dropdown list. It sets the row's label from the season title and
 * colors the row with the brand color when its adapter position matches the position returned by
 * selectedItemCallback; otherwise the color changes with focus, between brand and white. Each row
 * gets a rounded, translucent brand background, the selected row requests focus, and clicks go to
 * the assignable onItemClick lambda.
 */
package io.norvaza.tvshowplayer.ui.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvshowplayer.R
import io.norvaza.tvshowplayer.databinding.LinkSeasonItemLayoutBinding

class SeasonsDropListViewHolder(
    private val selectedItemCallback: () -> Int,
    private val binding: LinkSeasonItemLayoutBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Defaults to a no-op; the click listener set in bind calls whichever lambda is assigned when
     * the click happens.
     */
    var onItemClick: () -> Unit = {}

    fun bind(item: Season) {
        val context = binding.linkSeasonItemText.context

        val itemColor = ContextCompat.getColor(context, R.color.white_tv)
        val transparentBrandColor = ColorTransparencyUtils.setOpacity(binding.linkSeasonItemText.context.getBrandColor(), 0.15f)

        binding.linkSeasonItemText.text = context.resources.getString(R.string.season_dropdown, item.title)

        // selectedItemCallback is called on every bind, so the selected position is read fresh
        // each time rather than cached in the holder.
        if (bindingAdapterPosition == selectedItemCallback()) {
            binding.linkSeasonItemText.setTextColor(binding.linkSeasonItemText.context.getBrandColor())
        } else {
            binding.linkSeasonItemText.setTextColor(DrawableUtils.getFocusableColor(binding.linkSeasonItemText.context.getBrandColor(), itemColor))
        }

        // The same 15%-opacity brand color fills both the focused background and the focused
        // frame.
        val dynamicBg = DrawableUtils.getBackground(
            backgroundFocusedColor = transparentBrandColor,
            frameFocusedColor = transparentBrandColor,
            cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
        )

        binding.linkSeasonItemText.background = dynamicBg

        // Only the selected row requests focus, so rebinding moves focus to the currently selected
        // season.
        if (bindingAdapterPosition == selectedItemCallback()) {
            binding.linkSeasonItemText.requestFocus()
        }

        binding.linkSeasonItemText.setOnClickListener {
            onItemClick()
        }

    }
}
