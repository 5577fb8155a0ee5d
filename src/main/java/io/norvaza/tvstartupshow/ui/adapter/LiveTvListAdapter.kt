/*
 * Binds LiveTv channel cards, built on AbsFavorableAdapter, and marks cards unavailable for a
 * trial account by their position. updateFocus takes a LiveTv from the lifecycle buffer. The next
 * bind of an equal item requests focus and then clears it, so focus is restored once.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import io.norvaza.core.adapter.AbsFavorableAdapter
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvItemViewHolder

class LiveTvListAdapter(
    private val adjustWidth: Boolean = false,
    private val buffer: LifecycleBuffer? = null,
    private val useSmallCards: Boolean = false,
    private val trialAccessType: Int? = 2
) : AbsFavorableAdapter<LiveTv, LiveTvItemViewHolder>() {
    var focusedLiveTv: LiveTv? = null
    var nextFocusId: Int? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LiveTvItemViewHolder(parent.context, LayoutInflater.from(parent.context), parent, useSmallCards)

    override fun onBindViewHolder(holder: LiveTvItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The trial access type and the card's position decide whether the card shows as
        // unavailable. With the default type 2, this is left to TrialUserHelper.
        val contentUnavailable =  TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)
        holder.updateContentAccess(contentUnavailable)
        holder.setOnClickListener {
            onClickListener.invoke(dataList[position])
        }
        if (dataList[position] == focusedLiveTv) {
            holder.requestFocus()
            // Cleared so that later rebinds of the same channel do not pull focus back.
            focusedLiveTv = null
        }
        if (adjustWidth) {
            holder.setAdjustWidth()
        }
        // When set, every bound card gets the same next-focus target.
        nextFocusId?.apply {
            holder.setNextFocus(this)
        }
    }

    fun updateFocus() {
        // Nothing changes when the buffer is absent or the stored value is not a LiveTv.
        val liveTv = buffer?.get("FOCUS_LIVE_TV")
        if (liveTv is LiveTv) {
            focusedLiveTv = liveTv
        }
    }
}
