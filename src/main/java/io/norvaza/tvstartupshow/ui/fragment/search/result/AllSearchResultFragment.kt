/*
 * Shows combined search results for one keyword as four titled rows: movies, TV shows, sport
 * events and live TV channels. `search` clears the section adapter, seeds it with the four row
 * titles and asks `SearchAllViewModel` for results. `initViewModels` collects that view model's
 * state and passes it to `updateScreenState`, which toggles the empty layout and fills each row by
 * position. Clicks open, play or block content by age rating, and long clicks toggle favorites
 * through one view model per content type. The section adapter and the lifecycle buffer are the
 * state shared across these paths.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isContentAllowed
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel
import io.norvaza.core.viewmodel.search.result.SearchAllViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SearchType
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAllSearchResultBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.RecentSectionAdapter
import io.norvaza.tvstartupshow.ui.dialog.NotAllowedContentDialog
import io.norvaza.tvstartupshow.ui.fragment.search.ISearchFragment
import io.norvaza.tvstartupshow.ui.viewholder.RecentSectionViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllSearchResultFragment :
    AbsRefreshableFragment(R.layout.fragment_all_search_result),
    ISearchFragment {

    companion object {
        /**
         * The keyword is kept on the instance rather than in arguments, and `initViews` starts a
         * search with it only when it is not blank.
         */
        fun create(keyword: String): AllSearchResultFragment {
            val fragment = AllSearchResultFragment()
            fragment.keyword = keyword
            return fragment
        }
    }

    /**
     * The search and favorite view models are scoped to this fragment, while the search history
     * view model is scoped to the activity, so its instance is shared with other fragments of the
     * same activity.
     */
    private val searchAllViewModel: SearchAllViewModel by viewModels { appViewModelFactory }
    private val favoriteMovieViewModel: UpdateFavoriteMovieViewModel by viewModels { appViewModelFactory }
    private val favoriteTvShowViewModel: UpdateFavoriteTvShowViewModel by viewModels { appViewModelFactory }
    private val favoriteSportEventViewModel: UpdateFavoriteSportEventViewModel by viewModels { appViewModelFactory }
    private val favoriteLiveTvViewModel: UpdateFavoriteLiveTvViewModel by viewModels { appViewModelFactory }
    private val searchHistoryViewModel: SearchHistoryViewModel by activityViewModels { appViewModelFactory }

    private val viewBinding by viewBinding(FragmentAllSearchResultBinding::bind)
    /**
     * The buffer is handed to the section adapter, and `refresh` reads the saved live TV scroll
     * position from it under the key "LIVE_TV_CHANNEL_POSITION".
     */
    private val buffer by lifecycleBuffer()
    /**
     * Built lazily on first use, so `profileAge` is read once at that moment, and it is null when
     * the host activity is not a `MainActivity`.
     */
    private val sectionAdapter by lazy {
        RecentSectionAdapter(
            buffer,
            (activity as? MainActivity)?.profileAge,
            false
        )
    }
    private var keyword = ""


    override fun initViewModels() {
        // Collects on the view lifecycle, so collection stops when the view goes below STARTED and
        // starts again on return; `collectLatest` drops handling of a state once a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            searchAllViewModel.allSearchResultsState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { state ->
                    updateScreenState(state)
                }
        }
    }

    override fun initViews() {
        // Callbacks and trial access type are set before the adapter is attached, so the first
        // bound rows already carry them.
        with(sectionAdapter) {
            onClick = ::onItemClick
            onLongClick = ::onItemLongClick
            trialAccessType = (
                getTrialAccessType()
            )
        }

        val recyclerView = viewBinding.sectionRecyclerView
        // Clears existing decorations first, so running `initViews` again on the same list does
        // not stack margins.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        val itemDecoration = VerticalListItemDecoration(
            0,
            recyclerView.getDimension(R.dimen.default_margin_ultra_small)
        )
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = sectionAdapter

        // A blank keyword such as "" or "  " starts no search, and the list keeps whatever the
        // adapter already holds.
        if (keyword.isNotBlank()) {
            search(keyword)
        }
    }

    override fun refresh() {
        // Sends the ids of the current results, grouped by row in the same order; for example,
        // results [[m1, m2], [], [], [c1]] become [[m1.id, m2.id], [], [], [c1.id]].
        searchAllViewModel.refreshSearchAll(searchAllViewModel.allSearchResultsState.value.results.map { mp -> mp.map { identifiable -> identifiable.id } })
        viewBinding.sectionRecyclerView.requestFocus()

        // Restores the live TV row's scroll position only when an `Int` was stored, the row title
        // is found (index not -1) and that row's view holder is currently bound.
        val liveTvPosition = buffer.get("LIVE_TV_CHANNEL_POSITION") as? Int
        if (liveTvPosition != null) {
            val index =
                sectionAdapter.findRequiredRowIndex(getString(R.string.live_tv_channels))
            if (index != -1) {
                findRequiredRowRecyclerView(index)?.scrollToPosition(liveTvPosition)
            }
        }
    }

    override fun search(keyword: String) {
        // The title order seeded here (movies, TV shows, sport events, live TV) is the order that
        // `updateScreenState` relies on when it reads `results[0]` through `results[3]`.
        sectionAdapter.clear()
        sectionAdapter.setInitialData(
            listOf(
                getString(R.string.button_movies),
                getString(R.string.button_tv_shows),
                getString(R.string.button_sport_events),
                getString(R.string.live_tv_channels),
            )
        )
        searchAllViewModel.searchAll(keyword)
    }

    private fun updateScreenState(state: SearchAllViewModel.AllSearchResultsState) {
        // Loading is applied for every state, before the error, empty or result branch is chosen.
        handleLoading(state.isLoading)
        when {
            // An error takes priority over both the empty flag and any results, and it leaves the
            // list and the empty layout as they were.
            state.error != null -> {
                state.error?.let { handleError(it) }
            }
            // On an empty result the search history is still updated, and the list is hidden
            // behind the empty layout.
            state.showEmpty -> {
                searchHistoryViewModel.update(SearchType.ALL)
                viewBinding.emptyLayout.emptyLayoutContainer.isVisible = true
                viewBinding.sectionRecyclerView.isVisible = false
            }
            else -> {
                searchHistoryViewModel.update(SearchType.ALL)
                // When `results` is empty, visibility and focus stay unchanged; individual rows
                // may still receive empty lists.
                if (state.results.isNotEmpty()) {
                    viewBinding.emptyLayout.emptyLayoutContainer.isVisible = false
                    viewBinding.sectionRecyclerView.isVisible = true
                    viewBinding.sectionRecyclerView.requestFocus()
                    // Each position is cast to the type of the row seeded at the same index in
                    // `search`.
                    val movies = state.results[0] as List<Movie>
                    val tvShows = state.results[1] as List<TvShow>
                    val sportEvents = state.results[2] as List<SportEvent>
                    val liveTvChannels = state.results[3] as List<LiveTv>

                    // A row is filled only when `checkTitle` returns true for its title, and each
                    // of the four rows is checked on its own.
                    if (sectionAdapter.checkTitle(getString(R.string.button_movies))) {
                        sectionAdapter.addData(
                            getString(R.string.button_movies),
                            movies
                        )
                    }
                    if (sectionAdapter.checkTitle(getString(R.string.button_tv_shows))) {
                        sectionAdapter.addData(
                            getString(R.string.button_tv_shows),
                            tvShows
                        )
                    }
                    if (sectionAdapter.checkTitle(getString(R.string.button_sport_events))) {
                        sectionAdapter.addData(
                            getString(R.string.button_sport_events),
                            sportEvents
                        )
                    }
                    if (sectionAdapter.checkTitle(getString(R.string.live_tv_channels))) {
                        sectionAdapter.addData(
                            getString(R.string.live_tv_channels),
                            liveTvChannels
                        )
                    }
                }
            }
        }
    }

    /**
     * For each content type, this first records the clicked row as (row index, view holder) when
     * that row's holder is bound, and then opens or plays the item.
     */
    private fun onItemClick(identifiable: Identifiable) {
        when (identifiable) {
            is Movie -> {
                val index = sectionAdapter.findRequiredRowIndex(getString(R.string.button_movies))
                (viewBinding.sectionRecyclerView.findViewHolderForAdapterPosition(
                    index
                ) as? RecentSectionViewHolder)?.let {
                    sectionAdapter.lastClickedRow = (
                        Pair(
                            index,
                            it
                        )
                    )
                }
                val item = identifiable
                val ageRating = item.ageRating
                val activity = activity as? MainActivity
                // Movies and TV shows open only if `isContentAllowed` accepts the item's age
                // rating for the profile age; otherwise a dialog is shown.
                if (isContentAllowed(ageRating, activity?.profileAge)) {
                    NavigationUtils.gotoMovie(requireContext(), item, isTrialAccount())
                } else {
                    NotAllowedContentDialog(requireContext()).show()
                }

            }
            is TvShow -> {
                val index = sectionAdapter.findRequiredRowIndex(getString(R.string.button_tv_shows))
                (viewBinding.sectionRecyclerView.findViewHolderForAdapterPosition(
                    index
                ) as? RecentSectionViewHolder)?.let {
                    sectionAdapter.lastClickedRow = (
                        Pair(
                            index,
                            it
                        )
                    )
                }
                val item = identifiable
                val ageRating = item.ageRating
                val activity = activity as? MainActivity
                if (isContentAllowed(ageRating, activity?.profileAge)) {
                    NavigationUtils.gotoTvShow(requireContext(), item, isTrialAccount())
                } else {
                    NotAllowedContentDialog(requireContext()).show()
                }

            }
            is SportEvent -> {
                val index =
                    sectionAdapter.findRequiredRowIndex(getString(R.string.button_sport_events))
                (viewBinding.sectionRecyclerView.findViewHolderForAdapterPosition(index) as? RecentSectionViewHolder)?.let {
                    sectionAdapter.lastClickedRow = (Pair(index, it))
                }
                // Sport events are played directly, with no age rating check.
                context?.let { PlayerUtils.play(it, identifiable, isTrialAccount()) }
            }
            is LiveTv -> {
                val index =
                    sectionAdapter.findRequiredRowIndex(getString(R.string.live_tv_channels))
                (viewBinding.sectionRecyclerView.findViewHolderForAdapterPosition(index) as? RecentSectionViewHolder)?.let {
                    sectionAdapter.lastClickedRow = (Pair(index, it))
                }
                // The player receives the whole live TV row plus the clicked channel's index; this
                // happens only if the row's grid is bound, its adapter is an `AbsSimpleAdapter`
                // and its data is not null.
                val recyclerView = findRequiredRowRecyclerView(index)
                (recyclerView?.adapter as? AbsSimpleAdapter<LiveTv, *>)?.let {
                    val data = it.data
                    if (data != null) {
                        // `indexOf` compares by equality and gives -1 when the channel is not in
                        // the row's data.
                        val position = data.indexOf(identifiable)
                        context?.let { c ->
                            PlayerUtils.play(
                                c,
                                LiveTvPlayObject(data, position),
                                getTrialAccessType(),
                                isTrialAccount()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Trial accounts get the subscribers-only dialog and return before any favorite change is
     * made; no type branch runs for them.
     */
    private fun onItemLongClick(identifiable: Identifiable) {
        if (isTrialAccount()) {
            context?.let { showForSubscribersOnlyDialog(it) }
            return
        }
        when (identifiable) {
            is Movie -> {
                // The row adapter is looked up before the age check, and it stays null when the
                // movies row is not bound, in which case only the view model and snackbar reflect
                // the toggle.
                val index = sectionAdapter.findRequiredRowIndex(getString(R.string.button_movies))
                val recyclerView = findRequiredRowRecyclerView(index)
                val adapter = recyclerView?.adapter as? AbsSimpleAdapter<Identifiable, *>

                val item = identifiable
                val ageRating = item.ageRating
                val activity = activity as? MainActivity
                if (isContentAllowed(ageRating, activity?.profileAge)) {
                    // The favorite toggle, local flag flip, row redraw and snackbar all happen
                    // only when the network is connected.
                    ifNetworkConnected {
                        favoriteMovieViewModel.toggleFavorite(item)
                        // The local flag is flipped next to the view model call so the row and the
                        // snackbar show the new state without waiting for a reload.
                        item.isFavorite = !item.isFavorite
                        adapter?.updateItem(item)
                        showFavoriteSnackBar(item)
                    }

                } else {
                    NotAllowedContentDialog(requireContext()).show()
                }
            }
            is TvShow -> {
                val index = sectionAdapter.findRequiredRowIndex(getString(R.string.button_tv_shows))
                val recyclerView = findRequiredRowRecyclerView(index)
                val adapter = recyclerView?.adapter as? AbsSimpleAdapter<Identifiable, *>

                val item = identifiable
                val ageRating = item.ageRating
                val activity = activity as? MainActivity
                // TV shows follow the same age gate as movies before their favorite is toggled.
                if (isContentAllowed(ageRating, activity?.profileAge)) {
                    ifNetworkConnected {
                        favoriteTvShowViewModel.toggleFavorite(item)
                        item.isFavorite = !item.isFavorite
                        adapter?.updateItem(item)
                        showFavoriteSnackBar(item)
                    }

                } else {
                    NotAllowedContentDialog(requireContext()).show()
                }
            }
            is SportEvent -> {
                // Sport events and live TV toggle favorites without an age rating check, and they
                // look up their row only after the network check passes.
                ifNetworkConnected {
                    val index =
                        sectionAdapter.findRequiredRowIndex(getString(R.string.button_sport_events))
                    val recyclerView = findRequiredRowRecyclerView(index)
                    val adapter =
                        recyclerView?.adapter as? AbsSimpleAdapter<Identifiable, *>

                    val item = identifiable
                    favoriteSportEventViewModel.toggleFavorite(item)
                    item.isFavorite = !item.isFavorite
                    adapter?.updateItem(item)
                    showFavoriteSnackBar(item)
                }
            }
            is LiveTv -> {
                ifNetworkConnected {
                    val index =
                        sectionAdapter.findRequiredRowIndex(getString(R.string.live_tv_channels))
                    val recyclerView = findRequiredRowRecyclerView(index)
                    val adapter =
                        recyclerView?.adapter as? AbsSimpleAdapter<Identifiable, *>

                    val item = identifiable
                    favoriteLiveTvViewModel.toggleFavorite(item)
                    item.isFavorite = !item.isFavorite
                    adapter?.updateItem(item)
                    showFavoriteSnackBar(item)
                }
            }
        }
    }

    /**
     * Returns the inner horizontal grid of the section at `index`, or null when that section's
     * view holder is not currently bound or `index` is -1.
     */
    private fun findRequiredRowRecyclerView(index: Int): CoolScrollHorizontalGridView? {
        return viewBinding.sectionRecyclerView.findViewHolderForAdapterPosition(index)?.itemView?.findViewById(
            R.id.recycler_view
        )
    }
}
