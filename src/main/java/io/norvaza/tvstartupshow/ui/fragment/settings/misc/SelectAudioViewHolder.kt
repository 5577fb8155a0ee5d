/*
 * Shows one Language as a checkbox row. update sizes and pads the checkbox, shows the language
 * name, sets the checked state from isEnabled and wires the click callback. The focus wrapper
 * changes the row's elevation. The adapter passes in both callbacks when it creates the holder.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.checkbox.MaterialCheckBox
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.data.entity.Language
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.setFocusElevation
import io.norvaza.tvstartupshow.R
import kotlinx.android.synthetic.main.live_tv_category_item.view.checkbox
import java.util.Locale

class SelectAudioViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val onFocus: (view: MaterialCheckBox, colorId: Int, componentId: ComponentId) -> Unit,
    private val onItemClick: (Language) -> Boolean
) : AbsSimpleAdapter.ViewHolder<Language>(R.layout.live_tv_category_item, inflater, parent) {

    override fun update(item: Language) {
        with(itemView) {
            checkbox.apply {
                width = resources.getDimensionPixelSize(R.dimen.setting_item_width)
                height = resources.getDimensionPixelSize(R.dimen.setting_item_height)

                setPadding(
                    resources.getDimensionPixelSize(R.dimen.picker_column_horizontal_padding),
                    paddingTop, paddingRight, paddingBottom
                )

                // Locale.ROOT keeps the casing independent of the device language; for example
                // "ENGLISH" becomes "english" and then "English".
                text = item.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
                isChecked = item.isEnabled

                // Runs on every bind and passes the caller this checkbox with R.color.white_tv and
                // AUDIO_FILTER_RECYCLER.
                onFocus.invoke(this, R.color.white_tv, ComponentId.AUDIO_FILTER_RECYCLER)

                setOnClickListener {
                    // A CompoundButton toggles itself before its click listener runs, so when
                    // onItemClick returns false the second toggle restores the previous state;
                    // returning true keeps the new one.
                    if (!onItemClick.invoke(item)) {
                        checkbox.isChecked = !checkbox.isChecked
                    }
                }
            }
            applyShadowColor()
            outlineProvider = RoundRectOutlineProvider
        }
    }

    override fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        // The elevation changes before the caller's listener runs, so the caller sees the row
        // after that change.
        super.setOnFocusChangedListener { hasFocus ->
            itemView.setFocusElevation(hasFocus)
            onFocusChanged.invoke(hasFocus)
        }
    }
}
