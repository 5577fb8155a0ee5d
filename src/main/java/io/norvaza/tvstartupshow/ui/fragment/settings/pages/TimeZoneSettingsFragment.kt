/*
 * Lets the user pick the app time zone from a radio list built by pairing TimeUtils.timeZones with
 * a fixed city list. Each pair becomes a CustomTimeZone whose gmtTime string is the button label.
 * findSelectedItem checks the row whose timeZone equals viewModel.timeZone. Choosing a button
 * saves the value in the view model, makes it the process-wide default zone and, while the page is
 * resumed, goes back.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment
import java.util.TimeZone

class TimeZoneSettingsFragment :
    AbsRadioGroupSettingsPageFragment<TimeZoneSettingsFragment.CustomTimeZone>(R.string.settings_app_time_zone) {

    /**
     * timeZone is the raw value from TimeUtils.timeZones, and it is the value that gets stored and
     * compared.
     */
    data class CustomTimeZone(val city: String, val gmtTime: String, val timeZone: Int)

    override val currentPageId: PageId
        get() = PageId.TIME_ZONE

    /**
     * Uses checkedId directly as a position in timeZones, so it only finds the right row while
     * button ids match list positions.
     */
    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            viewModel.timeZone = timeZones[checkedId].timeZone
            // TimeZone.setDefault changes the default for the whole JVM process, so every later
            // formatter that relies on the default zone follows this choice.
            TimeZone.setDefault(
                TimeUtils.getTimeZone(
                    viewModel.timeZone
                )
            )
            // The setting is saved either way; only leaving the page depends on the fragment being
            // resumed.
            if (isResumed) {
                eventViewModel.onBackEvent()
            }
        }

    private val timeZoneCities: List<String> = listOf(
        "Kwaialein",
        "Midway Island",
        "Hawaii",
        "Alaska",
        "Los Angeles",
        "Denver",
        "Chicago",
        "New York",
        "Santiago",
        "Brasilia",
        "Mid-Atlantic",
        "Azores",
        "London",
        "Berlin",
        "Helsinki",
        "Moscow",
        "Abu Dhabi",
        "Calcutta",
        "Dhakar",
        "Bangkok",
        "Hong Kong",
        "Tokyo",
        "Guam",
        "Magadan",
        "Fiji",
        "Fiji",
        "Fiji"
    )

    private val timeZones: List<CustomTimeZone> by lazy(LazyThreadSafetyMode.NONE) {
        // zip pairs entries by position and stops at the shorter list, so a zone with no city at
        // its index gets no row.
        TimeUtils.timeZones.zip(timeZoneCities) { timeZone, city ->
            CustomTimeZone(
                city,
                TimeUtils.getTimeZoneString(
                    timeZone
                ),
                timeZone
            )
        }
    }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.TIME_ZONE_RECYCLER)
    }

    override fun createRadioButton(index: Int, data: CustomTimeZone): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            onFocusColor(this, brandingColor)
            isAllCaps = false
            text = data.gmtTime
        }
    }

    override fun createDataList() = timeZones

    override fun findSelectedItem(items: List<CustomTimeZone>): Int {
        return items.indexOfFirst { it.timeZone == viewModel.timeZone }
    }
}
