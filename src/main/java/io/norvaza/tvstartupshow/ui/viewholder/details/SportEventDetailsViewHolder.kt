/*
 * Binds a sport event into the details panel: the event's category title as the main title, the
 * event title as subtitle, and a list-style date as time text.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details

import android.view.View
import android.widget.TextView
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvstartupshow.R

class SportEventDetailsViewHolder(val view: View) : IDetailsViewHolder<SportEvent> {

    private val titleText: TextView = view.findViewById(io.norvaza.speedtesttv.R.id.title_text)
    private val subtitleText: TextView = view.findViewById(com.bwenterprises.blueboxtv.R.id.subtitle_text)
    private val categoryText: TextView = view.findViewById(R.id.category_text)
    private val timeText: TextView = view.findViewById(R.id.time_text)

    override fun update(item: SportEvent, searchCategory: Category?) {
        titleText.text = item.categoryTitle
        titleText.isSelected = false
        // Each title clears its selection and reselects after 2000 ms, so marquee scrolling waits
        // two seconds after each rebind.
        titleText.postDelayed({ titleText.isSelected = true }, 2000L)

        subtitleText.text = item.title
        subtitleText.isSelected = false
        subtitleText.postDelayed({ subtitleText.isSelected = true }, 2000L)

        // The category label stays hidden for sport events, because update never uses
        // searchCategory.
        categoryText.visibility = View.GONE

        timeText.text = TimeUtils.getListDateString(item.date)
    }
}
