/*
 * Shows the user's favorite episodes as a paged vertical list and starts playback when an
 * episode's play action fires. The view model's paging flow is collected while the view lifecycle
 * is at least CREATED and fed into one adapter that outlives view recreation. initViews binds that
 * adapter, its click callback and the trial access type to each new RecyclerView. When a load
 * finishes, the list takes focus, and an empty result calls onEmptyData. Top and bottom gradients
 * are toggled on every scroll.
 */
package io.norvaza.tvstartupshow.ui.fragment.favorite

import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.isFullyVisible
import io.norvaza.core.viewmodel.favorite.FavoriteLastEpisodeViewModel
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.spinner.ISpinnerHandler
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.addPagingEmptyDataListener
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentFavoriteEpisodesBinding
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.TvShowEpisodePagingDataAdapter
import io.norvaza.tvstartupshow.ui.disableJumpsOnBackScroll
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment
import io.norvaza.tvstartupshow.ui.increasePrefetchItemCount

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TvShowFavoriteEpisodesFragment : AbsRefreshableFragment(R.layout.fragment_favorite_episodes),
    ISpinnerHandler, FavoriteCoordinatorFragment.IEmptyFragment {

    /**
     * Null unless assigned through ISpinnerHandler; when set, initViews gives it focus before the
     * list is built.
     */
    override var spinner: Spinner? = null
    private val binding: FragmentFavoriteEpisodesBinding by viewBinding(FragmentFavoriteEpisodesBinding::bind)

    /**
     * No-op by default, so an empty result does nothing unless a callback is assigned through
     * FavoriteCoordinatorFragment.IEmptyFragment.
     */
    override var onEmptyData: () -> Unit = {}

    /**
     * Created once per fragment instance and kept across view recreation, so the paging loader and
     * the empty-data listener are attached once here; initViews attaches the same adapter to each
     * new RecyclerView.
     */
    private val episodeAdapter: TvShowEpisodePagingDataAdapter by lazy {
        TvShowEpisodePagingDataAdapter().apply {
            addPagingLoader(this)
            addPagingEmptyDataListener { onDataLoaded(it) }
        }
    }
    private val viewModel: FavoriteLastEpisodeViewModel by viewModels { appViewModelFactory }

    override fun initViewModels() {
        assignJob(
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a still-running submitData when the flow emits new
                // PagingData, so only the newest page source is shown.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.favoriteEpisodesFlow.collectLatest { pagingData ->
                        episodeAdapter.submitData(pagingData)
                    }
                }
            }
        )
    }

    override fun initViews() {
        spinner?.requestFocus()
        // Runs on every view creation, so the adapter's play callback and trial access type are
        // refreshed for the current view.
        initAdapter()

        binding.recyclerView.apply {
            increasePrefetchItemCount()
            disableJumpsOnBackScroll()
            adapter = episodeAdapter

            val mediumMargin = resources.getDimension(R.dimen.default_margin_medium).toInt()
            addItemDecoration(VerticalListItemDecoration(mediumMargin))
            // Hide the edge gradients once the first or last item is fully shown
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstItemView: View? = getChildAt(0)
                    // getChildAt returns null when the index is past the attached children; the
                    // bottom gradient then stays visible.
                    val lastItemView: View? = getChildAt(adapter?.itemCount?.minus(1) ?: 0)

                    // Both gradients are reset to visible first, so each scroll recomputes their
                    // state instead of keeping a stale INVISIBLE.
                    binding.topGradient.visibility = View.VISIBLE
                    binding.bottomGradient.visibility = View.VISIBLE
                    if (firstItemView?.isFullyVisible() == true) {
                        binding.topGradient.visibility = View.INVISIBLE
                    }
                    if (lastItemView?.isFullyVisible() == true) {
                        binding.bottomGradient.visibility = View.INVISIBLE
                    }

                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    private fun initAdapter() {
        episodeAdapter.apply {
            onPlayClick = { this@TvShowFavoriteEpisodesFragment.onPlayClick(it) }
            trialAccessType = getTrialAccessType()
        }
    }

    /**
     * Called by the paging empty-data listener with the loaded items; focus moves to the list
     * whether or not data arrived.
     */
    private fun onDataLoaded(data: List<Episode>) {
        if (data.isEmpty()) {
            onEmptyData()
        }

        binding.recyclerView.requestFocus()
    }

    private fun onPlayClick(episode: Episode) {
        // A detached fragment has no context, so playback is skipped rather than started without
        // one.
        context?.let {
            PlayerUtils.play(it, episode, isTrialAccount())
        }
    }

    override fun refresh() {
    }

    companion object {
        fun create(): TvShowFavoriteEpisodesFragment = TvShowFavoriteEpisodesFragment()
    }
}
