/*
 * Binds a SearchRequest to a hint row that shows its search keyword, with a branded stroke drawn
 * as the frame's foreground. Focus changes recolor the text between the brand color and white,
 * then pass the focus state on to the caller's callback. The text view is looked up in update, so
 * focus recoloring reaches the text only after update has run at least once.
 */
package io.norvaza.tvstartupshow.ui.viewholder.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.textview.MaterialTextView

import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.SearchRequest
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvstartupshow.R

class SearchHintHistoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        AbsSimpleAdapter.ViewHolder<SearchRequest>(
                R.layout.search_history_hint_item_layout,
                inflater,
                parent
        ) {
    /**
     * Cached by update. It stays null until the first bind, and setTextColor is skipped while it
     * is null.
     */
    private var hintText: MaterialTextView? = null

    override fun update(item: SearchRequest) {
        (itemView as FrameLayout).run {
            hintText = findViewById<MaterialTextView>(R.id.hintText)
            setBrandingAppearance()
            hintText?.apply {
                text = item?.searchKeyword
            }
        }
    }

    private fun FrameLayout.setBrandingAppearance() {
        // With no branding color, the foreground is left unchanged. The lambda parameter named
        // itemView holds that color, not a view.
        BrandingUtils.getColor()?.let { itemView ->
            val strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke_width)
            foreground = DrawableUtils.getBackground(
                    frameFocusedColor = itemView,
                    cornerRadius = resources.getDimension(R.dimen.default_corner_radius),
                    strokeWidth = strokeWidth
            )
        }
    }

    /**
     * Replaces any earlier focus listener on the item view. The text color changes before the
     * callback runs.
     */
    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        itemView.setOnFocusChangeListener { _, hasFocus ->
            val color = if (hasFocus) itemView.context.getBrandColor() else ContextCompat.getColor(
                    itemView.context,
                    R.color.white
            )
            hintText?.setTextColor(color)
            onFocusChanged(hasFocus)
        }
    }

}
