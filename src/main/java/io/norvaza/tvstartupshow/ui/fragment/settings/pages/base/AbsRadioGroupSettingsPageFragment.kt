/*
 * Builds a settings page whose options are radio buttons generated from a subclass-supplied list.
 * initViews fills the list from createDataList and adds one button per item, using the item's
 * index as the button id, so a checked id maps straight back to an index in data. The initial
 * checked button comes from findSelectedItem, falling back to the first item. A global focus
 * listener records the last focused view id in the radio container; it is added in initViews and
 * removed in onDestroyView. Subclasses can restyle buttons through onFocusColor so they follow the
 * branding color when focused.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages.base

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingRadioGroupPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.widget.FocusableMaterialRadioButton

abstract class AbsRadioGroupSettingsPageFragment<T>(
    private val pageTitleId: Int
) : AbsSettingsPageFragment(R.layout.fragment_setting_radio_group_page) {

    companion object {
        /**
         * Used when findSelectedItem reports INCORRECT_INDEX; since button ids equal list indices,
         * this checks the first button.
         */
        private const val DEFAULT_INDEX = 0
        private const val INCORRECT_INDEX = -1
    }

    protected val binding: FragmentSettingRadioGroupPageBinding by viewBinding(FragmentSettingRadioGroupPageBinding::bind)

    private val dataList = mutableListOf<T>()
    /**
     * Read-only view of dataList, refreshed on every initViews call.
     */
    val data: List<T> = dataList

    /**
     * The container is looked up through view? rather than binding, so a focus change arriving
     * after the view is gone does nothing.
     */
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        view?.findViewById<FocusLinearLayout>(R.id.container_radio)?.apply {
            // A null newFocus keeps the previous id.
            lastSelectedPos = newFocus?.id ?: lastSelectedPos
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the binding's views can still be reached.
        binding.containerRadio.viewTreeObserver
            ?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()

        with(binding.containerRadio) {
            // Seeds the remembered position with the scroll view's id until some other view gets
            // focus.
            lastSelectedPos = binding.radioGroupScroll.id
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }

        with(binding) {
            pageTitle.text = getString(pageTitleId)
            with(radioGroupScroll) {
                outlineProvider = ScrollOutlineProvider
                clipToOutline = true
                // Focus landing on the scroll view is handed to the radio group inside it.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) this@AbsRadioGroupSettingsPageFragment.binding.radioGroup.requestFocus()
                }
            }
        }

        // Cleared first so a rebuilt view does not append a second copy of the items.
        dataList.clear()
        dataList.addAll(createDataList())
        dataList.forEachIndexed { index, dataItem ->
            binding.radioGroup.addView(createRadioButton(index, dataItem))
        }

        with(binding.radioGroup) {
            // Set before check so the initial selection is also delivered to
            // checkedChangeListener. Example: findSelectedItem returns -1, so check(0) fires the
            // listener with id 0.
            setOnCheckedChangeListener(checkedChangeListener)
            check(findSelectedItem(dataList)
                .takeUnless { it == INCORRECT_INDEX } ?: DEFAULT_INDEX
            )
        }
    }

    override fun onPageSelected() {
        binding.containerRadio.requestFocus()
    }

    override fun onPageUnselected() {
        binding.containerRadio.clearFocus()
    }

    protected open fun createRadioButton(index: Int, data: T): MaterialRadioButton {
        return FocusableMaterialRadioButton(requireContext()).apply {
            // The id equals the item's position in dataList, which checkedChangeListener and
            // findSelectedItem rely on.
            id = index
            width = resources.getDimensionPixelSize(R.dimen.setting_item_width)
            height = resources.getDimensionPixelSize(R.dimen.setting_item_height)
            // Only the start padding is replaced; the other three sides keep their current values.
            setPadding(
                resources.getDimensionPixelSize(R.dimen.picker_column_horizontal_padding),
                paddingTop,
                paddingRight,
                paddingBottom
            )
            textDirection = View.TEXT_DIRECTION_LOCALE
            // Below API 23 only the older overload that takes a Context is available.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setTextAppearance(context, R.style.TextAppearance_MyTheme_Button)
            } else {
                setTextAppearance(R.style.TextAppearance_MyTheme_Button)
            }

            buttonColorList = (
                intArrayOf(brandingColor, ContextCompat.getColor(context, R.color.gray_disabled))
            )
        }
    }

    /**
     * Focused state uses the branding color for text, tint and shadow; unfocused state uses white
     * text and a gray tint. Focus changes are forwarded to onPageFocusChanged with componentId.
     */
    protected fun MaterialRadioButton.onFocusColor(
        @ColorInt branding: Int = brandingColor,
        componentId: ComponentId? = null
    ) {
        setTextColor(
            getColorStatesList(
                focusedStateColor = branding,
                nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.white_tv)
            )
        )
        background = getStateListDrawable(branding)
        buttonTintList = getColorStatesList(
            focusedStateColor = branding,
            nonFocusedStateColor = ContextCompat.getColor(requireContext(), R.color.gray_disabled)
        )
        applyFocusWithShadow(
            ambientShadowColor = branding,
            outlineProvider = RoundRectOutlineProvider
        ) { _, hasFocus ->
            onPageFocusChanged(hasFocus, componentId)
        }
    }

    /**
     * Non-extension form for callers that have a button reference; componentId stays null.
     */
    protected fun onFocusColor(button: MaterialRadioButton, @ColorInt branding: Int) = button.onFocusColor(branding)

    protected abstract fun createDataList(): Collection<T>
    /**
     * Must return an index into items, or -1 when none matches.
     */
    protected abstract fun findSelectedItem(items: List<T>): Int
    protected abstract val checkedChangeListener: RadioGroup.OnCheckedChangeListener
}
