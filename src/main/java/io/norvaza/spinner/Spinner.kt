/*
 * Wraps a platform android.widget.Spinner, inflated from a layout inside a FrameLayout, and feeds
 * it a SpinnerAdapter while drawing rounded, stroked backgrounds for it. setData copies items into
 * the backing list and the adapter, and picks a focusable or non-focusable background by item
 * count. setDropDownItemBackground passes one focus color to both this view and the adapter. Focus
 * changes on the inner spinner go first to the adapter and then to onFocusChangeAction. The view
 * observes the lifecycle of its host activity, so its context must be an AppCompatActivity, and on
 * activity stop it runs the inner spinner's onDetachedFromWindow.
 */
package io.norvaza.spinner

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.setAll

class Spinner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), LifecycleObserver {
    private var focusColor: Int? = null
    private var maxItems = DEFAULT_MAX_ITEMS
    private var dropDownItemHeight = resources.getDimensionPixelSize(R.dimen.spinner_dropdown_item_height)
    /**
     * Called with the inner spinner and its new focus flag on every focus change; the default does
     * nothing.
     */
    var onFocusChangeAction: (View, Boolean) -> Unit = { _, _ -> }

    private val _data: MutableList<SpinnerItem> = mutableListOf()
    /**
     * The same list object as _data, exposed read-only, so it always reflects the last setData
     * call.
     */
    val data: List<SpinnerItem> = _data

    private val spinner: android.widget.Spinner
    /**
     * Assigned only inside the styled-attributes block in init; the block must run before the
     * adapter is installed on the spinner.
     */
    private lateinit var adapter: SpinnerAdapter

    init {
        inflate(context, R.layout.spinner_layout, this)
        val rootView: FrameLayout = findViewById(R.id.root_view)
        // The layout's root_view must hold an android.widget.Spinner as its first child, or this
        // cast throws ClassCastException.
        spinner = rootView.getChildAt(0) as android.widget.Spinner
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Spinner)
        styledAttributes?.let {
            val itemLayout = it.getResourceId(R.styleable.Spinner_itemResource, R.layout.default_spinner_item)
            val dropDownItemLayout = it.getResourceId(
                R.styleable.Spinner_dropDownItemResource,
                R.layout.default_spinner_dropdown_item
            )
            // The lambda reads selectedItem on each call, so the adapter always sees the spinner's
            // current position rather than a snapshot.
            adapter = SpinnerAdapter(context, itemLayout) { selectedItem }
            adapter.setDropDownViewResource(dropDownItemLayout)

            maxItems = it.getInteger(R.styleable.Spinner_maxPopUpItems, DEFAULT_MAX_ITEMS)
            // Falls back to the dimension resource value read in the field initializer when the
            // attribute is absent.
            dropDownItemHeight =
                it.getDimensionPixelSize(R.styleable.Spinner_dropDownItemHeight, dropDownItemHeight)
            // The TypedArray must not be read after recycle, so all attribute reads come before
            // it.
            it.recycle()
        }
        spinner.adapter = adapter
        // The adapter is updated before onFocusChangeAction runs, so head views are already
        // recolored when the callback fires.
        spinner.setOnFocusChangeListener { _, hasFocus ->
            adapter.isSpinnerFocused = hasFocus
            onFocusChangeAction(spinner, hasFocus)
        }

