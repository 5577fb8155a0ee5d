/*
 * Callback contract for click, focus and long-click on items of type T.
 */
package io.norvaza.tvstartupshow.ui.adapter.base

interface AdapterActions<T> {
    val onClick: (T, Boolean) -> Unit
    val onFocus: (T, Boolean) -> Unit
    val onLongClick: (T) -> Unit
}
