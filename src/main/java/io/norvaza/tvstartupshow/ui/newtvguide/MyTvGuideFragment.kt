/*
 * Shows the TV guide for favorite channels. The spinner normally comes from create; after a
 * restore it is taken from the parent FavoriteCoordinatorFragment. Toggling a favorite removes
 * that channel from the guide. Changing the sort clears the grid and then submits a new load.
 */
package io.norvaza.tvstartupshow.ui.newtvguide

import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import io.norvaza.core.viewmodel.tvguide.AbsTvGuideViewModel.TvGuideEvent
import io.norvaza.core.viewmodel.tvguide.FavoriteTvGuideViewModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvguideview.TvGuideView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment

class MyTvGuideFragment : AbsTvProgramFragment() {

    override val viewModel by viewModels<FavoriteTvGuideViewModel> { appViewModelFactory }

    override val trialAccessType: Int?
        get() = getTrialAccessType()

    override fun initViews() {
        // A restored fragment is a fresh instance, so the spinner passed to create is gone and the
        // parent's homeSpinner is used instead.
        if (isRestore) {
            spinnerView = (parentFragment as? FavoriteCoordinatorFragment)?.homeSpinner
        }
        super.initViews()
        // Clears the layout's own spinner slot, so only the external spinner stays on screen.
        requireView().findViewById<FrameLayout>(R.id.spinner_container).removeAllViews()
        spinnerView?.requestFocus()
        viewModel.getReminders()
        viewModel.submitEvent(TvGuideEvent.Submit)
    }

    override fun onFavoriteChangeEvent(item: LiveTv): TvGuideEvent {
        // In the favorites guide, a favorite toggle drops the channel instead of updating it in
        // place.
        return TvGuideEvent.Remove(item)
    }

    override fun setSort(sortType: SortType) {
        requireView().findViewById<TvGuideView>(R.id.tvguide).submitEmpty(lifecycle)
        viewModel.setSort(sortType)
        viewModel.submitEvent(TvGuideEvent.Submit)
    }

    companion object {
        fun create(spinner: Spinner? = null) = MyTvGuideFragment().apply {
            spinnerView = spinner
        }
    }
}