        (context as AppCompatActivity).lifecycle.addObserver(this)
    }

    /**
     * With a null value the focused drawable has no stroke. The empty state set matches any state,
     * so it must be added after the focused one, because StateListDrawable uses the first match.
     */
    private fun setFocusColor(value: Int?) {
        focusColor = value
        val focusedDrawable = getColoredStrokeDrawable(value)
        val nonFocusedDrawable = getColoredStrokeDrawable(ContextCompat.getColor(context, R.color.dark_gray))
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
        states.addState(intArrayOf(), nonFocusedDrawable)
        spinner.background = states
    }

    /**
     * Example: one item makes the spinner non-focusable with the gray disabled drawable; two or
     * more make it focusable with a focus-dependent stroke. The branding call sets a background
     * that is replaced below, so what lasts from it is focusColor here and in the adapter.
     */
    fun setData(items: List<SpinnerItem>) {
        _data.setAll(items)
        BrandingUtils.getColor()?.let { setDropDownItemBackground(it) }
        spinner.isFocusable = items.size > 1

        val nonFocusableBackground = if (items.size > 1) {
            val states = StateListDrawable()
            states.addState(intArrayOf(android.R.attr.state_focused), getColoredStrokeDrawable(focusColor))
            states.addState(
                intArrayOf(),
                getColoredStrokeDrawable(ContextCompat.getColor(context, R.color.dark_gray))
            )
            states
        } else {
            getNonFocusableDrawable()
        }
        spinner.background = nonFocusableBackground
        adapter.apply {
            clear()
            addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Delegates to the inner spinner. With nothing selected the position is -1, which the
     * adapter's getItem turns into null.
     */
    var selectedItem: Int
        get() = spinner.selectedItemPosition
        set(value) {
            spinner.setSelection(value)
        }

    fun setNextFocusDown(value: Int) {
        spinner.nextFocusDownId = value
    }

    fun getNextFocusDown() = spinner.nextFocusDownId

    /**
     * Example: a view 120 px tall opens its drop-down as wide as itself and 122 px below its top.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        spinner.dropDownWidth = width 
        spinner.dropDownVerticalOffset = height + 2 
    }

    /**
     * Installs a touch listener on the inner spinner, not a click listener on this frame.
     */
    fun setOnClickListener(onTouchListener: OnTouchListener) {
        spinner.setOnTouchListener(onTouchListener)
    }

    /**
     * The callback is skipped when the selected row view is null; clearing the selection is
     * ignored.
     */
    fun setOnItemSelectedListener(itemSelectedListener: (View, Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                view?.let { itemSelectedListener(it, position) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun setOnKeyListener(listener: OnKeyListener?) {
        spinner.setOnKeyListener(listener)
    }

    /**
     * Updates this view's state-list background and the stroke color the adapter uses for
     * drop-down rows.
     */
    fun setDropDownItemBackground(focusColor: Int, nonFocusBackground: Drawable? = null) {
        this.setFocusColor(focusColor)
        this.adapter.focusColor = focusColor
    }

    /**
     * The fill is always black_80; a stroke is drawn only for a non-null color.
     */
    private fun getColoredStrokeDrawable(strokeColor: Int?): Drawable {
        val shape = GradientDrawable()
        shape.cornerRadius = resources.getDimension(R.dimen.corner_radius)
        strokeColor?.let { shape.setStroke(resources.getDimension(R.dimen.stroke_width).toInt(), it) }
        shape.setColor(ContextCompat.getColor(context, R.color.black_80))
        return shape
    }

    /**
     * Used when there are fewer than two items: a fixed disabled-gray stroke on a dark_gray fill.
     */
    private fun getNonFocusableDrawable(): Drawable {
        val shape = GradientDrawable()
        shape.cornerRadius = resources.getDimension(R.dimen.corner_radius)
        shape.setStroke(
            resources.getDimension(R.dimen.stroke_width).toInt(),
            ContextCompat.getColor(context, R.color.gray_disabled)
        )
        shape.setColor(ContextCompat.getColor(context, R.color.dark_gray))
        return shape
    }

    // Calls the inner spinner's protected onDetachedFromWindow via reflection when the activity stops.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("Unused")
    fun onActivityStop() {
        // getDeclaredMethod searches only methods declared on android.widget.Spinner itself and
        // throws NoSuchMethodException if the method is not declared there.
        val onDetachedFromWindowMethod =
            android.widget.Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
        onDetachedFromWindowMethod.isAccessible = true
        onDetachedFromWindowMethod.invoke(spinner)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as AppCompatActivity).lifecycle.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        (context as AppCompatActivity).lifecycle.removeObserver(this)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Fallback when the maxPopUpItems attribute is absent.
         */
        private const val DEFAULT_MAX_ITEMS = 5
    }
}
