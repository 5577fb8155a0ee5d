/*
 * Feeds a paged list of channel rows into a vertical guide, where each row shows a channel header
 * beside a horizontal grid of programs backed by its own ProgramGuideListAdapter. Rows arrive from
 * the ProgramGuideManager's paging flow, submitted against the manager's lifecycle, but binding
 * reads the channel from the manager by position. The paged item is fetched only so the pager sees
 * the access. The diff callback turns lone favorite or channel-index changes into payloads that
 * touch only the header. Every row's inner grid shares one recycled view pool, and focus inside a
 * grid activates its header.
 */
package io.norvaza.tvguideview

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvguideview.utils.DrawableUtils

class ProgramGuideRowAdapter(
    diffUtil: DiffUtil.ItemCallback<LiveTvRow> = object : DiffUtil.ItemCallback<LiveTvRow>() {
        /**
         * Rows are matched by live TV id alone, so a row whose title or index changed is still the
         * same item and gets a change rather than a remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: LiveTvRow,
            newItem: LiveTvRow
        ): Boolean = oldItem.liveTv.id == newItem.liveTv.id

        /**
         * Only these four fields are compared, so a change to any other field of the row produces
         * no rebind.
         */
        override fun areContentsTheSame(
            oldItem: LiveTvRow,
            newItem: LiveTvRow
        ): Boolean =
            oldItem.startTimeline == newItem.startTimeline
                    && oldItem.channelIndex == newItem.channelIndex
                    && oldItem.title == newItem.title
                    && oldItem.isFavorite == newItem.isFavorite

        override fun getChangePayload(oldItem: LiveTvRow, newItem: LiveTvRow): Any? =
            when {
                // A change to title or startTimeline, or to both favorite and channel index, yields
                // null, which leads to a full rebind.
                oldItem.title != newItem.title || oldItem.startTimeline != newItem.startTimeline -> null
                oldItem.isFavorite != newItem.isFavorite && oldItem.channelIndex != newItem.channelIndex -> null
                // With exactly one of the two fields changed, a payload lets the header update in
                // place; for example, favorite flipping from false to true with the same index
                // yields FAVORITE_UPDATE.
                oldItem.isFavorite != newItem.isFavorite -> PayloadEvents.FAVORITE_UPDATE
                oldItem.channelIndex != newItem.channelIndex -> PayloadEvents.SERIAL_NUMBER
                else -> null
            }
    },
    private val tvGuideMaxRecycledViewPoolTableItem: Int,
    autoplayProvider: () -> Boolean,
    programTextAppearanceProvider: () -> Int,
    channelTextAppearanceProvider: () -> Int,
    private val programGuideHolder: ProgramGuideHolder<*>,
    private val longClickListener: (ProgramGuideSchedule) -> Unit,
    private val focusChangeListener: View.OnFocusChangeListener
) : PagingDataAdapter<LiveTvRow, ProgramGuideRowAdapter.ProgramRowViewHolder>(diffUtil),
    ProgramGuideManager.Listener {
    // Each provider runs once, on first read when a holder is created or bound, and the value is
    // cached from then on.
    private val isAutoplayEnabled: Boolean by lazy(autoplayProvider)
    private val programTextAppearance: Int by lazy(programTextAppearanceProvider)
    private val channelTextAppearance: Int by lazy(channelTextAppearanceProvider)

    private val programManager: ProgramGuideManager = programGuideHolder.programGuideManager
    // This pool is handed to every row's grid in onCreateViewHolder, so program views can move
    // between rows as the guide scrolls vertically.
    private val recycledViewPool =
        RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(
                R.layout.program_guide_item_row,
                tvGuideMaxRecycledViewPoolTableItem
            )
        }

    // Read with the position on each full bind to decide whether a row is locked, so a change
    // affects only rows bound afterwards.
    var trialAccessType: Int? = null

    init {
        // If the manager has no lifecycle or schedules yet, nothing is submitted and update must
        // be called again later.
        update()
    }

    // Returns -1 when no manager channel has a matching live TV id, and 0 when one matches but the
    // manager has no index for it.
    fun getChannelIndex(liveTv: LiveTv): Int {
        val channel = programManager.liveTvs.find { (it as ProgramGuideChannel).liveTv.id == liveTv.id } as? ProgramGuideChannel ?: return -1

        return programManager.getChannelIndex(channel.id) ?: 0
    }

    fun update() {
        val tvGuideLifecycle = programManager.tvGuideLifecycle ?: return
        val schedules = programManager.pagingSchedules ?: return

        submitData(tvGuideLifecycle, schedules)
    }

    // The payload routes to the partial bind below, so only the play icon or header part changes
    // and the row's program grid keeps its state.
    fun updateCurrentPlayingChannel(index: Int, payloadEvent: PayloadEvents) {
        notifyItemChanged(index, payloadEvent)
    }

    // These manager callbacks do nothing here; new data reaches the adapter only through update.
    override fun onSchedulesUpdated() {}

    override fun onSchedulesSoftUpdated() {}

    override fun onTimeRangeUpdated() {}

    // Each full bind builds a fresh program adapter for the row, using the adapter position as its
    // channel index.
    override fun onBindViewHolder(holder: ProgramRowViewHolder, position: Int) {
        // Accessing the item lets the pager know which position is being shown
        getItem(position)
        // Computed once so the program adapter and the header overlay agree on whether the row is
        // locked.
        val isContentUnavailableForUnregisteredUser = TrialUserHelper.isContentUnavailableForPosition(trialAccessType, position)
        holder.onBind(
            programManager.getChannel(position),
            ProgramGuideListAdapter(
                programTextAppearance = programTextAppearance,
                programGuideHolder = programGuideHolder,
                channelIndex = position,
                longClickListener = longClickListener,
                focusChangeListener = focusChangeListener,
                isContentUnavailable = isContentUnavailableForUnregisteredUser
            ),
            programGuideHolder
        )

        holder.updateContentAccess(isContentUnavailableForUnregisteredUser)
    }

    override fun onBindViewHolder(
        holder: ProgramRowViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means the base class falls through to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads for one item can be merged, and they are applied in order, so
            // SHOW_PLAYING_ICON followed by HIDE_PLAYING_ICON leaves the icon hidden.
            payloads.forEach { payload ->
                if (payload == PayloadEvents.FAVORITE_UPDATE) {
                    // The favorite state is read from the current item, not from the payload; a
                    // not-yet-loaded item is null and leaves the header unchanged.
                    getItem(position)?.liveTv?.let { liveTv ->
                        holder.updateFavorite(liveTv.isFavorite)
                    }
                } else if (payload == PayloadEvents.SHOW_PLAYING_ICON) {
                    holder.updatePlayIconVisibility(true)
                } else if (payload == PayloadEvents.HIDE_PLAYING_ICON) {
                    holder.updatePlayIconVisibility(false)
                } else if (payload == PayloadEvents.SERIAL_NUMBER) {
                    getItem(position)?.let { item -> holder.updateChannelSerialNumber(item.channelIndex) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramRowViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.program_guide_item_row, parent, false)
            .apply {
                // The shared pool is set at creation, before any program adapter is attached to
                // the grid.
                findViewById<ProgramGuideRowGridView>(R.id.row).setRecycledViewPool(recycledViewPool)
            }
        return ProgramRowViewHolder(
            view,
            channelTextAppearance,
            isAutoplayEnabled
        )
    }

    class ProgramRowViewHolder(
        itemView: View,
        channelTextAppearance: Int,
        autoplay: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        private val container = itemView as ViewGroup
        private val rowGridView = container.findViewById<ProgramGuideRowGridView>(R.id.row)
        private val channelView = container.findViewById<ChannelView>(R.id.channel)

        init {
            val channelContainer =
                container.findViewById<ViewGroup>(R.id.programguide_channel_container)
            channelView.textAppearance = channelTextAppearance
            val focusListener =
                object : ViewTreeObserver.OnGlobalFocusChangeListener {
                    override fun onGlobalFocusChanged(
                        oldFocus: View?,
                        newFocus: View?
                    ) {
                        // The listener fires for every focus change in the window, so it checks
                        // whether focus now sits anywhere inside this row's grid.
                        val hasFocus: Boolean = rowGridView.hasFocus()
                        channelContainer.isActivated = hasFocus
                        channelView.updateFocusState(hasFocus)

                        // Without autoplay the icon changes only through binds and payloads.
                        if (autoplay) {
                            updatePlayIconVisibility(hasFocus)
                        }
                    }
                }
            // The listener is added on attach and removed on detach, so detached, recycled rows
            // stop reacting to focus changes elsewhere in the window.
            channelContainer.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        v.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
                    }
                }
            )
        }

        fun updateFavorite(isFavorite: Boolean) {
            channelView.updateFavorite(isFavorite)
        }

        fun updatePlayIconVisibility(show: Boolean) {
            channelView.showPlayIcon = show
        }

        fun updateChannelSerialNumber(number: Int) {
            channelView.updateSerialNumber(number)
        }

        fun updateContentAccess(isContentUnavailable: Boolean) {
            // Nullable lookups let layouts without the overlay views skip this, and the rounded
            // background is rebuilt on every call.
            container.findViewById<View>(R.id.not_allowed_background)?.also { view ->
                view.isVisible = isContentUnavailable
                view.background = DrawableUtils.getBackground(
                    bgColor = ContextCompat.getColor(view.context, R.color.almost_black_95),
                    borderRadius = view.resources.getDimension(R.dimen.default_rounded_corner)
                )
            }

            container.findViewById<TextView>(R.id.not_allowed_text)?.also { textView ->
                textView.isVisible = isContentUnavailable
                textView.setText(R.string.for_subscribers_only_message)
                // getDimension returns pixels, and dividing by density gives a value set as sp; a
                // 30 px dimension on a density of 3.0 becomes 10 sp.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textView.resources.getDimension(R.dimen.text_mini) / textView.resources.displayMetrics.density
                )
            }
        }

        fun onBind(
            channel: ProgramGuideChannel?,
            programListAdapter: ProgramGuideListAdapter<*>,
            programGuideHolder: ProgramGuideHolder<*>
        ) {
            onBindChannel(channel)
            // Passing true removes the old program views and recycles them into the shared pool
            // before the new adapter fills the grid.
            rowGridView.swapAdapter(programListAdapter, true)
            rowGridView.programGuideFragment = programGuideHolder
            channel?.also {
                rowGridView.channel = it
            }
            // The new row starts at the timeline's current horizontal offset so it lines up with
            // rows already on screen.
            rowGridView.resetScroll(programGuideHolder.getTimelineRowScrollOffset())
        }

        private fun onBindChannel(channel: ProgramGuideChannel?) {
            channelView.update(channel)
            // A null channel hides the play icon.
            updatePlayIconVisibility(channel?.isPlaying ?: false)
        }

        internal fun updateLayout() {
            // Posting defers the visible-area update until after the pending layout pass, so it
            // uses current sizes.
            rowGridView.post {
                rowGridView.updateChildVisibleArea()
            }
        }
    }

    // FAVORITE_UPDATE and SERIAL_NUMBER come from the diff callback, while the two icon events are
    // sent through updateCurrentPlayingChannel.
    enum class PayloadEvents {
        FAVORITE_UPDATE,
        HIDE_PLAYING_ICON,
        SHOW_PLAYING_ICON,
        SERIAL_NUMBER
    }
}
