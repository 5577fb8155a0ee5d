package io.norvaza.core.adapter

/**
 * A list adapter of items the user can mark as favourites; a changed mark is shown with
 * updateItem.
 */
abstract class AbsFavorableAdapter<T, VH : AbsSimpleAdapter.ViewHolder<T>> : AbsSimpleAdapter<T, VH>()
