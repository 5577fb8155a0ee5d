/*
 * Shared binding for movie and TV-show detail panels: update fills the title, category label,
 * year, IMDb rating and votes, age-rating icon and description from a MainDetailsHolder. Each view
 * is looked up once at construction and may be null, so a layout without that view skips that
 * step. Subclasses call super.update first and then bind their own type-specific views.
 */
package io.norvaza.tvstartupshow.ui.viewholder.details.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.norvaza.core.utils.getFormattedNumber
import io.norvaza.core.utils.isRtl
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.tvcoreui.ui.toDrawable
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.viewholder.details.IDetailsViewHolder

abstract class AbsMainDetailsViewHolder<T : MainDetailsHolder>(
    view: View
) : IDetailsViewHolder<T> {

    /**
     * findViewById yields null when the layout lacks the id, which is why all these fields are
     * nullable and used with safe calls.
     */
    private val titleText: TextView? = view.findViewById(io.norvaza.speedtesttv.R.id.title_text)

    private val categoryText: TextView? = view.findViewById(R.id.category_text)
    private val yearText: TextView? = view.findViewById(com.bwenterprises.blueboxtv.R.id.year_text)
    private val imdbRating: TextView? = view.findViewById(com.bwenterprises.blueboxtv.R.id.imdb_rating)
    private val imdbVotes: TextView? = view.findViewById(com.bwenterprises.blueboxtv.R.id.imdb_votes)
    private val descriptionText: TextView? = view.findViewById(R.id.description_text)
    private val ageRating: ImageView? = view.findViewById(R.id.age_rating)

    private val imdbRatingView: View? = view.findViewById(com.bwenterprises.blueboxtv.R.id.imdb_rating_view)

    /**
     * Read once at construction and used only for vote formatting; the description block reads the
     * layout direction again on each update.
     */
    private val isRtl = view.context.isRtl()

    override fun update(item: T, searchCategory: Category?) {
        // Selection is cleared and set back after MARQUEE_DELAY_TIME_MS, so marquee scrolling of
        // the title waits two seconds after each rebind.
        titleText?.also { textView ->
            textView.text = item.title
            textView.isSelected = false
            textView.postDelayed(
                { textView.isSelected = true },
                MARQUEE_DELAY_TIME_MS,
            )
        }

        categoryText?.visibility = if (searchCategory == null) View.GONE else View.VISIBLE
        categoryText?.text = searchCategory?.title

        yearText?.text = item.releaseYear?.toString()
        imdbRating?.text = item.imdbRating?.toString()

        val votes = item.imdbVotes?.toInt()
        // When imdbVotes is null, the votes view is hidden and its text cleared.
        if (votes != null) {
            // Zero votes hide the view but still set its text; for example, 0 gives GONE along
            // with the formatted 0.
            imdbVotes?.visibility = if (votes > 0) View.VISIBLE else View.GONE
            // in RTL layouts dots in the formatted number are replaced with commas
            imdbVotes?.text =
                if (isRtl) votes.getFormattedNumber().replace(".", ",")
                else votes.getFormattedNumber()
        } else {
            imdbVotes?.visibility = View.GONE
            imdbVotes?.text = null
        }

        ageRating?.setImageResource(item.ageRating.toDrawable())

        descriptionText?.apply {
            // no ellipsis for RTL descriptions
            val isRtl = context.isRtl()
            ellipsize = if (isRtl) null else TextUtils.TruncateAt.END
            text = item.description
        }

        imdbRatingView?.visibility = if (item.imdbRating == null) View.GONE else View.VISIBLE
    }

    companion object {
        private const val MARQUEE_DELAY_TIME_MS = 2000L
    }
}
