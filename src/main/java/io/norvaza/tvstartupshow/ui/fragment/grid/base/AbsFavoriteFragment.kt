package io.norvaza.tvstartupshow.ui.fragment.grid.base

import androidx.annotation.LayoutRes

import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.adapter.base.AdapterActions

/**
 * A grid of the profile's favourites of one kind, which the my list coordinator's sort button
 * sorts: the order and direction it is sorted in are kept here, and the dialog checks them.
 */
abstract class AbsFavoriteFragment<T, AD>(
    @LayoutRes contentLayoutId: Int,
    refreshOnResume: Boolean
) : AbsGridFragment<T, AD>(contentLayoutId, refreshOnResume)
        where T : Identifiable, T : Favorable, AD : AdapterActions<T> {

    var order: SortOrders = SortOrders.DATE_ADDED
        protected set

    var sortType: SortType = SortType.ASC
        protected set

    /**
     * Sorts the grid anew in [order] (and [sortType] where the kind has a direction): each grid
     * hands them to its view model and loads its favourites again.
     */
    abstract fun setSort(order: SortOrders, sortType: SortType = this.sortType)
}
