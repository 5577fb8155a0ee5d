/*
 * Shows a favorites screen with up to four rows (movies, TV shows, sport events, live TV), each
 * fed by a paging flow from a fragment-scoped view model. load hands each flow to the section
 * adapter with its Type. When a row is ready, the adapter calls the matching onXLoaded callback
 * that loadData assigned; the callback collects the flow into that row's own adapter and records
 * the row in loadedList. Rows whose paging data turns out empty are removed by their title string,
 * and onEmptyData fires once no rows remain. Focus updates a shared details panel and the
 * background, click navigates or plays, and long-click toggles the favorite through
 * activity-scoped update view models.
 */
package io.norvaza.tvstartupshow.ui.fragment.favorite

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.favorite.FavoriteLiveTvViewModel
import io.norvaza.core.viewmodel.favorite.FavoriteMovieViewModel
import io.norvaza.core.viewmodel.favorite.FavoriteSportEventViewModel
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.spinner.ISpinnerHandler
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.addPagingEmptyDataListener
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.showTrialAccountInfoDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAllFavoriteBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.AllFavoriteSectionAdapter
import io.norvaza.tvstartupshow.ui.adapter.AllFavoriteSectionAdapter.Type
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment
import io.norvaza.tvstartupshow.ui.viewholder.AllFavoriteViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.LiveTvDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.SportEventDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowBannerViewHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllFavoriteFragment : AbsRefreshableFragment(R.layout.fragment_all_favorite), 
    FavoriteCoordinatorFragment.IEmptyFragment, ISpinnerHandler {

    companion object {
        fun create() = AllFavoriteFragment()
        /**
         * Delay in milliseconds that checkAllDataDownloaded waits before it tests the loaded
         * flags, so the loading state ends at least this long after a row reports in.
         */
        private const val FADE_DELAY = 450L
    }

    /**
     * When set, initViews requests focus on this spinner before anything else.
     */
    override var spinner: Spinner? = null

    /**
     * The details holders are created only in the online branch of initViews and stay null
     * otherwise, so every ?. call on them does nothing offline. Movie and TV show holders share
     * mainDetails, and sport and live TV holders share cardDetails.
     */
    private var movieDetailsViewHolder: MovieDetailsViewHolder? = null
    private var liveTvDetailsViewHolder: LiveTvDetailsViewHolder? = null
    private var sportEventDetailsViewHolder: SportEventDetailsViewHolder? = null
    private var tvShowDetailsViewHolder: TvShowBannerViewHolder? = null

    /**
     * Optional hooks: when one is set, it receives the loaded list in place of the default
     * handling in the matching onXDataLoaded method.
     */
    private var onDataMovieLoaded: ((List<Movie>) -> Unit)? = null
    private var onDataTvShowLoaded: ((List<TvShow>) -> Unit)? = null
    private var onDataSportEventLoaded: ((List<SportEvent>) -> Unit)? = null
    private var onDataLiveTvLoaded: ((List<LiveTv>) -> Unit)? = null

    /**
     * invoke?. yields null only when the hook is unset, so run executes just in that case; a set
     * hook returns Unit, which skips run. With no hook and an empty list, the movie row is removed
     * by its title and the empty-screen check follows, while a non-empty list is left alone.
     */
    private fun onMovieDataLoaded(data: List<Movie>) {
        onDataMovieLoaded?.invoke(data) ?: run {
            if (data.isEmpty()) {
                sectionAdapter.removePosition(getString(R.string.button_movies))
                checkIfAdapterDataEmpty()
            }
        }
    }

    /**
     * Same hook-or-default rule as onMovieDataLoaded, keyed by the TV shows title.
     */
    private fun onTvShowDataLoaded(data: List<TvShow>) {
        onDataTvShowLoaded?.invoke(data) ?: run {
            if (data.isEmpty()) {
                sectionAdapter.removePosition(getString(R.string.button_tv_shows))
                checkIfAdapterDataEmpty()
            }
        }
    }

    /**
     * Same hook-or-default rule, keyed by the sport events title.
     */
    private fun onSportEventDataLoaded(data: List<SportEvent>) {
        onDataSportEventLoaded?.invoke(data) ?: run {
            if (data.isEmpty()) {
                sectionAdapter.removePosition(getString(R.string.button_sport_events))
                checkIfAdapterDataEmpty()
            }
        }
    }

    /**
     * Same hook-or-default rule, keyed by the live TV title.
     */
    private fun onLiveTVDataLoaded(data: List<LiveTv>) {
        onDataLiveTvLoaded?.invoke(data) ?: run {
            if (data.isEmpty()) {
                sectionAdapter.removePosition(getString(R.string.button_livetv))
                checkIfAdapterDataEmpty()
            }
        }
    }

    /**
     * Called by checkIfAdapterDataEmpty when the section adapter holds zero rows; the default does
     * nothing.
     */
    override var onEmptyData: () -> Unit = {}

    /**
     * Fragment-scoped loaders supply the paging flows. The matching update view models are
     * activity-scoped, so other fragments in the same activity share their state.
     */
    private val movieViewModel by viewModels<FavoriteMovieViewModel> { appViewModelFactory }
    internal val favoriteMovieViewModel by activityViewModels<UpdateFavoriteMovieViewModel> { appViewModelFactory }

    private val tvShowViewModel by viewModels<FavoriteTvShowViewModel> { appViewModelFactory }
    internal val favoriteTvShowViewModel by activityViewModels<UpdateFavoriteTvShowViewModel> { appViewModelFactory }

    private val sportEventViewModel by viewModels<FavoriteSportEventViewModel> { appViewModelFactory }
    internal val favoriteSportEventViewModel by activityViewModels<UpdateFavoriteSportEventViewModel> { appViewModelFactory }

    private val liveTvViewModel by viewModels<FavoriteLiveTvViewModel> { appViewModelFactory }
    internal val favoriteLiveTvViewModel by activityViewModels<UpdateFavoriteLiveTvViewModel> { appViewModelFactory }

    /**
     * Holds ENTER_CHANNEL_POSITION, saved on live TV clicks and handed to the live TV row in
     * updateFocus.
     */
    internal val buffer by lifecycleBuffer()

    private val binding by viewBinding(FragmentAllFavoriteBinding::bind)

    /**
     * Lazy, so initAdapters, load, loadData and the click handlers all work on one adapter
     * instance.
     */
    internal val sectionAdapter by lazy {
        AllFavoriteSectionAdapter()
    }

    /**
     * Loaded flags indexed 0 movies, 1 TV shows, 2 sport events, 3 live TV, each set when that
     * row's callback runs.
     */
    private val loadedList = mutableListOf(false, false, false, false)

    /**
     * Callbacks and the RecyclerView binding are set before the four titles are seeded, and load
     * runs last. The same getString titles later act as keys for removePosition and
     * findRequiredRowIndex, so the strings must match exactly.
     */
    override fun initViewModels() {
        initAdapters()
        sectionAdapter.setInitialData(
            listOf(
                getString(R.string.button_movies),
                getString(R.string.button_tv_shows),
                getString(R.string.button_sport_events),
                getString(R.string.button_livetv)
            )
        )
        load()
    }

    /**
     * Restores the live TV row's saved focus first, then gives focus to the list.
     */
    override fun refresh() {
        updateFocus()
        binding.favoriteRecyclerView.requestFocus()
    }

    /**
     * One coroutine pushes the four flows in fixed order. The casts are unchecked: each typed
     * PagingData flow is treated as a flow of Identifiable so one update signature serves all
     * Types. Live TV loading uses the view model's current order and sortType.
     */
    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            sectionAdapter.update(Type.Movie to movieViewModel.loadFavoriteMovies() as Flow<PagingData<Identifiable>>)
            sectionAdapter.update(Type.TvShow to tvShowViewModel.loadFavoriteTvShows() as Flow<PagingData<Identifiable>>)
            sectionAdapter.update(Type.SportEvent to sportEventViewModel.loadFavoriteSportEvents() as Flow<PagingData<Identifiable>>)
            sectionAdapter.update(Type.LiveTv to liveTvViewModel.loadFavoriteLiveTvs(liveTvViewModel.order, liveTvViewModel.sortType) as Flow<PagingData<Identifiable>>)
        }
    }

    /**
     * All four callbacks follow one pattern. They start a collector in the view lifecycle scope,
     * set the row's loaded flag, schedule a loading check, then register the empty-data listener.
     * collectLatest cancels a pending submitData when a newer PagingData arrives.
     */
    private fun loadData() {
        sectionAdapter.onMovieLoaded = { movieAdapter, movieRequestFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                movieRequestFlow.collectLatest { movieAdapter.submitData(it) }
            }
            loadedList[0] = true
            checkAllDataDownloaded()
            movieAdapter.addPagingEmptyDataListener(::onMovieDataLoaded)
        }

        sectionAdapter.onTvShowLoaded = { tvShowAdapter, tvShowRequestFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                tvShowRequestFlow.collectLatest { tvShowAdapter.submitData(it) }
            }
            loadedList[1] = true
            checkAllDataDownloaded()
            tvShowAdapter.addPagingEmptyDataListener(::onTvShowDataLoaded)
        }

        // The lambda here behaves like the method references used for the other rows.
        sectionAdapter.onSportEventLoaded = { sportEventAdapter, sportEventRequestFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                sportEventRequestFlow.collectLatest { sportEventAdapter.submitData(it) }
            }
            loadedList[2] = true
            checkAllDataDownloaded()
            sportEventAdapter.addPagingEmptyDataListener { onSportEventDataLoaded(it) }
        }

        sectionAdapter.onLiveTvLoaded = { liveTvAdapter, liveTvRequestFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                liveTvRequestFlow.collectLatest { liveTvAdapter.submitData(it) }
            }
            loadedList[3] = true
            checkAllDataDownloaded()
            liveTvAdapter.addPagingEmptyDataListener(::onLiveTVDataLoaded)
        }
    }

    /**
     * Offline, only the offline layout is shown and the content hidden, and loadData is never run,
     * so no row callbacks are assigned. Online, loading is shown, the detail holders and default
     * banner are set up, and the callbacks are wired.
     */
    override fun initViews() {
        spinner?.requestFocus()
        if(!NetworkUtils.isConnected(requireContext())) {
            // findViewById may return null, and the ?. then skips the visibility change.
            view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            handleLoading(true)
            movieDetailsViewHolder = MovieDetailsViewHolder(binding.mainDetails.root)
            tvShowDetailsViewHolder = TvShowBannerViewHolder(binding.mainDetails.root)
            sportEventDetailsViewHolder = SportEventDetailsViewHolder(binding.cardDetails.root)
            liveTvDetailsViewHolder = LiveTvDetailsViewHolder(binding.cardDetails.root)
            ImageUtils.load(requireContext(), R.drawable.all_my_list_banner, binding.backgroundImage.imageBackground)
            loadData()
            binding.favoriteRecyclerView.requestFocus()
        }
    }

    // Hides the loading state once movies and at least one other section have been loaded
    private fun checkAllDataDownloaded() {
        // Each call schedules its own delayed check. For example, if movies report first, only
        // loadedList[0] is true and nothing changes; once the TV show row reports, its check
        // passes and loading is hidden. If the movie row never reports, this check never hides
        // loading.
        launchWithDelay(FADE_DELAY) {
            if(loadedList[0] && (loadedList[1] || loadedList[2] || loadedList[3])) {
                handleLoading(false)
            }
        }

    }

    /**
     * itemCount reflects rows left after removals, so the empty callback fires only after the last
     * section is removed.
     */
    private fun checkIfAdapterDataEmpty() {
        if (sectionAdapter.itemCount == 0) {
            onEmptyData.invoke()
        }
    }

    /**
     * The qualified reference makes onItemClick point at the fragment's method rather than the
     * adapter property being assigned inside apply. The trial access type is read once here and
     * passed to the adapter.
     */
    private fun initAdapters() {
        sectionAdapter.apply {
            onItemClick = this@AllFavoriteFragment::onItemClick
            onLongClick = ::onItemLongClick
            onFocus = ::onItemFocusChanged
            trialAccessType = getTrialAccessType()
        }
        binding.favoriteRecyclerView.adapter = sectionAdapter
    }

    /**
     * Runs only when ifNetworkConnected supplies the activity. Each branch finds its row by title
     * and stores it as lastClickedRow only if the RecyclerView currently has a view holder at that
     * position, which findViewHolderForAdapterPosition returns as null when the row is not laid
     * out.
     */
    private fun onItemClick(item: Identifiable, isContentUnavailable: Boolean) {
        ifNetworkConnected { activity ->
            when (item) {
                is Movie -> {
                    val moviePosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_movies))
                    val row = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(moviePosition) as? AllFavoriteViewHolder
                    row?.let {
                        sectionAdapter.lastClickedRow = moviePosition to row
                    }
                    NavigationUtils.gotoMovie(activity, item, isContentUnavailable)
                }

                is TvShow -> {
                    val tvShowPosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_tv_shows))
                    val row = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(tvShowPosition) as? AllFavoriteViewHolder
                    row?.let {
                        sectionAdapter.lastClickedRow = tvShowPosition to row
                    }
                    NavigationUtils.gotoTvShow(activity, item, isContentUnavailable)
                }

                is SportEvent -> {
                    val sportEventPosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_sport_events))
                    val row = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(sportEventPosition) as? AllFavoriteViewHolder
                    row?.let {
                        sectionAdapter.lastClickedRow = sportEventPosition to row
                    }
                    // Sport events open the player directly instead of a details screen.
                    PlayerUtils.play(activity, item, isContentUnavailable)
                }

                is LiveTv -> {
                    val livetvPosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_livetv))
                    val row = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(livetvPosition) as? AllFavoriteViewHolder
                    row?.let {
                        sectionAdapter.lastClickedRow = livetvPosition to row
                    }
                    // The live TV list comes from the row's view holder, so it is null when that
                    // row is not attached.
                    val liveTvList = row?.getLiveTvObject?.invoke()
                    // indexOf gives the item's place in the row's list; for a list [A, B, C] and a
                    // click on B, 1 is saved and also used for the play object, while an item
                    // missing from the list gives -1.
                    liveTvList?.let { list ->
                        val position = list.indexOf(item)
                        buffer.save("ENTER_CHANNEL_POSITION", position)
                    }
                    val liveTvPlayObject = liveTvList
                            ?.let { list ->
                                val position = list.indexOf(item)
                                LiveTvPlayObject(list, position)
                            }
                    PlayerUtils.play(activity, liveTvPlayObject!!, null, isContentUnavailable)
                }
            }
        }
    }

    /**
     * Only the live TV row receives the buffer, letting it restore focus from the saved channel
     * position; nothing happens when that row has no attached view holder.
     */
    private fun updateFocus() {
        val liveTvViewHolderPos = sectionAdapter.findRequiredRowIndex(getString(R.string.button_livetv))
        (binding.favoriteRecyclerView.findViewHolderForAdapterPosition(liveTvViewHolderPos) as? AllFavoriteViewHolder)?.updateFocus(buffer)
    }

    /**
     * Trial accounts get an info dialog and no toggle. Otherwise each branch sends the reversed
     * item to the activity-scoped update view model and shows a snackbar for the same reversed
     * state. checkSection runs after the toggle regardless of type.
     */
    private fun onItemLongClick(item: Identifiable) {
        if(isTrialAccount()) {
            showTrialAccountInfoDialog(requireContext())
        } else {
            ifNetworkConnected {
                if(item is Movie) {
                    favoriteMovieViewModel.newToggleFavorite(item.reverseFavorite())
                    showFavoriteSnackBar(item.reverseFavorite())
                } else if (item is TvShow) {
                    favoriteTvShowViewModel.newToggleFavorite(item.reverseFavorite())
                    showFavoriteSnackBar(item.reverseFavorite())
                } else if (item is SportEvent) {
                    favoriteSportEventViewModel.newToggleFavorite(item.reverseFavorite())
                    showFavoriteSnackBar(item.reverseFavorite())
                } else if (item is LiveTv) {
                    favoriteLiveTvViewModel.newToggleFavorite(item.reverseFavorite())
                    showFavoriteSnackBar(item.reverseFavorite())
                }
                checkSection(item)
            }
        }
    }

    /**
     * Asks the row's view holder whether removing this item leaves the row empty, and if so
     * removes the section by title. A detached row yields null, which is not true, so the row
     * stays. The whole-screen empty check runs after every call, even when nothing was removed.
     */
    internal fun checkSection(item: Identifiable) {
        if(item is Movie) {
            val movieRow = sectionAdapter.findRequiredRowIndex(getString(R.string.button_movies))
            val movieViewHolder = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(movieRow) as? AllFavoriteViewHolder
            if(movieViewHolder?.checkIfMovieWillBeEmpty?.invoke() == true) {
                sectionAdapter.removePosition(getString(R.string.button_movies))
            }
        } else if (item is TvShow) {
            val tvShowRow = sectionAdapter.findRequiredRowIndex(getString(R.string.button_tv_shows))
            val tvShowViewHolder = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(tvShowRow) as? AllFavoriteViewHolder
            if(tvShowViewHolder?.checkIfTvShowWillBeEmpty?.invoke() == true) {
                sectionAdapter.removePosition(getString(R.string.button_tv_shows))
            }
        } else if (item is SportEvent) {
            val sportEventRow = sectionAdapter.findRequiredRowIndex(getString(R.string.button_sport_events))
            val sportEventViewHolder = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(sportEventRow) as? AllFavoriteViewHolder
            if(sportEventViewHolder?.checkIfSportEventWillBeEmpty?.invoke() == true) {
                sectionAdapter.removePosition(getString(R.string.button_sport_events))
            }
        } else if (item is LiveTv) {
            val liveTvRow = sectionAdapter.findRequiredRowIndex(getString(R.string.button_livetv))
            val liveTvViewHolder = binding.favoriteRecyclerView.findViewHolderForAdapterPosition(liveTvRow) as? AllFavoriteViewHolder
            if(liveTvViewHolder?.checkIfLiveTvWillBeEmpty?.invoke() == true) {
                sectionAdapter.removePosition(getString(R.string.button_livetv))
            }
        }
        checkIfAdapterDataEmpty()
    }

    /**
     * Acts only on focus gain while the fragment has a context. mainDetails shows for
     * MainDetailsHolder items and cardDetails for live TV or sport events.
     */
    private fun <T> onItemFocusChanged(item: T, hasFocus: Boolean) {
        context?.apply {
            if (hasFocus) {
                binding.mainDetails.root.isVisible = item is MainDetailsHolder
                binding.cardDetails.root.isVisible = item is LiveTv || item is SportEvent
                if (item is Movie) {
                    // The movie and TV show holders share mainDetails, so a counter left by a
                    // previously focused TV show is hidden here and in the live TV and sport
                    // branches.
                    tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()
                    // Duration shows in the movie branch when the item is not also a TvShow, and
                    // is hidden in the TV show branch.
                    binding.mainDetails.detailsTopLayout.durationText.isVisible = item !is TvShow
                    movieDetailsViewHolder?.update(item)
                    // Movie and TV show backgrounds use the item's banner URL with a default
                    // banner on error, while live TV and sport events use fixed drawables.
                    ImageUtils.loadWithDrawable(
                        this@apply,
                        item.bannerUrl,
                        binding.backgroundImage.imageBackground,
                        errorDrawable = R.drawable.default_image_banner_small
                    )
                } else if (item is TvShow) {
                    binding.mainDetails.detailsTopLayout.durationText.isVisible = false
                    tvShowDetailsViewHolder?.update(item)
                    ImageUtils.loadWithDrawable(
                        this@apply,
                        item.bannerUrl,
                        binding.backgroundImage.imageBackground,
                        errorDrawable = R.drawable.default_image_banner_small
                    )
                } else if (item is LiveTv) {
                    tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()
                    liveTvDetailsViewHolder?.update(item)
                    ImageUtils.load(
                        this@apply,
                        R.drawable.live_tv_banner,
                        binding.backgroundImage.imageBackground
                    )
                } else if (item is SportEvent) {
                    tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()
                    sportEventDetailsViewHolder?.update(item)
                    ImageUtils.load(
                        this@apply,
                        R.drawable.sports_vod_banner,
                        binding.backgroundImage.imageBackground
                    )
                }
            }
        }
    }
}
