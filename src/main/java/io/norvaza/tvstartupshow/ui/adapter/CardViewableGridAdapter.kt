/*
 * Shows card content items in a grid, building each holder with fixed display flags and the
 * profile age. Each bind first runs the base favorable binding, then sets trial access from the
 * item's position, then applies the optional width adjustment and focus target.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import io.norvaza.core.adapter.AbsFavorableAdapter
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.viewholder.CardViewableViewHolder

/**
 * Adapter used for displaying all kind of main contents in a grid using [CardViewableViewHolder].
 */
class CardViewableGridAdapter<T>(
    private val setAdjustWidth: Boolean = false,
    private val showAdditionalInfo: Boolean = false,
    private val profileAge: Int? = null,
    private val trialAccessType: Int?
) : AbsFavorableAdapter<T, CardViewableViewHolder<T>>() where T : CardViewable, T : Favorable, T : Identifiable {

    /**
     * When set, every holder bound afterwards gets this focus target; holders bound earlier keep
     * the old one.
     */
    var nextFocusId: Int? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewableViewHolder<T> = CardViewableViewHolder(
        LayoutInflater.from(parent.context),
        parent,
        showAdditionalInfo,
        profileAge
    )

    override fun onBindViewHolder(holder: CardViewableViewHolder<T>, position: Int) {
        // The base binding runs first, so the per-position settings below are applied on top of
        // it.
        super.onBindViewHolder(holder, position)
        // Availability depends only on the row position and the trial type, not on the item
        // itself.
        holder.updateContentAccess(TrialUserHelper.isContentUnavailableForPosition(trialAccessType,position))
        if (setAdjustWidth) holder.setAdjustWidth()
        nextFocusId?.let { holder.setNextFocus(it) }
    }
}
