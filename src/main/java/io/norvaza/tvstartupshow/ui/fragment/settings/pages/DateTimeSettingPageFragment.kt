/*
 * Shows the date and time settings page, which holds a time zone row whose right-hand text is the
 * view model's time zone formatted by TimeUtils. It follows the same focus pattern as the content
 * page. initViews seeds the container's remembered position with its own id and adds a global
 * focus listener that onDestroyView removes. Page selection requests focus on the container, and
 * unselection clears it.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentDateTimePageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class DateTimeSettingPageFragment : AbsSettingsPageFragment(R.layout.fragment_date_time_page) {

    private val binding by viewBinding(FragmentDateTimePageBinding::bind)

    override val currentPageId: PageId
        get() = PageId.DATE_TIME

    // Remembers the last focused child so focus can return to it
    private val focusListener =
        ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            view?.findViewById<FocusLinearLayout>(R.id.time_zone_settings)
                ?.run { lastSelectedPos = newFocus?.id ?: lastSelectedPos }
        }

    override fun onDestroyView() {
        binding.timeZoneSettings.viewTreeObserver
            ?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.timeZoneSettings.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.timeZoneSettings.clearFocus()
    }

    override fun initViews() {
        super.initViews()
        binding.timeZoneSettings.lastSelectedPos = binding.timeZoneSettings.id
        binding.timeZoneSettings.viewTreeObserver
            .addOnGlobalFocusChangeListener(focusListener)

        binding.timeZone.run {
            onFocusColor(brandingColor, ComponentId.TIME_ZONE)
            rightText = TimeUtils.getTimeZoneString(viewModel.timeZone)
            // When the row cannot take focus, both entries of its left text color array are set to
            // the same disabled gray.
            if (!binding.timeZone.isFocusable)
                leftTextColor = (
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.gray_disabled),
                        ContextCompat.getColor(requireContext(), R.color.gray_disabled)
                    )
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the time zone text on every resume, since initViews sets it only once when the
        // views are built.
        binding.timeZone.rightText = TimeUtils.getTimeZoneString(viewModel.timeZone)
    }
}
