package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves each settings column by pageMargin for every position it stands from the current one, so
 * the columns beside the current one keep a gap of pageMargin to it.
 */
class OffsetPageTransformer(private val pageMargin: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = position * pageMargin
    }
}
