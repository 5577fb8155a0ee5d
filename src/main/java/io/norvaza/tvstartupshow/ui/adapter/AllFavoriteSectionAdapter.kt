/*
 * Shows the favorite sections as a vertical list of rows, one per section, each row getting a
 * paged content flow that is tagged with its section type. titleList and dataList are read in
 * parallel by position: setInitialData must fill the titles first, because update finds its row by
 * searching the titles. Rows exist only once update has added their data, since the item count
 * comes from dataList alone. On bind, the tagged flow is cast to its concrete type and passed,
 * with the shared click, focus, load and trial settings, to the row's holder.
 */
package io.norvaza.tvstartupshow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.adapter.live.LiveTvPagingAdapter
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventGridPagingDataAdapterWithPlaceholder
import io.norvaza.tvstartupshow.ui.viewholder.AllFavoriteViewHolder

import kotlinx.coroutines.flow.Flow

class AllFavoriteSectionAdapter() :
    RecyclerView.Adapter<AllFavoriteViewHolder>() {
    /**
     * Row data in the order update was called; each pair's type tag decides which holder method
     * binds the flow.
     */
    private var dataList: MutableList<Pair<Type, Flow<PagingData<Identifiable>>>> = mutableListOf()
    /**
     * Section titles, read by row position on bind and searched by name in removePosition,
     * findRequiredRowIndex and update.
     */
    private val titleList: MutableList<String> = mutableListOf()
    var lastClickedRow: Pair<Int, AllFavoriteViewHolder>? = null
    /**
     * The three interaction callbacks are passed unchanged to every row on each bind, so
     * reassigning them only affects rows bound afterwards.
     */
    var onItemClick: ((Identifiable, focusDown: Boolean) -> Unit) = { _, _ -> }
    var onLongClick: (Identifiable) -> Unit = {}
    var onFocus: (Identifiable, focusUp: Boolean) -> Unit = { _, _ -> }
    var trialAccessType: Int? = 2

    /**
     * Each of the four loaded callbacks reaches only the rows whose type matches it.
     */
    var onMovieLoaded: (
        CardViewablePagingDataAdapterWithPlaceholder<Movie>,
        Flow<PagingData<Movie>>
    ) -> Unit = { _, _ -> }
    var onTvShowLoaded: (
        CardViewablePagingDataAdapterWithPlaceholder<TvShow>,
        Flow<PagingData<TvShow>>
    ) -> Unit = { _, _ -> }
    var onLiveTvLoaded: (LiveTvPagingAdapter, Flow<PagingData<LiveTv>>) -> Unit = { _, _ -> }
    var onSportEventLoaded: (
        SportEventGridPagingDataAdapterWithPlaceholder,
        Flow<PagingData<SportEvent>>
    ) -> Unit =
        { _, _ -> }

    /**
     * The constant names double as the titles that update searches for.
     */
    enum class Type { Movie, TvShow, LiveTv, SportEvent }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllFavoriteViewHolder =
        AllFavoriteViewHolder(LayoutInflater.from(parent.context), parent)


    override fun onBindViewHolder(holder: AllFavoriteViewHolder, position: Int) {
        // The unchecked casts below rely on the type tag matching what the stored flow actually
        // emits.
        when (dataList[position].first) {
            Type.Movie -> {
                val title = titleList[position]
                holder.updateMovie(
                    title,
                    dataList[position].second as Flow<PagingData<Movie>>,
                    onItemClick,
                    onLongClick,
                    onFocus,
                    onMovieLoaded,
                    trialAccessType
                )
            }

            Type.TvShow -> {
                val title = titleList[position]
                holder.updateTvShow(
                    title,
                    dataList[position].second as Flow<PagingData<TvShow>>,
                    onItemClick,
                    onLongClick,
                    onFocus,
                    onTvShowLoaded,
                    trialAccessType
                )
            }

            Type.SportEvent -> {
                val title = titleList[position]
                holder.updateSportEvent(
                    title,
                    dataList[position].second as Flow<PagingData<SportEvent>>,
                    onItemClick,
                    onLongClick,
                    onFocus,
                    onSportEventLoaded,
                    trialAccessType
                )
            }

            Type.LiveTv ->{
                val title = titleList[position]
                holder.updateLiveTv(
                    title,
                    dataList[position].second as Flow<PagingData<LiveTv>>,
                    onItemClick,
                    onLongClick,
                    onFocus,
                    onLiveTvLoaded,
                    trialAccessType
                )
            }
            else -> {}
        }
    }

    /**
     * Appends without clearing, so a second call adds duplicate titles and indexOf then finds only
     * the first one.
     */
    fun setInitialData(titles: List<String>) {
        titleList.addAll(titles)
    }

    /**
     * For example, with titles [Movie, TvShow, LiveTv], removing "TvShow" drops row 1 and rebinds
     * rows from 1 through the end.
     */
    fun removePosition(title: String) {
        val positionToRemove = titleList.indexOf(title)
        if (positionToRemove >= 0) {
            dataList.removeAt(positionToRemove)
            notifyItemRemoved(positionToRemove)
            // Later rows shift up by one, so they are rebound to pick up their new titles.
            notifyItemRangeChanged(positionToRemove, dataList.size - positionToRemove)
            titleList.remove(title)
        }
    }

    override fun getItemCount(): Int = dataList.size
    /**
     * Returns the title's row index, or -1 when the title is absent.
     */
    fun findRequiredRowIndex(title: String): Int {
        return if (titleList.contains(title))
            return titleList.indexOf(title)
        else
            -1
    }

    // The row is looked up by the section type's name among the titles.
    fun update(data: Pair<Type, Flow<PagingData<Identifiable>>>) {
        val index = titleList.indexOf(data.first.name)
        // The new pair is always appended at the end, so the item count grows by one whatever
        // index was found.
        dataList.add(data)
        notifyItemChanged(index)
    }


}
