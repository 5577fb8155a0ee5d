/*
 * Describes one date-picker cell: its column, the text shown, and its enabled and focus flags.
 */
package io.norvaza.tvprofiles.ui.adapter.model

data class DatePickerItem(
    val type: Type,
    val value: String,
    val isEnabled: Boolean,
    val isFocused: Boolean = false
) {
    enum class Type { MONTH, DAY, YEAR }
}
