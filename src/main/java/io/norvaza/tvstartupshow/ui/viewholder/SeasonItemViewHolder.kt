/*
 * Binds one season row: the season number, a pluralised episode count, an icon shown when the
 * season looks watched, and a frame background. All colours come from the three-value `state`
 * field, whose setter repaints the texts and icon on every assignment. Two paths recompute
 * `state`: the wrapped focus listener and `setSelected`. Both give focus priority over selection,
 * so it does not matter which runs first.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.SeasonItemLayoutBinding

class SeasonItemViewHolder(val context: Context,
                           inflater: LayoutInflater,
                           parent: ViewGroup) : AbsSimpleAdapter.ViewHolder<Season>(R.layout.season_item_layout,
                                                                                    inflater,
                                                                                    parent) {
    enum class State {
        FOCUSED,
        SELECTED,
        NONE
    }

    private val binding: SeasonItemLayoutBinding by viewBinding(SeasonItemLayoutBinding::bind)

    /**
     * Uses the branding colour when `BrandingUtils.getColor()` returns one, and the accent colour
     * resource when it returns null.
     */
    private val focusedColor = BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
    private val nonFocusColor = ContextCompat.getColor(context, R.color.white_tv)

    /**
     * The initializer does not run the setter, so the layout's own colours and visibility apply
     * until the first focus or selection change.
     */
    private var state = State.NONE
        set(value) {
            field = value
            with(binding) {
                seasonText.setTextColor(if (value == State.FOCUSED) focusedColor else nonFocusColor)
                episodesText.setTextColor(if (value == State.FOCUSED) focusedColor else nonFocusColor)
                // The episode count is hidden only in NONE. It stays visible while the row is
                // focused or only selected.
                episodesText.isGone = value == State.NONE
                watchedSeasonIcon.setColorFilter(if (value == State.FOCUSED) focusedColor else nonFocusColor)
            }
        }

    override fun update(item: Season) {
        val episodesCount = item.episodes.size
        binding.run {
            seasonText.text = root.context.getString(R.string.details_season, item.number.toString())
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 episodes picks the "other"-type form and shows 3.
            episodesText.text = root.resources.getQuantityString(R.plurals.episodes_count,
                                                                 episodesCount,
                                                                 episodesCount)
            // A season counts as watched when every episode looks watched (also when it has none)
            updateWatchedIcon(item.episodes.all { it.looksWatched == true })
            // The frame is rebuilt on every bind from the stroke width, the focused and unfocused
            // colours, and black.
            root.background = DrawableUtils.getSelectableFrame(
                    root.resources.getDimensionPixelSize(R.dimen.stroke_width),
                    focusedColor,
                    nonFocusColor,
                    Color.BLACK
            )
            root.applyShadowColor()
            root.outlineProvider = RoundRectOutlineProvider
        }
    }

    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        // Wraps the caller's listener. The colours and elevation are updated before the caller's
        // callback runs, so the callback already sees the new look.
        super.setOnFocusChangedListener { focused ->
            state = if (focused) State.FOCUSED else if (itemView.isSelected) State.SELECTED else State.NONE
            itemView.setFocusElevation(focused)
            onFocusChanged(focused)
        }
    }

    fun setOnKeyListener(onKey: (KeyEvent) -> Boolean) {
        // The lambda's Boolean is returned to the view, so returning true from `onKey` consumes
        // the key event.
        itemView.setOnKeyListener { _, _, keyEvent ->
            onKey(keyEvent)
        }
    }

    fun setSelected(selected: Boolean) {
        itemView.isSelected = selected
        // A focused row keeps its FOCUSED colours; otherwise this shows SELECTED or NONE colours.
        state = if (itemView.hasFocus()) State.FOCUSED else if (selected) State.SELECTED else State.NONE
    }

    /**
     * Uses invisible rather than gone, so the icon keeps its space and the row does not shift. It
     * is public so callers can refresh the icon without a full rebind.
     */
    fun updateWatchedIcon(looksWatched: Boolean) {
        binding.watchedSeasonIcon.isInvisible = !looksWatched
    }
}
