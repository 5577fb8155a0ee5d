/*
 * Binds a movie: base fields via super.update, then the seasons view is hidden and the duration
 * text is filled from TimeUtils.getHourMin.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details.main

import android.view.View
import android.widget.TextView
import com.bwenterprises.blueboxtv.R
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie

class MovieDetailsViewHolder(
    val view: View
) : AbsMainDetailsViewHolder<Movie>(view) {

    override fun update(item: Movie, searchCategory: Category?) {
        super.update(item, searchCategory)
        view.apply {
            findViewById<TextView>(R.id.seasons_text).visibility = View.GONE
            // Both views are looked up on every call rather than cached, and the duration is
            // widened to Long before formatting.
            findViewById<TextView>(R.id.duration_text).text = TimeUtils.getHourMin(item.duration.toLong())
        }
    }
}
