/*
 * Shows a titled horizontal row of recent items and picks the adapter and row geometry from the
 * type of the first item. Each update call builds a fresh adapter and resets the grid's height,
 * offsets and bottom margin. It then applies the settings for that item type, attaches the
 * caller's click, long-click and focus callbacks and the data, and hides the row when the list is
 * empty. changeRow later pushes new data into the adapter that is already attached without
 * rebuilding it, so it relies on an earlier update call with the same kind of item.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.adapter.AbsFavorableAdapter
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.setNewMarginBottom
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.HomeSectionItemLayoutBinding
import io.norvaza.tvstartupshow.ui.adapter.CardViewableGridAdapter
import io.norvaza.tvstartupshow.ui.adapter.LiveTvListAdapter
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventListAdapter

/**
 * buffer is handed only to the live TV adapter.
 */
class RecentSectionViewHolder(
    private val buffer: LifecycleBuffer,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.home_section_item_layout, parent, false)) {

    private val binding by viewBinding(HomeSectionItemLayoutBinding::bind)

    fun update(
        title: String,
        data: List<Identifiable>,
        onClick: (Identifiable) -> Unit,
        onLongClick: (Identifiable) -> Unit,
        onFocus: (Identifiable, Boolean) -> Unit,
        trialAccessType: Int?,
        profileAge: Int? = null,
        showAdditionalInfo: Boolean = true
    ) {
        // Inside this block, visibility and setPaddingRelative act on the row's root view, not on
        // the inner grid; the also blocks below use it, so this still refers to that view.
        with(itemView) {
            if (data.isNotEmpty()) {
                visibility = View.VISIBLE
                // The live TV and sport branches below shrink the list and move its offsets, so a
                // holder reused for movies or TV shows first gets the layout's own values back.
                binding.recyclerView.apply {
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    setCoolOffset(0)
                    setOffsetPercent(CoolScrollHorizontalGridView.WINDOW_OFFSET_PERCENT)
                    setNewMarginBottom(0)
                }
                // Only data[0] decides the adapter. For example, [LiveTv, Movie] falls to the else
                // branch and gets a LiveTvListAdapter. Any first item that is not a Movie, TvShow
                // or SportEvent is treated as live TV.
                val adapter = when (data[0]) {
                    is Movie -> {
                        CardViewableGridAdapter<Movie>(
                            showAdditionalInfo = showAdditionalInfo,
                            profileAge = profileAge,
                            trialAccessType = trialAccessType
                        ).also {
                            // Movie rows get no padding on the row view.
                            setPaddingRelative(
                                0,
                                0,
                                0,
                                0,
                            )
                        }
                    }
                    is TvShow -> {
                        CardViewableGridAdapter<TvShow>(
                            showAdditionalInfo = showAdditionalInfo,
                            profileAge = profileAge,
                            trialAccessType = trialAccessType
                        ).also {
                            // TV show rows are padded above and below by the side bar icon size.
                            setPaddingRelative(
                                0,
                                getDimension(R.dimen.side_bar_icon_size),
                                0,
                                getDimension(R.dimen.side_bar_icon_size),
                            )
                        }
                    }
                    is SportEvent -> {
                        SportEventListAdapter(false, trialAccessType = trialAccessType).also {
                            // The layout params are changed in place and then assigned back, and
                            // the assignment makes the grid lay out again at the new height.
                            binding.recyclerView.layoutParams.apply {
                                height = getDimension(R.dimen.recent_live_section_height)
                                binding.recyclerView.layoutParams = this
                                binding.recyclerView.apply {
                                    // Sport and live rows replace the defaults reset above with a
                                    // fixed cool offset and an offset percent of 0.5.
                                    setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
                                    setOffsetPercent(OFFSET_PERCENT)
                                }
                            }

                            setPaddingRelative(
                                0,
                                0,
                                0,
                                getDimension(R.dimen.side_bar_icon_size),
                            )
                        }
                    }
                    else -> {
                        LiveTvListAdapter(
                            buffer = buffer,
                            trialAccessType = trialAccessType,
                        ).also {
                            binding.recyclerView.layoutParams.apply {
                                height = getDimension(R.dimen.recent_live_section_height)
                                binding.recyclerView.layoutParams = this
                                binding.recyclerView.apply {
                                    setCoolOffset(resources.getInteger(R.integer.cool_offset_120))
                                    setOffsetPercent(OFFSET_PERCENT)
                                    // Only live TV rows get a bottom margin; every other branch
                                    // keeps the 0 set during the reset.
                                    setNewMarginBottom(getDimension(R.dimen.programguide_item_padding))
                                }
                            }

                            setPaddingRelative(
                                0,
                                0,
                                0,
                                0,
                            )
                        }
                    }
                } as AbsFavorableAdapter<Identifiable, *>
                // The callbacks go on the new adapter every time, because the previous adapter is
                // dropped when the new one is attached.
                adapter.apply {
                    setOnClickListener(onClick)
                    setOnLongClickListener(onLongClick)
                    setOnFocusChangedListener(onFocus)
                }

                binding.titleText.text = title
                adapter.update(data)

                // The holder is rebound many times while its adapter is swapped, so this check
                // keeps the row at a single spacing decoration instead of adding one more on each
                // update.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(HorizontalListItemDecoration(itemView.resources.getDimension(R.dimen.default_margin_small).toInt()))
                }

                // Data and listeners are already in place when the grid receives the adapter.
                binding.recyclerView.adapter = adapter
            } else {
                // GONE makes an empty row take no space in the outer list.
                visibility = View.GONE
            }
        }
    }

    /**
     * data must not be empty, because data[0] throws on an empty list; update, by contrast, hides
     * the row in that case.
     */
    fun changeRow(data: List<Identifiable>) {

        // The branches follow the same type order as update, with anything unmatched treated as
        // LiveTv.
        when (data[0]) {
            is Movie -> castAndUpdateData<Movie>(data)
            is TvShow -> castAndUpdateData<TvShow>(data)
            is SportEvent -> castAndUpdateData<SportEvent>(data)
            else -> castAndUpdateData<LiveTv>(data)
        }

    }

    // Pushes the new items into the current adapter, if it is a simple list adapter
    @Suppress("UNCHECKED_CAST")
    private fun <T> castAndUpdateData(data: List<Identifiable>) {
        // Because of type erasure, both casts check only the raw types, so T does not have to
        // match the items the adapter really holds. If the adapter is missing or of another class,
        // as? gives null and nothing is updated.
        val items = data as List<T>
        (binding.recyclerView.adapter as? AbsSimpleAdapter<T, *>)?.update(items)
    }


    companion object {
        /**
         * Offset percent used by the sport and live TV rows in place of the grid's window default.
         */
        private const val OFFSET_PERCENT = 0.5f
    }
}
