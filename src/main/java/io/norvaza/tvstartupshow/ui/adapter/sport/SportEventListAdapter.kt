/*
 * Binds sport event cards from AbsFavorableAdapter's dataList. It adds trial-based access marking,
 * optional width and focus-navigation settings, and a single pending focus request.
 */
package io.norvaza.tvstartupshow.ui.adapter.sport

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsFavorableAdapter
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvstartupshow.ui.viewholder.sport.SportEventGridItemViewHolder

class SportEventListAdapter(
    private val adjustWidth: Boolean = false,
    private val useSmallCards: Boolean = false,
    private val trialAccessType: Int?,
) : AbsFavorableAdapter<SportEvent, SportEventGridItemViewHolder>() {
    var nextFocusId: Int? = null
    var focusedSportEvent: SportEvent? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportEventGridItemViewHolder {
        return SportEventGridItemViewHolder(parent.context, LayoutInflater.from(parent.context), parent, useSmallCards)
    }

    override fun onBindViewHolder(holder: SportEventGridItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.updateContentAccess(TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position))
        holder.setOnClickListener {
            // The position is captured at bind time, so getOrNull avoids a crash if the list has
            // shrunk before the click.
            dataList.getOrNull(position)?.let { onClickListener(it) }
        }

        // focusedSportEvent is a one-shot request. The matching row takes focus, and the field is
        // then cleared so later binds do not take focus again.
        if (dataList[position] == focusedSportEvent) {
            holder.requestFocus()
            focusedSportEvent = null
        }

        if (adjustWidth) holder.setAdjustWidth()
        // This applies only while nextFocusId is set. Holders bound earlier keep the value they
        // were given.
        nextFocusId?.let { holder.setNextFocus(it) }
    }
}
