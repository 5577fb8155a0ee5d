/*
 * A fullscreen dialog lets a TV user pick a month, day and year from three single-column grids,
 * and passes the chosen date to selectDateCallback when the set button is clicked. show() fills
 * the grids, scrolls each to the date derived from dateOfBirth and seeds selectedDate. After that,
 * onItemFocusChange rewrites selectedDate as focus moves over items. onKeyEvent moves between
 * columns on left and right and switches which list's items carry isEnabled. Center, Enter or Back
 * on an item records its column in lastFocusedRecycler, so Up from either button can return there.
 */
package io.norvaza.tvprofiles.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.ui.adapter.DatePickerAdapter
import io.norvaza.tvprofiles.ui.adapter.model.DatePickerItem
import java.util.Date

/**
 * selectDateCallback receives Triple(month 1 to 12, day, year); dateOfBirth is used only to
 * compute currentDate, the starting position.
 */
class ProfileDatePickerDialog(
        dateOfBirth: Date?,
        private val selectDateCallback: (Triple<Int, Int, Int>) -> Unit,
        context: Context
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    /**
     * Column where Center, Enter or Back was last pressed; while it is still null, Up from a
     * button is consumed but moves focus nowhere.
     */
    private var lastFocusedRecycler: VerticalGridView? = null

    /**
     * Held as (month 1 to 12, day of month, year), with 0 filling any part not yet known; the set
     * button does nothing while it is null.
     */
    private var selectedDate: Triple<Int, Int, Int>? = null

    /**
     * These lazy lookups must first be read after onCreate has set the layout, because lazy keeps
     * whatever the first lookup returned.
     */
    private val monthRecycler by lazy {
        findViewById<VerticalGridView>(R.id.month_recycler)
    }

    private val dayRecycler by lazy {
        findViewById<VerticalGridView>(R.id.day_recycler)
    }

    private val yearRecycler by lazy {
        findViewById<VerticalGridView>(R.id.year_recycler)
    }

    private val cancelButton by lazy {
        findViewById<TextView>(R.id.cancel_button)
    }

    private val setButton by lazy {
        findViewById<TextView>(R.id.set_button)
    }

    /**
     * Each adapter sends keys and focus to the shared handlers below and reads the selected
     * position from its own grid, or 0 if the grid is missing.
     */
    private val monthAdapter by lazy {
        DatePickerAdapter(
                onKeyEvent = { item, keyCode, event -> onKeyEvent(item, keyCode, event) },
                onItemFocusChange = { item -> onItemFocusChange(item) },
                selectedPosition = { monthRecycler?.selectedPosition ?: 0 }
        )
    }

    private val dayAdapter by lazy {
        DatePickerAdapter(
                onKeyEvent = { item, keyCode, event -> onKeyEvent(item, keyCode, event) },
                onItemFocusChange = { item -> onItemFocusChange(item) },
                selectedPosition = { dayRecycler?.selectedPosition ?: 0 }
        )
    }

    private val yearAdapter by lazy {
        DatePickerAdapter(
                onKeyEvent = { item, keyCode, event -> onKeyEvent(item, keyCode, event) },
                onItemFocusChange = { item -> onItemFocusChange(item) },
                selectedPosition = { yearRecycler?.selectedPosition ?: 0 }
        )
    }

    /**
     * A month's number is its position in this list plus one, so the order must stay January to
     * December.
     */
    private val months = mutableListOf(
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Jan", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Feb", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Mar", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Apr", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "May", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Jun", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Jul", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Aug", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Sep", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Oct", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Nov", isEnabled = true),
            DatePickerItem(type = DatePickerItem.Type.MONTH, value = "Dec", isEnabled = true)
    )

    /**
     * Template for every day list: setDays keeps a leading slice of it, so each day's value equals
     * its index plus one.
     */
    private val days = (1..31).map { DatePickerItem(type = DatePickerItem.Type.DAY, value = "$it", isEnabled = false)}

    private val years = mutableListOf<DatePickerItem>()

    /**
     * Only the third component, the year, is read; it becomes the first year offered.
     */
    private val startDate = TimeUtils.get18YearsAgoMonthDayYear()

    /**
     * Read as (zero-based month, day, year): first is used directly as a month grid position, and
     * plus one as the month number.
     */
    private val currentDate = TimeUtils.getCurrentMonthDayYear(dateOfBirth)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_date_picker_dialog_layout)
    }

    override fun show() {
        // super.show() must come first, because on the first display it runs onCreate, which sets
        // the layout the lazy lookups need.
        super.show()

        yearRecycler?.apply {

            // Stays 0 when no offered year equals currentDate.third, so the first year is then
            // scrolled to and selected.
            var index = 0

            // Years offered start 18 years back and span the following 18 years
            for (year in startDate.third..startDate.third+18) {
                // The range is inclusive at both ends and gives 19 entries, all created disabled.
                years.add(DatePickerItem(type = DatePickerItem.Type.YEAR, value = "${year}", isEnabled = false))
            }

            selectedDate = Triple(selectedDate?.first ?: 0, selectedDate?.second ?: 0, years[0].value.toInt())

            yearAdapter.submitList(years)
            adapter = yearAdapter
            setNumColumns(1)
            getDimension(R.dimen.date_item_top_margin_size).also { dimen ->
                addItemDecoration(VerticalListItemDecoration(dimen))
            }

            // The first matching year wins. If startDate.third is S and currentDate.third is S +
            // 5, index becomes 5.
            for (item in years) {
                if (item.value.toInt() == currentDate.third) {
                    index = years.indexOf(item)
                    break
                }
            }

            if (index != -1) {
                scrollToPosition(index)
                selectedDate = Triple(selectedDate?.first ?: 0, selectedDate?.second ?: 0, years[index].value.toInt())
            }
        }

        monthRecycler?.apply {
            monthAdapter.submitList(months)
            adapter = monthAdapter

            setNumColumns(1)
            getDimension(R.dimen.date_item_top_margin_size).also { dimen ->
                addItemDecoration(VerticalListItemDecoration(dimen))
            }
            // For example, a first value of 0 scrolls to Jan, and the line below stores month 1.
            scrollToPosition(currentDate.first)
            selectedDate = Triple(currentDate.first + 1, selectedDate?.second ?: 0, selectedDate?.third ?: 0)
        }

        dayRecycler?.apply {
            // Falls back to the earliest offered year only if the year grid did not seed
            // selectedDate.
            val updatedDays = setDays(currentDate.first+1, selectedDate?.third ?: years[0].value.toInt())
            dayAdapter.submitList(updatedDays)
            selectedDate = Triple(selectedDate?.first ?: 0, updatedDays[0].value.toInt(), selectedDate?.third ?: 0)
            adapter = dayAdapter

            setNumColumns(1)
            getDimension(R.dimen.date_item_top_margin_size).also { dimen ->
                addItemDecoration(VerticalListItemDecoration(dimen))
            }

            // Day value N maps to template index N minus 1, capped at the month's last index. A
            // wanted day of 31 in a 30-day month gives index 30, capped to 29, so day 30 is
            // selected. No match gives 0.
            var index = days.find { it.value.toInt() == currentDate.second }?.let { days.indexOf(it) }?.coerceAtMost(updatedDays.lastIndex) ?: 0

            if (index != -1) {
                scrollToPosition(index)
                selectedDate = Triple(selectedDate?.first ?: 0, updatedDays[index].value.toInt(), selectedDate?.third ?: 0)
            }
        }

        // The brand color tints the button only while it has focus.
        cancelButton?.applyFocusWithShadow { _, hasFocus ->
            cancelButton?.backgroundTintList = if (hasFocus) ColorStateList.valueOf(context.getBrandColor()) else null
        }
        cancelButton?.setOnClickListener {
            dismiss()
        }
        // Up returns to the column the user left. The key DirectionUtils returns for left is
        // consumed, so focus cannot leave on that side.
        cancelButton?.setOnKeyListener { v, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        lastFocusedRecycler?.requestFocus()
                        true
                    }
                    DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_LEFT) -> {
                        true
                    }
                    else -> false
                }
                else -> false
            }
        }

        setButton?.applyFocusWithShadow { _, hasFocus ->
            setButton?.backgroundTintList = if (hasFocus) ColorStateList.valueOf(context.getBrandColor()) else null
        }
        // The triple is delivered before the dialog closes, and only when selectedDate is not
        // null.
        setButton?.setOnClickListener {
            selectedDate?.let {
                selectDateCallback.invoke(it)
                dismiss()
            }
        }
        // Works like the cancel listener, but consumes the key DirectionUtils returns for right.
        setButton?.setOnKeyListener { v, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        lastFocusedRecycler?.requestFocus()
                        true
                    }
                    DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                        true
                    }
                    else -> false
                }
                else -> false
            }
        }
    }

    /**
     * Shared by all three adapters. Only key-down events act; true marks the key as handled, and
     * false lets normal handling continue.
     */
    private fun onKeyEvent(item: DatePickerItem, keyCode: Int, event: KeyEvent): Boolean =
            when (event.action) {
                KeyEvent.ACTION_DOWN -> when (keyCode) {
                    // Left steps back one column, from days to months or from years to days; Left
                    // on a month falls through to false.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        when (item.type) {
                            DatePickerItem.Type.DAY -> {
                                // Leaving the day column submits all 31 template days disabled,
                                // not the month's trimmed list.
                                val daysUpdate = days.map { it.copy(isEnabled = false) }
                                val monthsUpdate = months.map { it.copy(isEnabled = true) }

                                dayAdapter.submitList(daysUpdate)
                                monthAdapter.submitList(monthsUpdate)
                                monthRecycler?.requestFocus()
                                true
                            } DatePickerItem.Type.YEAR -> {
                                val yearsUpdate = years.map { it.copy(isEnabled = false) }
                                // Days are rebuilt for the selected month and this item's year, so
                                // a leap-year February keeps 29 days.
                                val daysUpdate = setDays(selectedDate?.first ?: 0, item.value.toInt()).map { it.copy(isEnabled = true) }

                                yearAdapter.submitList(yearsUpdate)
                                dayAdapter.submitList(daysUpdate)
                                dayRecycler?.requestFocus()
                                true
                            } else -> false
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        when (item.type) {
                            DatePickerItem.Type.MONTH -> {
                                val monthsUpdate = months.map { it.copy(isEnabled = false) }
                                // The month comes from this item's position rather than from
                                // selectedDate, and is paired with the selected year.
                                val daysUpdate = setDays(months.indexOf(item)+1, selectedDate?.third ?: 0).map { it.copy(isEnabled = true) }

                                monthAdapter.submitList(monthsUpdate)
                                dayAdapter.submitList(daysUpdate)
                                dayRecycler?.requestFocus()
                                true
                            } DatePickerItem.Type.DAY -> {
                                val daysUpdate = days.map { it.copy(isEnabled = false) }
                                val yearsUpdate = years.map { it.copy(isEnabled = true) }

                                dayAdapter.submitList(daysUpdate)
                                yearAdapter.submitList(yearsUpdate)
                                yearRecycler?.requestFocus()
                                true
                            } else -> false
                        }
                    }
                    // Records the column and jumps to the set button; returning false leaves the
                    // key unconsumed.
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        lastFocusedRecycler = when (item.type) {
                            DatePickerItem.Type.MONTH -> monthRecycler
                            DatePickerItem.Type.DAY -> dayRecycler
                            DatePickerItem.Type.YEAR -> yearRecycler
                        }
                        setButton?.requestFocus()
                        false
                    }
                    // Records the column, moves focus to the cancel button and reports Back as
                    // handled.
                    KeyEvent.KEYCODE_BACK -> {
                        lastFocusedRecycler = when (item.type) {
                            DatePickerItem.Type.MONTH -> monthRecycler
                            DatePickerItem.Type.DAY -> dayRecycler
                            DatePickerItem.Type.YEAR -> yearRecycler
                        }
                        cancelButton?.requestFocus()
                        true
                    }
                    else -> false
                }
                else -> false
            }

    /**
     * Runs when an item gains focus and keeps selectedDate matched to the last focused value in
     * each column.
     */
    private fun onItemFocusChange(item: DatePickerItem) {
        when (item.type) {
            DatePickerItem.Type.MONTH -> {
                selectedDate = Triple(months.indexOf(item)+1, selectedDate?.second ?: 0, selectedDate?.third ?: 0)
                // Zero placeholders reach setDays here: month 0 yields 31 days, and year 0 goes to
                // TimeUtils.isLeapYear.
                val daysUpdate = setDays(selectedDate?.first ?: 0, selectedDate?.third ?: 0)

                // Keep the day selection inside the shortened month
                if ((dayRecycler?.selectedPosition ?: 0) >= daysUpdate.size) {
                    // Example: day 31 is at position 30. Moving to April gives 30 items, so the
                    // selection moves to position 29, which is day 30.
                    dayRecycler?.setSelectedPosition(daysUpdate.lastIndex)
                    selectedDate = Triple(selectedDate?.first ?: 0, daysUpdate.last().value.toInt(), selectedDate?.third ?: 0)
                    // Only the clamped item is copied with isFocused set; the others are the
                    // template items unchanged.
                    dayAdapter.submitList(daysUpdate.map {
                        if (daysUpdate.indexOf(it) == dayRecycler?.selectedPosition)
                            it.copy(isFocused = true)
                        else
                            it
                    })
                } else {
                    dayAdapter.submitList(daysUpdate)
                }
            } DatePickerItem.Type.DAY -> {
                selectedDate = Triple(selectedDate?.first ?: 0, item.value.toInt(), selectedDate?.third ?: 0)
            } DatePickerItem.Type.YEAR -> {
                selectedDate = Triple(selectedDate?.first ?: 0, selectedDate?.second ?: 0, item.value.toInt())
                val daysUpdate = setDays(selectedDate?.first ?: 0, item.value.toInt())

                // Keep the day selection inside the shortened month
                if ((dayRecycler?.selectedPosition ?: 0) >= daysUpdate.size) {
                    // Example: February 29 in a leap year is position 28. A non-leap year gives 28
                    // items, so the selection drops to position 27, which is day 28.
                    dayRecycler?.setSelectedPosition(daysUpdate.lastIndex)
                    selectedDate = Triple(selectedDate?.first ?: 0, daysUpdate.last().value.toInt(), selectedDate?.third ?: 0)
                    dayAdapter.submitList(daysUpdate.map {
                        if (daysUpdate.indexOf(it) == dayRecycler?.selectedPosition)
                            it.copy(isFocused = true)
                        else
                            it
                    })
                } else {
                    dayAdapter.submitList(daysUpdate)
                }
            }
        }
    }

    // Days available in the given month (1-based) of the given year
    private fun setDays(month: Int, year: Int) = days.filterIndexed { index, _ ->
        index < when (month) {
            // In a non-leap year, indices 0 to 27 pass the filter, giving days 1 to 28.
            2 -> if (TimeUtils.isLeapYear(year)) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
    }

}
