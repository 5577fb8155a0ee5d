/*
 * A RecyclerView adapter that shows one row per paging category of live TV items. update replaces
 * the category list, adds one empty job slot per category and refreshes every row. Each bound row
 * gets its category, the click, long-click and focus callbacks, and the load callback. Jobs handed
 * to assignJob are kept per position, so only a position that already has a slot from update may
 * be used.
 */
package io.norvaza.tvstartupshow.ui.adapter.live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.setAll
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvstartupshow.ui.adapter.base.ITvSectionListAdapter
import io.norvaza.tvstartupshow.ui.viewholder.LiveTvPagingSectionViewHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class LiveTvPagingSectionListAdapter(private  val buffer: LifecycleBuffer, private  val isTrialAccount:Boolean) :
    RecyclerView.Adapter<LiveTvPagingSectionViewHolder>(), ITvSectionListAdapter<LiveTv> {

    private  val dataList = mutableListOf<PagingCategory<LiveTv>>()
    /**
     * Indexed by adapter position; each slot stays null until assignJob stores a job there.
     */
    private  val jobList = mutableListOf<Job?>()

    val data: List<PagingCategory<LiveTv>>
        get() = dataList

    override var onClick: (item: LiveTv, fromScan: Boolean) -> Unit = { _, _ -> }
    override var onLongClick: (item: LiveTv) -> Unit = { _ -> }
    override var onFocus: (item: LiveTv, fromScan: Boolean) -> Unit = { _, _ -> }
    var onCategoryItemClick: (item: Pair<List<LiveTv>, Int>, position: Int?) -> Unit = { _, _ -> }
    var onCategoryLoaded:(adapter:LiveTvPagingAdapter, items: Flow<PagingData<LiveTv>>, position: Int) -> Unit = {_,_,_ ->}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LiveTvPagingSectionViewHolder(parent.context, LayoutInflater.from(parent.context), parent, isTrialAccount)


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: LiveTvPagingSectionViewHolder, position: Int) {
        holder.update(dataList[position], onCategoryItemClick, onLongClick, onFocus, {
            // Focusing a row stores its category title in the buffer, looked up by the position
            // captured at bind time.
            buffer.save("FOCUS_CATEGORY_NAME", dataList[position].category.title)
        }, position, onCategoryLoaded)
    }

    /**
     * For example, updating with 3 categories appends 3 null slots, replaces the list and redraws
     * all rows.
     */
    override fun update(data: List<PagingCategory<LiveTv>>) {
        for (d in data) {
            jobList.add(null)
        }
        dataList.setAll(data)
        notifyDataSetChanged()
    }

    // Cancels the job previously assigned to this position before storing the new one
    fun assignJob(job: Job, position: Int) {
        // The position must be below jobList.size, or this throws IndexOutOfBoundsException.
        jobList[position]?.cancel()
        jobList[position] = job
    }
}
