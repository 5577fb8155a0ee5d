package io.norvaza.data.response.history

/**
 * Where the user stopped (seconds), and whether the item was watched to the end.
 */
data class HistoryData(
    val seconds: Int?,
    val watched: Boolean?,
)
