/*
 * Binds a TV show into a details layout: base fields via super.update, then duration is hidden and
 * a pluralized season count is shown only when seasonsCount is above 0.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details.main

import android.view.View
import android.widget.TextView
import com.bwenterprises.blueboxtv.R
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow

class TvShowDetailsViewHolder(
    val view: View
) : AbsMainDetailsViewHolder<TvShow>(view) {

    override fun update(item: TvShow, searchCategory: Category?) {
        super.update(item, searchCategory)
        view.apply {
            // Both views are looked up on every update rather than cached, and each is expected to
            // exist in the layout.
            findViewById<TextView>(R.id.duration_text).visibility = View.GONE

            val seasonText = findViewById<TextView>(R.id.seasons_text)
            seasonText.visibility =
                if (item.seasonsCount > 0) View.VISIBLE
                else View.GONE
            seasonText.text = seasonText.context.resources.getQuantityString(
                io.norvaza.tvstartupshow.R.plurals.seasons_count,
                item.seasonsCount,
                item.seasonsCount,
            )
        }
    }
}
