/*
 * Custom LinearLayout that inflates its own item layout at construction and offers two setters
 * that write text into the inflated title and description views.
 */
package io.norvaza.tvchangelog.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import io.norvaza.tvchangelog.R

class FeatureChangelogItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        // Passing this as root attaches the inflated children to this layout, so the later
        // findViewById calls search them.
        inflate(context, R.layout.feature_changelog_item, this)
    }

    fun setTitle(text: String) {
        val title = findViewById<TextView>(R.id.title_text_view)
        // If the id is absent the lookup yields null and the text is silently dropped.
        title?.setText(text)
    }

    fun setFeature(text: String) {
        val description = findViewById<TextView>(R.id.description_text_view)
        description?.setText(text)
    }
}
