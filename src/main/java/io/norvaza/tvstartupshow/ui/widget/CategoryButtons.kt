/*
 * Hosts the five CategoryButton views from the category_buttons layout and maps each one to a
 * SearchType by id. A click runs onButtonClick with that type, then restyles every button through
 * toggleSelectedButton, which calls onToggle for the clicked one. It then moves the selected flag
 * and shadow colors in setSelectedButton. toggleSelectedButton(SearchType) restyles only, while
 * selectAllButton replays a real click on the all button.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R

class CategoryButtons(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The same view is forwarded to all five buttons, so pressing up from any of them goes there.
     */
    var nextFocusUpView: View? = null
        set(value) {
            getButtonsList().forEach {
                it.nextFocusUpView = value
            }
            field = value
        }
    /**
     * Both callbacks default to no-ops. The click listeners read these properties at click time,
     * so assigning them after construction still takes effect.
     */
    var onButtonClick: (SearchType) -> Unit = { searchType -> }
    var onToggle: (Int) -> Unit = {}

    init {
        inflate(context, R.layout.category_buttons, this)
        registerListeners()
        getButtonsList().forEach {
            it.applyFocusWithShadow()
        }
    }

    /**
     * The buttons are looked up by id on each call rather than cached.
     */
    private fun getButtonsList(): List<CategoryButton> {
        val list = listOf<CategoryButton>(
            findViewById(R.id.all_button),
            findViewById(R.id.movies_button),
            findViewById(R.id.tvshows_button),
            findViewById(R.id.sportevents_button),
            findViewById(R.id.livetv_button)
        )
        return list
    }

    fun registerListeners() {
        getButtonsList().forEach { button ->
            button.setOnClickListener {
                // The caller is notified before any visual state changes.
                onButtonClick(getButtonType(it))
                toggleSelectedButton(it)
                setSelectedButton(it)
            }
        }
    }

    private fun setSelectedButton(view: View) {
        // Below API 28, outlineAmbientShadowColor is unavailable. This whole block is then
        // skipped, so no button's isSelected flag changes either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getButtonsList().forEach {
                it.isSelected = false
                // Unselected buttons get the branding color at 0.4 opacity. When
                // BrandingUtils.color is null, 0 is used instead.
                it.outlineAmbientShadowColor = ColorTransparencyUtils.setOpacity(BrandingUtils.color ?: 0, 0.4f)
            }
            view.isSelected = true
            view.outlineAmbientShadowColor = ColorTransparencyUtils.setOpacity(Color.WHITE, 0.4f)
        }
    }

    fun selectAllButton() {
        // callOnClick runs the full click path, so onButtonClick(SearchType.ALL) and onToggle fire
        // as well.
        findViewById<CategoryButton>(R.id.all_button).callOnClick()
    }

    private fun toggleSelectedButton(view: View) {
        getButtonsList().forEach {
            toggleButton(it, it == view)
        }
    }

    private fun toggleButton(button: TextView, enable: Boolean) {
        // onToggle fires once per toggle, only for the button being enabled, with that button's
        // view id.
        if (enable) onToggle(button.id)
        button.background = DrawableUtils.getSettingsCategoryButtonBackground(context, enable)
        button.setTextColor(DrawableUtils.getSettingsCategoryTextColor(context, enable))
    }

    fun toggleSelectedButton(searchType: SearchType) {
        // Inside apply, `this` is the target button. Unlike a click, this path leaves isSelected
        // and shadow colors alone and does not call onButtonClick.
        getButtonView(searchType).apply {
            getButtonsList().forEach {
                toggleButton(it, it == this)
            }
        }
    }

    /**
     * Any unknown id falls back to ALL.
     */
    private fun getButtonType(view: View): SearchType {
        return when (view.id) {
            R.id.all_button -> SearchType.ALL
            R.id.movies_button -> SearchType.MOVIE
            R.id.tvshows_button -> SearchType.TV_SHOW
            R.id.sportevents_button -> SearchType.SPORT_EVENT
            R.id.livetv_button -> SearchType.LIVE_TV
            else -> SearchType.ALL
        }
    }

    /**
     * Any other SearchType falls back to the all button.
     */
    private fun getButtonView(searchType: SearchType): CategoryButton {
        return when (searchType) {
            SearchType.ALL -> findViewById<CategoryButton>(R.id.all_button)
            SearchType.MOVIE -> findViewById<CategoryButton>(R.id.movies_button)
            SearchType.TV_SHOW -> findViewById<CategoryButton>(R.id.tvshows_button)
            SearchType.SPORT_EVENT -> findViewById<CategoryButton>(R.id.sportevents_button)
            SearchType.LIVE_TV -> findViewById<CategoryButton>(R.id.livetv_button)
            else -> findViewById<CategoryButton>(R.id.all_button)
        }
    }
}
