/*
 * Shows a TV program list split by date headers and lets each program row expand or collapse. The
 * expanded flags live in a map keyed by start time, not in the list items. They are copied onto
 * items in submitData and onBindItemViewHolder. A click flips the flag and sends an
 * UpdateAdditionalInfo payload, so only that row's extra info is rebound.
 */
package io.norvaza.tvliveplayer.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import io.norvaza.core.adapter.AbsHeaderAdapter
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.adapter.AdapterItem
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.ProgramUi
import io.norvaza.tvliveplayer.ui.diffutil.DateDiffUtilItemCallback
import io.norvaza.tvliveplayer.ui.diffutil.PlayerProgramDiffUtilItemCallback
import io.norvaza.tvliveplayer.ui.diffutil.ProgramPayload
import io.norvaza.tvliveplayer.ui.viewholder.PlayerDateItemViewHolder
import io.norvaza.tvliveplayer.ui.viewholder.PlayerProgramItemViewHolder
import java.util.Date

class TvGuidePlayerAdapter : AbsHeaderAdapter<ProgramUi, PlayerProgramItemViewHolder>(
    PlayerProgramDiffUtilItemCallback(),
    DateDiffUtilItemCallback
) {

    /**
     * Key is startTime in milliseconds. Programs without a start time can't be toggled and always
     * bind collapsed. Programs that share a start time share one flag.
     */
    private val expands = linkedMapOf<Long, Boolean>()

    override fun createItemViewHolder(parent: ViewGroup): PlayerProgramItemViewHolder {
        val fromContext = LayoutInflater.from(parent.context)
        return PlayerProgramItemViewHolder(fromContext, parent)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): PlayerDateItemViewHolder {
        val fromContext = LayoutInflater.from(parent.context)
        return PlayerDateItemViewHolder(fromContext, parent)
    }

    override fun onBindItemViewHolder(holder: PlayerProgramItemViewHolder, position: Int, data: ProgramUi) {
        val stateExpanded = data.copy(expanded = expands[data.startTime?.time] ?: false)
        super.onBindItemViewHolder(holder, position, stateExpanded)
        holder.setOnClickListener {
            // A negative bindingAdapterPosition means the holder no longer maps to an item, so the
            // click is ignored.
            holder.bindingAdapterPosition.takeIf { pos -> pos >= 0 }?.let { pos -> toggleAdditionalLayout(data, pos) }
        }
    }

    override fun onBindViewHolder(
        holder: AbsSimpleAdapter.ViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else payloads.forEach { payload ->
            val playerItemViewHolder = holder as? PlayerProgramItemViewHolder ?: return
            when (payload) {
                is ProgramPayload.UpdateTime -> updateItemViewHolder(holder as PlayerProgramItemViewHolder, position) {
                    playerItemViewHolder.updateTime(payload.isLive, payload.leftTime, payload.leftTimeInPercent)
                }
                is ProgramPayload.UpdateReminder -> updateItemViewHolder(holder as PlayerProgramItemViewHolder, position) {
                    (holder as PlayerProgramItemViewHolder).updateReminder(payload.isLive, payload.isReminder)
                }
                is ProgramPayload.UpdateAdditionalInfo -> updateItemViewHolder(
                    holder as PlayerProgramItemViewHolder,
                    position
                ) {
                    (holder as PlayerProgramItemViewHolder).updateAdditionalInfo(payload.expended)
                }
            }
        }
    }

    private fun updateItemViewHolder(
        holder: PlayerProgramItemViewHolder,
        position: Int,
        payloadAction: () -> Unit
    ) {
        // A position that holds a header or a non-ProgramUi item skips both the listener reset and
        // the payload action.
        val program = getProgramUi(position) ?: return
        // A payload bind skips the full bind, so the listeners are set again here.
        holder.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { pos -> pos >= 0 }?.let { pos -> toggleAdditionalLayout(program, pos) }
        }
        holder.setOnLongClickListener { onLongClick(program) }
        payloadAction.invoke()
    }

    /**
     * Example: A (Mon 10:00), B (Mon 12:00), C (Tue 09:00) become [Header Mon, A, B, Header Tue,
     * C], then drop index 0 to give [A, B, Header Tue, C].
     */
    override fun getListWithHeaders(data: List<ProgramUi>): List<AdapterItem> {
        val newData = mutableListOf<AdapterItem>()
        var currentDate: Date? = null
        data.forEach { program ->
            val startTime = program.startTime
            val dateString = TimeUtils.getDateString(startTime)
            // Days are compared by formatted date string. A program with a null start time never
            // opens a new group and stays under the previous header.
            if (startTime != null && dateString != TimeUtils.getDateString(currentDate)) {
                newData.add(AdapterItem.HeaderItem(startTime))
                currentDate = startTime
            }
            newData.add(AdapterItem.ContentItem(program))
        }

        // When the first program has a start time, index 0 is its header, so the first day's
        // programs appear without a header.
        if (newData.isNotEmpty()) newData.removeAt(0)
        return newData
    }

    override fun submitData(data: List<ProgramUi>, commitCallback: () -> Unit) {
        // Writes the stored flags onto the incoming objects before they reach the base adapter, so
        // expansion survives list reloads.
        data.forEach { it.expanded = expands[it.startTime?.time] ?: false }
        super.submitData(data, commitCallback)
    }

    private fun toggleAdditionalLayout(program: ProgramUi, position: Int) {
        program.startTime?.time?.let { time ->
            val isExpended = expands[time] ?: false
            // A missing entry counts as collapsed, so the first click expands.
            expands[time] = !isExpended
            notifyItemChanged(position, ProgramPayload.UpdateAdditionalInfo(!isExpended))
        }
    }

    private fun getProgramUi(position: Int): ProgramUi? {
        // currentList includes header items, so position indexes the list with headers, not the
        // raw program list.
        val item = currentList[position] as? AdapterItem.ContentItem ?: return null
        return item.data as? ProgramUi
    }

    /**
     * Full rebinds reread the now-empty map, so every row shows collapsed.
     */
    fun clearExpands() {
        expands.clear()
        notifyDataSetChanged()
    }
}
