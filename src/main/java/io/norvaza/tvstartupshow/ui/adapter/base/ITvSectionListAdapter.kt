/*
 * Adapter contract: settable click, focus and long-click callbacks, and an update that takes a
 * list of paging categories.
 */
package io.norvaza.tvstartupshow.ui.adapter.base

import io.norvaza.core.enums.PagingCategory

interface ITvSectionListAdapter<T : Any> {
    var onClick: (T, Boolean) -> Unit
    var onFocus: (T, Boolean) -> Unit
    var onLongClick: (T) -> Unit

    fun update(data: List<PagingCategory<T>>)
}
