/*
 * Base adapter for live-TV items. It binds each item, forwards clicks and focus changes, and can
 * move focus once to a remembered channel. updateFocus copies the LiveTv stored under
 * FOCUS_LIVE_TV in the optional buffer into focusedLiveTv. The next bind of an equal item then
 * requests focus and clears the field.
 */
package io.norvaza.tvfakescreen.ui.adapter

import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvfakescreen.ui.viewholder.AbsLinkLiveTvViewHolder

abstract class AbsLiveTvAdapter<T : AbsLinkLiveTvViewHolder>(
    private val buffer: LifecycleBuffer? = null
) : AbsSimpleAdapter<LiveTv, T>() {

    var focusedLiveTv: LiveTv? = null
    var nextFocusId: Int? = null

    override fun onBindViewHolder(
        holder: T,
        position: Int,
    ) {
        dataList.getOrNull(position)?.let { holder.update(it) }
        // The click lambda looks up the item with the position captured at bind time.
        holder.setOnClickListener { onClickListener.invoke(dataList[position]) }
        holder.onFocus = { selectedItem, hasFocus ->
            onFocusChangedListener(selectedItem, hasFocus)
        }

        // Items are compared with equals. Clearing the field means focus is requested only once,
        // not on every later rebind.
        if (dataList[position] == focusedLiveTv) {
            holder.requestFocus()
            focusedLiveTv = null
        }

        // When nextFocusId is set, it is applied to every holder that is bound.
        nextFocusId?.let { holder.setNextFocus(it) }
    }

    fun updateFocus() {
        // Without a buffer, or when the stored value is not a LiveTv, focusedLiveTv is left
        // unchanged.
        val tv = buffer?.get(FOCUS_LIVE_TV)

        if (tv is LiveTv) {
            focusedLiveTv = tv
        }
    }

    companion object {

        private const val FOCUS_LIVE_TV = "FOCUS_LIVE_TV"
    }
}
