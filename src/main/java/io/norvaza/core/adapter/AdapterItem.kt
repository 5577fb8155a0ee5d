package io.norvaza.core.adapter

import java.util.Date

/**
 * A row of a list with day headers: the header of a day, or an item under it.
 */
sealed class AdapterItem {
    data class HeaderItem(val date: Date) : AdapterItem()
    data class ContentItem(val data: Any) : AdapterItem()
}
