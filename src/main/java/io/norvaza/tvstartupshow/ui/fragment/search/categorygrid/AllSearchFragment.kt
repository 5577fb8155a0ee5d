/*
 * Shows the all-categories search screen. During view-model setup it asks the activity-shared
 * history view model to update for SearchType.ALL, and during view setup it tints the search image
 * with the brand color.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.categorygrid

import android.content.res.ColorStateList
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAllSearchBinding

class AllSearchFragment : AbsFragment(R.layout.fragment_all_search) {

    private val viewBinding by viewBinding(FragmentAllSearchBinding::bind)

    /**
     * Scoped to the host activity, so any other fragment of that activity that requests
     * SearchHistoryViewModel gets this same instance and its state.
     */
    private val historyViewModel by activityViewModels<SearchHistoryViewModel> { appViewModelFactory }

    override fun initViewModels() {
        historyViewModel.update(SearchType.ALL)
    }

    override fun initViews() {
        // context is null while the fragment is detached; in that case the tint step is skipped
        // and the image is not recolored here.
        context?.let { context ->
            with(viewBinding) {
                searchImage.imageTintList = ColorStateList.valueOf(context.getBrandColor())
            }
        }
    }

    companion object {
        fun create(): AllSearchFragment {
            return AllSearchFragment()
        }
    }
}
