/*
 * Binds one LiveTv channel to a card. It loads the banner behind a placeholder, shows the channel
 * title and whichever program spans the current time, and restyles the card on focus. Each focus
 * change is passed to onFocus, which owners assign. Each bind clears the previous item's state,
 * because recycled holders get bound again. Subclasses supply the layout, which must contain every
 * view id looked up here.
 */
package io.norvaza.tvfakescreen.ui.viewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreui.ui.loadLinkLiveTvImage
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.utils.FakeScreenOutlineProvider

abstract class AbsLinkLiveTvViewHolder(
    @LayoutRes layoutId: Int,
    open val context: Context,
    inflater: LayoutInflater,
    parent: ViewGroup
) : AbsSimpleAdapter.ViewHolder<LiveTv>(
    layoutId, inflater, parent
) {

    /**
     * Lazy, so the color is read from context on the first bind rather than while the base class
     * is still being constructed.
     */
    private val ambientShadowColor by lazy {
        ContextCompat.getColor(context, R.color.colorAccent)
    }

    /**
     * Defaults to a no-op, so the focus handler can call it before any owner assigns one.
     */
    var onFocus: (LiveTv, Boolean) -> Unit = { _, _ -> }

    override fun update(item: LiveTv) {
        itemView.run {
            findViewById<ShapeableImageView>(R.id.banner_image).apply {
                // Shown before every load and hidden only in the load callback, so a recycled card
                // never shows the previous channel's image while the new one arrives.
                showPlaceholder()
                loadLinkLiveTvImage(item.imageUrl) {
                    hidePlaceholder()
                }
            }
            outlineProvider = FakeScreenOutlineProvider()
            findViewById<MaterialTextView>(R.id.title_text).text = item.title
            val currentTime = System.currentTimeMillis()
            // Picks the first program whose start..stop range contains now. With start 1000, stop
            // 2000 and now 1500 it matches. Missing bounds go through orZero. If no program
            // matches, the text falls back to no_info.
            val currentProgram = item.programs.firstOrNull { program ->
                val start = program?.start?.time
                val end = program?.stop?.time
                currentTime in start.orZero()..end.orZero()
            }
            findViewById<MaterialTextView>(R.id.program_title_text).text =
                currentProgram?.title ?: context.getString(R.string.no_info)

            // The same color fills the focused background and the focus stroke drawn in the posted
            // block below.
            val colorGreen = ContextCompat.getColor(context, R.color.blue)
            applyFocusWithShadow(
                outlineProvider = outlineProvider,
                ambientShadowColor = ambientShadowColor
            ) { _, focused ->
                onFocus(item, focused)
                // The background alternates between this color and dark_gray on each focus change,
                // so it always matches the current focus state.
                val background = if (focused) {
                    ColorDrawable(colorGreen)
                } else {
                    ColorDrawable(ContextCompat.getColor(context, R.color.dark_gray))
                }
                findViewById<ConstraintLayout>(R.id.content_layout).background = background
            }
            // Posted to the view's queue, so the foreground is set after this bind returns. Only a
            // FrameLayout root gets the stroke; any other root type is skipped silently.
            post {
                val stroke = resources.getDimension(R.dimen.stroke_width).toInt()
                val strokeDrawable = DrawableUtils.getBackground(
                    strokeWidth = stroke,
                    frameFocusedColor = colorGreen,
                    frameSelectedColor = colorGreen
                )
                (this as? FrameLayout)?.apply {
                    // Stroke is shown only while the item is focused
                    setForeground(
                        StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_focused), strokeDrawable)
                        }
                    )
                }
            }
        }
    }

    private fun showPlaceholder() {
        itemView.findViewById<FrameLayout>(R.id.link_placeholder_foreground).visibility = View.VISIBLE
    }

    private fun hidePlaceholder() {
        itemView.findViewById<FrameLayout>(R.id.link_placeholder_foreground).visibility = View.GONE
    }

    /**
     * Sets which view D-pad up moves to from this card.
     */
    fun setNextFocus(id: Int) {
        itemView.nextFocusUpId = id
    }
}
