/*
 * Binds a live TV channel into the details panel: the channel title, the program on air at bind
 * time with its start and end times, and the search category label when one is given.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details

import android.view.View
import android.widget.TextView
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvstartupshow.R

class LiveTvDetailsViewHolder(val view: View) : IDetailsViewHolder<LiveTv> {

    private val titleText: TextView = view.findViewById(io.norvaza.speedtesttv.R.id.title_text)
    private val subtitleText: TextView = view.findViewById(com.bwenterprises.blueboxtv.R.id.subtitle_text)
    private val timeText: TextView = view.findViewById(R.id.time_text)
    private val categoryText: TextView = view.findViewById(R.id.category_text)

    override fun update(item: LiveTv, searchCategory: Category?) = with(view) {
        titleText.text = item.title

        // Now must lie within start..stop inclusive, and a null start or stop counts as 0, so a
        // program with no stop never matches; the first match in list order wins.
        val time = System.currentTimeMillis()
        // the program currently on air
        val program = item.programs.firstOrNull { program ->
            time >= program?.start?.time.orZero() && time <= program?.stop?.time.orZero()
        }
        subtitleText.text = program?.title

        titleText.isSelected = false
        subtitleText.isSelected = false
        titleText.postDelayed({ titleText.isSelected = true }, 2000L)
        subtitleText.postDelayed(
            { subtitleText.isSelected = true },
            2000L,
        )

        val startTime: String? = TimeUtils.getTimeString(program?.start)
        val endTime: String? = TimeUtils.getTimeString(program?.stop)
        // no_info appears only when both times are null or empty; if just one value is present, it
        // still goes through the time format.
        timeText.text =
            if (startTime.isNullOrEmpty() && endTime.isNullOrEmpty()) context.getString(R.string.no_info)
            else context.getString(R.string.time, startTime, endTime)

        categoryText.visibility = if (searchCategory == null) View.GONE else View.VISIBLE
        categoryText.text = searchCategory?.title
    }
}
