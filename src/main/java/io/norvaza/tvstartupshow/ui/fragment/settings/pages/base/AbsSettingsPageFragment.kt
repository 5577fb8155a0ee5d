/*
 * Base for settings pages that styles focusable widgets with a branding color and turns widget
 * focus into page navigation. Each onFocusColor variant builds focus- or check-dependent color
 * state lists and a background, then installs a focus listener that calls onPageFocusChanged. That
 * method resets the parent SettingsFragment's isNextPageFocusable flag. When a widget with a
 * componentId gains focus, it looks up currentPageId and the componentId in the shared navigation
 * graph and may post a page event. Subclasses supply currentPageId, and any override of the page
 * hooks must call super.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages.base

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem
import io.norvaza.tvstartupshow.ui.widget.TimeZoneRadioItem
import io.norvaza.tvstartupshow.viewmodel.SettingsEventViewModel
import kotlin.LazyThreadSafetyMode

abstract class AbsSettingsPageFragment(@LayoutRes layoutId: Int) :
    AbsFragment(layoutId) {

    companion object {
        /**
         * Duration in milliseconds shared by both color animators below.
         */
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * Activity-scoped, so every page and the parent settings screen share one instance, and
     * navigation events flow through it.
     */
    protected val eventViewModel by activityViewModels<SettingsEventViewModel>()
    /**
     * Scoped to this fragment and created through appViewModelFactory inherited from AbsFragment.
     */
    val viewModel by viewModels<SettingsViewModel> { appViewModelFactory }

    override fun initViewModels() {
        //Nothing to do here
    }

    // Focused state first, non-focused second; matches the color order in getColorStatesList
    private val focusStates by lazy(LazyThreadSafetyMode.NONE) {
        // The negated attribute matches whenever the view is not focused. NONE skips locking, and
        // the array is built on first read.
        arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
    }

    @CallSuper
    open fun blockFocus() {}
    @CallSuper
    open fun enableFocus() {}

    @CallSuper
    open fun onPageSelected() {}
    @CallSuper
    open fun onPageUnselected() {}

    /**
     * Resolved in order: the BrandingUtils color, then the theme's colorAccent, then R.color.blue.
     * Being lazy, it is computed once and later branding changes are not picked up.
     */
    val brandingColor by lazy(LazyThreadSafetyMode.NONE) {
        BrandingUtils.color ?: context?.getColorFromAttr(R.attr.colorAccent) ?: ContextCompat.getColor(
            requireContext(),
            R.color.blue
        )
    }

    /**
     * Reading the lazy here fixes the color while the fragment still has a context.
     */
    override fun initViews() {
        //Init page branding color.
        brandingColor
    }

    /**
     * Both colors default to dark_gray, so the background only changes on focus when a caller
     * passes a different focused color. No focus frame color is passed.
     */
    private fun getButtonBackground(
        backgroundColor: Int = ContextCompat.getColor(requireContext(), R.color.dark_gray),
        backgroundFocusedColor: Int = ContextCompat.getColor(requireContext(), R.color.dark_gray)
    ) = DrawableUtils.getBackground(
        backgroundColor,
        backgroundFocusedColor = backgroundFocusedColor,
        cornerRadius = resources.getDimension(R.dimen.default_rounded_corner),
        strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
    )

    /**
     * Adds a branding-colored frame on focus. By default the background is transparent when
     * unfocused and black when focused.
     */
    protected fun getStateListDrawable(
        branding: Int,
        backgroundColor: Int = ContextCompat.getColor(requireContext(), R.color.transparent),
        backgroundFocusedColor: Int = ContextCompat.getColor(requireContext(), R.color.black)
    ) = DrawableUtils.getBackground(
        backgroundColor,
        backgroundFocusedColor = backgroundFocusedColor,
        frameFocusedColor = branding,
        cornerRadius = resources.getDimension(R.dimen.default_rounded_corner),
        strokeWidth = resources.getDimension(R.dimen.stroke_width).toInt()
    )

    /**
     * Each frame sets viewGroup's background to the interpolated color. With a null viewGroup the
     * animation runs without effect. The caller must start it.
     */
    protected fun getColorAnimatorForTransition(colorFrom: Int, colorTo: Int, viewGroup: ViewGroup?): ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener { animation ->
                viewGroup?.setBackgroundColor(animation.animatedValue as Int)
            }
        }
    }

    /**
     * Colors pair with states by index. With the default states, focused gives black and anything
     * else gives white_tv. Custom states must therefore hold exactly two entries in the same
     * order.
     */
    protected fun getColorStatesList(
        states: Array<IntArray> = focusStates,
        focusedStateColor: Int = ContextCompat.getColor(requireContext(), R.color.black),
        nonFocusedStateColor: Int = ContextCompat.getColor(requireContext(), R.color.white_tv)
    ) = ColorStateList(
        states,
        intArrayOf(
            focusedStateColor,
            nonFocusedStateColor
        )
    )

    protected fun MaterialTextView.onFocusColor(
        backgroundColor: Int = ContextCompat.getColor(requireContext(), R.color.dark_gray),
        @ColorInt focusedBackgroundColor: Int,
        focusedContentStateColor: Int = ContextCompat.getColor(requireContext(), R.color.black),
        nonFocusedContentStateColor: Int = ContextCompat.getColor(
            requireContext(),
            R.color.white_tv
        ),
        componentId: ComponentId? = null
    ) {
        // One list tints both the text and the compound drawables, so icons follow the text color
        // on focus.
        val colorStateList = getColorStatesList(
            focusedStateColor = focusedContentStateColor,
            nonFocusedStateColor = nonFocusedContentStateColor
        )

        background = getButtonBackground(backgroundColor, focusedBackgroundColor)
        setTextColor(colorStateList)
        TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
        // The focused background color also serves as the shadow color. The callback forwards
        // every focus change to the navigation logic.
        applyFocusWithShadow(ambientShadowColor = focusedBackgroundColor, outlineProvider = RoundRectOutlineProvider) { _, hasFocus ->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Unlike the overload above, text and icons turn the branding color on focus over the framed
     * transparent-to-black background.
     */
    protected fun MaterialTextView.onFocusColor(@ColorInt branding: Int, componentId: ComponentId? = null) {

        val colorFilter = getColorStatesList(focusedStateColor = branding, nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.white_tv))
        TextViewCompat.setCompoundDrawableTintList(this, colorFilter)
        setTextColor(
            colorFilter
        )
        background = getStateListDrawable(branding)
        applyFocusWithShadow(ambientShadowColor = branding,  outlineProvider = RoundRectOutlineProvider) { _, hasFocus->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    protected fun SwitchMaterial.onFocusColor(@ColorInt branding: Int, componentId: ComponentId? = null) {
        setTextColor(getColorStatesList(focusedStateColor = branding, nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.white_tv)))
        background = getStateListDrawable(branding)

        // An empty state set matches any state, so it must come last as the fallback for the
        // unchecked switch.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(),
        )

        val thumbColors = intArrayOf(
            branding,
            context.getColorFromAttr(R.attr.colorControlNormal)
        )

        // A ratio of 0.5 moves halfway toward opaque black. For example, 0xFF2196F3 becomes about
        // 0xFF104B79. The unchecked track is darkened more, by 0.8.
        val trackColors = intArrayOf(
            ColorUtils.blendARGB(branding, 0xFF000000.toInt(), 0.5f),
            ColorUtils.blendARGB(context.getColorFromAttr(R.attr.colorControlNormal),
                0xFF000000.toInt(), 0.8f))

        thumbTintList = ColorStateList(states, thumbColors)
        trackTintList = ColorStateList(states, trackColors)
        applyFocusWithShadow(ambientShadowColor = branding,  outlineProvider = RoundRectOutlineProvider){ _, hasFocus->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Uses a plain focus listener instead of applyFocusWithShadow, so checkboxes get no focus
     * shadow. This extension is public, unlike its siblings.
     */
    fun MaterialCheckBox.onFocusColor(@ColorInt branding: Int, componentId: ComponentId? = null) {
        setTextColor(getColorStatesList(focusedStateColor = branding, nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.white_tv)))
        background = getStateListDrawable(branding)
        // Matching takes the first fitting entry, so a checked box stays the branding color
        // whether or not it is focused. Only unchecked boxes use the focus entries.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused),
        )

        // An unchecked but focused box uses branding with its alpha replaced by 143 of 255,
        // roughly 56 percent. An unchecked, unfocused box is gray.
        val colors = intArrayOf(
            branding,
            ColorUtils.setAlphaComponent(branding, 143),
            ContextCompat.getColor(requireContext(), R.color.gray_disabled)
        )

        buttonTintList = ColorStateList(states, colors)

        setOnFocusChangeListener { _, hasFocus ->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Both arrays start with the branding color. The second entry is white_tv for the left text
     * and gray_disabled for the right text.
     */
    protected fun DoubleTextSettingItem.onFocusColor(@ColorInt branding: Int, componentId: ComponentId? = null) {
        leftTextColor = intArrayOf(branding, ContextCompat.getColor(requireContext(), R.color.white_tv))
        rightTextColor = intArrayOf(branding, ContextCompat.getColor(requireContext(), R.color.gray_disabled))
        background = getStateListDrawable(branding, backgroundFocusedColor = ContextCompat.getColor(requireContext(), R.color.black))
        applyFocusWithShadow(ambientShadowColor = branding, outlineProvider = RoundRectOutlineProvider){ _, hasFocus->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Same colors as DoubleTextSettingItem, but with a plain focus listener and no shadow.
     */
    protected fun TimeZoneRadioItem.onFocusColor(@ColorInt branding: Int, componentId: ComponentId? = null) {
        leftTextColor = intArrayOf(branding, ContextCompat.getColor(requireContext(), R.color.white_tv))
        rightTextColor = intArrayOf(branding, ContextCompat.getColor(requireContext(), R.color.gray_disabled))
        background = getStateListDrawable(branding, backgroundFocusedColor = ContextCompat.getColor(requireContext(), R.color.black))
        setOnFocusChangeListener { _, hasFocus ->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Each extension compiles to a JVM method with the same parameters as this overload, so a
     * distinct JvmName is needed to avoid a signature clash.
     */
    @JvmName("onFocusColorOfSwitch")
    protected fun onFocusColor(view: SwitchMaterial, @ColorInt branding: Int, componentId: ComponentId? = null) =
        view.onFocusColor(branding, componentId)

    @JvmName("onFocusColorOfCheckBox")
    protected fun onFocusColor(view: MaterialCheckBox, @ColorInt branding: Int, componentId: ComponentId? = null) =
        view.onFocusColor(branding, componentId)

    @JvmName("onFocusColorOfDoubleTextSettingItem")
    protected fun onFocusColor(view: DoubleTextSettingItem, @ColorInt branding: Int, componentId: ComponentId? = null) =
        view.onFocusColor(branding, componentId)

    /**
     * The flag is cleared on every focus change, including focus loss. It is only set again while
     * a widget with a componentId holds focus.
     */
    protected fun onPageFocusChanged(hasFocus: Boolean, componentId: ComponentId?) {

        (parentFragment as? SettingsFragment)?.isNextPageFocusable = false
        (parentFragment?.parentFragment as? SettingsFragment)?.isNextPageFocusable = false

        // Losing focus or having no componentId leaves the flag false and posts no event.
        if (hasFocus && componentId != null) {

            // A missing graph or missing entry yields null, and then only the flag update below
            // happens.
            val destination = eventViewModel.navigationGraph?.get(currentPageId, componentId)

            (parentFragment as? SettingsFragment)?.isNextPageFocusable = componentId.isNextPageFocusable
            (parentFragment?.parentFragment as? SettingsFragment)?.isNextPageFocusable = componentId.isNextPageFocusable

            // An event is posted only when the matched destination names a next page.
            destination?.nextPageId?.let {
                eventViewModel.onPageEvent(it)
            }
        }
    }

    /**
     * Key used together with a componentId to look up navigation destinations.
     */
    protected abstract val currentPageId : PageId

    /**
     * Each frame's color goes to the callback instead of a view, so the caller decides what to
     * recolor. The caller must start the animator.
     */
    protected fun getTextColorAnimator(@ColorInt colorFrom: Int, @ColorInt colorTo: Int, onAnimation: (Int) -> Unit) : ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
            addUpdateListener {  onAnimation(it.animatedValue as Int) }
        }
    }

}
