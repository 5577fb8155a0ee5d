/*
 * Builds a TV screen of "recent" rows (movies, TV shows, sport events, live TV), each fed by its
 * own view model, and shows details and a background banner for the focused item. initViewModels
 * wires the four result streams into onDataLoaded → addData, which fills the section adapter and
 * records per-type loaded and empty flags. Once all four types have reported,
 * checkAllDataDownloaded either switches to the empty layout or sets padding and restores focus
 * from the LifecycleBuffer. Clicks navigate or play and save the row position first. Long clicks
 * open a dialog whose callbacks toggle favourites through activity-scoped view models or remove
 * items and collapse empty rows.
 */
package io.norvaza.tvstartupshow.ui.fragment.recent

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.showDeleteSnackBar
import io.norvaza.core.viewmodel.recent.RecentLiveTvViewModel
import io.norvaza.core.viewmodel.recent.RecentMovieViewModel
import io.norvaza.core.viewmodel.recent.RecentSportEventViewModel
import io.norvaza.core.viewmodel.recent.RecentTvShowViewModel
import io.norvaza.core.viewmodel.recent.RecentViewModel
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
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvcoreui.widget.CoolScrollHorizontalGridView
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentAllRecentBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.RecentSectionAdapter
import io.norvaza.tvstartupshow.ui.dialog.RemoveFromRecentDialog
import io.norvaza.tvstartupshow.ui.viewholder.RecentSectionViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.LiveTvDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.SportEventDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.main.MovieDetailsViewHolder
import io.norvaza.tvstartupshow.ui.viewholder.details.main.TvShowBannerViewHolder

class RecentFragment : AbsRefreshableFragment(R.layout.fragment_all_recent) {
    //region Fields
    private lateinit var sectionAdapter: RecentSectionAdapter
    /**
     * Binds lazily to the fragment's current view, so binding may only be touched while a view
     * exists.
     */
    private val binding by viewBinding { FragmentAllRecentBinding.bind(it.requireView()) }
    /**
     * Created in initViewModels and used by the section adapter and the focus save/restore
     * methods; lateinit, so any use before initViewModels throws.
     */
    private lateinit var buffer: LifecycleBuffer
    private var isRefresh = false

    /**
     * Stay null when initViews returns early offline, which is why every use below goes through a
     * safe call.
     */
    private var movieDetailsViewHolder: MovieDetailsViewHolder? = null
    private var tvShowDetailsViewHolder: TvShowBannerViewHolder? = null
    private var sportEventDetailsViewHolder: SportEventDetailsViewHolder? = null
    private var liveTvDetailsViewHolder: LiveTvDetailsViewHolder? = null

    /**
     * Holds the most recently opened long-click dialog so onPause can dismiss it.
     */
    private var removeFromRecentDialog: RemoveFromRecentDialog? = null

    /**
     * Both lists are indexed by ContentType.id (0..3). A type counts as loaded once any result
     * arrives, and as empty until a non-empty list arrives.
     */
    private val loadedList = mutableListOf(false, false, false, false)
    private val emptyList = mutableListOf(true, true, true, true)

    //endregion

    //region ViewModels

    private val recentMovieViewModel by viewModels<RecentMovieViewModel> { appViewModelFactory }
    /**
     * Favourite updaters are scoped to the activity, so their instances are shared with other
     * fragments in the same activity; the recent loaders above are scoped to this fragment.
     */
    private val favoriteMovieViewModel by activityViewModels<UpdateFavoriteMovieViewModel> { appViewModelFactory }

    private val recentTvShowViewModel by viewModels<RecentTvShowViewModel> { appViewModelFactory }
    private val favoriteTvShowViewModel by activityViewModels<UpdateFavoriteTvShowViewModel> { appViewModelFactory }

    private val recentSportEventViewModel by viewModels<RecentSportEventViewModel> { appViewModelFactory }
    private val favoriteSportEventViewModel by activityViewModels<UpdateFavoriteSportEventViewModel> { appViewModelFactory }

    private val recentLiveTvViewModel by viewModels<RecentLiveTvViewModel> { appViewModelFactory }
    private val favoriteLiveTvViewModel by activityViewModels<UpdateFavoriteLiveTvViewModel> { appViewModelFactory }

    /**
     * Handles clearing, both of single items and of the whole recent history.
     */
    private val clearRecentViewModel by viewModels<RecentViewModel> { appViewModelFactory }

    //endregion

    //region Overrides

    override fun initViewModels() {
        // The buffer must exist before the adapter, which receives it in its constructor.
        buffer = LifecycleBuffer.get(this)
        sectionAdapter = RecentSectionAdapter(buffer)

        // Seeds one section per content type in this order; addData below passes the same string
        // resources as titles.
        sectionAdapter.setInitialData(
            listOf(
                getString(R.string.button_movies),
                getString(R.string.button_tv_shows),
                getString(R.string.button_sport_events),
                getString(R.string.button_livetv),
            )
        )

        // Adapter callbacks and the recycler's adapter must be set before any results arrive.
        initAdapters()

        // The loading callback is empty because this screen shows loading through handleLoading
        // instead.
        recentMovieViewModel.resultLiveData.handle(
            this,
            observer = { data -> onDataLoaded(data, ContentType.MOVIE) },
            loadingObserver = {}
        )
        // The movie request starts before the other three observers are registered; its result
        // still reaches onDataLoaded because its observer is already attached.
        recentMovieViewModel.getRecent()

        recentTvShowViewModel.resultLiveData.handle(
            this,
            observer = { data -> onDataLoaded(data, ContentType.TV_SHOW) },
            loadingObserver = {}
        )

        recentSportEventViewModel.resultLiveData.handle(
            this,
            observer = { data -> onDataLoaded(data, ContentType.SPORT_EVENT) },
            loadingObserver = {}
        )

        recentLiveTvViewModel.resultLiveData.handle(
            this,
            observer = { data -> onDataLoaded(data, ContentType.LIVE_TV) },
            loadingObserver = {}
        )
        // The remaining types start in two steps: TV shows at once, then sport events and live TV
        // after LOADING_DELAY (240 ms). checkAllDataDownloaded only acts once all four have
        // reported.
        recentTvShowViewModel.getRecent()
        // launchWithDelay is given this fragment, so the delayed block is tied to it.
        launchWithDelay(LOADING_DELAY) {
            recentSportEventViewModel.getRecent()
            recentLiveTvViewModel.getRecent()
        }
    }

    override fun initViews() {
        // Offline: only the offline layout is shown and setup stops here, so no loading indicator
        // starts and the detail view holders and button styling are never created.
        if (!NetworkUtils.isConnected(requireContext())) {
            view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.isVisible = true
            binding.contentLayout.isVisible = false
            binding.clearRecentButton.isVisible = false
            binding.timeClock.isVisible = false
            return
        }

        // The loading state started here is ended by checkAllDataDownloaded, either directly when
        // everything is empty or through restoreFocusPosition.
        handleLoading(true)
        // Passes the clear button to the recycler as its focusedView.
        binding.recentRecyclerView.focusedView = binding.clearRecentButton
        // Movie and TV show holders share the mainDetails view, and sport and live TV holders
        // share cardDetails; onItemFocusChanged decides which container is visible.
        movieDetailsViewHolder = MovieDetailsViewHolder(binding.mainDetails.root)
        tvShowDetailsViewHolder = TvShowBannerViewHolder(binding.mainDetails.root)
        sportEventDetailsViewHolder = SportEventDetailsViewHolder(binding.cardDetails.root)
        liveTvDetailsViewHolder = LiveTvDetailsViewHolder(binding.cardDetails.root)

        // Network is checked twice: once before the confirmation dialog opens and again when
        // Remove is pressed, since the connection may drop while the dialog is open.
        binding.clearRecentButton.setOnClickListener {
            ifNetworkConnected { activity ->
                val deleteAllFocusCancelDialog =
                    Alert(activity).setTitle(R.string.clear_recent)
                        .setPositiveButton(R.string.details_remove) { _, _ ->
                            ifNetworkConnected {
                                // The empty layout is shown straight away, without waiting for a
                                // result from clearAllRecent.
                                binding.clearRecentButton.isVisible = false
                                clearRecentViewModel.clearAllRecent()
                                manageEmptyFragment()
                                showDeleteSnackBar(R.string.remove_all_recent_item)
                            }
                        }
                        .setNegativeButton(R.string.cancel) { _, _ -> }
                        .show()
                // Cancel receives initial focus so that a D-pad press right after opening does not
                // remove everything.
                deleteAllFocusCancelDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.requestFocus()
            }
        }
        // The custom styling applies only when a branding colour is set; otherwise the button
        // keeps its layout background and tint.
        BrandingUtils.color?.let { color ->
            binding.clearRecentButton.background = StateListDrawable().apply {
                // StateListDrawable uses the first state set that matches, so the focused entry
                // must come before the empty catch-all set.
                addState(
                    intArrayOf(android.R.attr.state_focused),
                    getColoredStrokeDrawable(color)
                )
                // Unfocused: dark gray stroke; both states share the black_80 fill from
                // getColoredStrokeDrawable.
                addState(
                    intArrayOf(),
                    getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray))
                )
            }
            // Same first-match rule: the brand colour when focused, white_tv otherwise.
            binding.clearRecentButton.imageTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf()
                ),
                intArrayOf(
                    color,
                    ContextCompat.getColor(requireContext(), R.color.white_tv)
                )
            )
            binding.clearRecentButton.applyFocusWithShadow(
                outlineProvider = RoundRectOutlineProvider
            )
        }
    }

    /**
     * Resets every type to "not loaded, empty" so that checkAllDataDownloaded waits for a full
     * round of four fresh results before acting again.
     */
    override fun refresh() {
        isRefresh = true
        // Both lists have four entries, so one indexed pass resets both of them.
        loadedList.forEachIndexed { i, _ -> loadedList[i] = false; emptyList[i] = true }
        recentMovieViewModel.getRecent()
        recentTvShowViewModel.getRecent()
        recentSportEventViewModel.getRecent()
        recentLiveTvViewModel.getRecent()
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus and dismissing the long-click dialog here keeps neither one alive over
        // the next screen.
        view?.clearFocus()
        removeFromRecentDialog?.dismiss()
    }
    //endregion

    //region Methods

    private fun getColoredStrokeDrawable(@ColorInt strokeColor: Int?): Drawable {
        // Rounded rectangle with a black_80 fill; a null colour yields no stroke at all.
        return GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.corner_radius)
            // The stroke width dimension is truncated to whole pixels for setStroke.
            strokeColor?.let { setStroke(resources.getDimension(R.dimen.stroke_width).toInt(), it) }
            setColor(ContextCompat.getColor(requireContext(), R.color.black_80))
        }
    }

    /**
     * Shared by checkAllDataDownloaded and checkIfEmpty to switch to the empty layout.
     */
    private val onEmptyData = { manageEmptyFragment() }

    /**
     * Maps each type to its section title, which must match the titles given to setInitialData for
     * addData's title check to succeed.
     */
    private fun onDataLoaded(data: List<Identifiable>, type: ContentType) {
        when (type) {
            ContentType.MOVIE -> addData(ContentType.MOVIE, data, getString(R.string.button_movies))
            ContentType.TV_SHOW -> addData(ContentType.TV_SHOW, data, getString(R.string.button_tv_shows))
            ContentType.SPORT_EVENT ->
                addData(ContentType.SPORT_EVENT, data, getString(R.string.button_sport_events))
            ContentType.LIVE_TV -> addData(ContentType.LIVE_TV, data, getString(R.string.button_livetv))
        }
    }

    private fun addData(type: ContentType, data: List<Identifiable>, title: String) {
        // Only a non-empty result clears the empty flag; an empty list still counts as loaded
        // below.
        if (data.isNotEmpty()) {
            emptyList[type.id] = false
        }
        loadedList[type.id] = true
        // Data is added only when checkTitle accepts the title.
        if (sectionAdapter.checkTitle(title)) {
            sectionAdapter.addData(title, data)
        }
        // Runs after every result, but does nothing until all four types have reported.
        checkAllDataDownloaded()
    }

    private fun checkAllDataDownloaded() {
        // For example, after movies, TV shows and sport events have reported, loadedList is [true,
        // true, true, false], so this returns until live TV arrives.
        if (!loadedList.all { it }) return
        // Every type came back empty, so loading ends and the empty layout replaces the content;
        // no focus is restored.
        if (emptyList.all { it }) {
            handleLoading(false)
            onEmptyData()
        } else {
            // Padding depends on the final number of sections, so it is set only once all of them
            // are known.
            setupBottomPadding()
            restoreFocusPosition()
        }
    }

    /**
     * Reads the saved section index (default 0) and an item stored under "FOCUS_LIVE_TV", then
     * scrolls that row to the item's index within its adapter.
     */
    private fun restoreFocusPosition() {
        val sectionPosition = buffer.get(SECTION_POSITION) as? Int ?: INITIAL_POSITION
        val focusedItem = buffer.get("FOCUS_LIVE_TV") as? Identifiable
        // When no item is stored, no row is scrolled, but focus and loading are still handled
        // below.
        if (focusedItem != null) {
            val view = findRequiredRowRecyclerView(sectionPosition)
            val position = view?.adapter?.let { adapter ->
                if (adapter is AbsSimpleAdapter<*, *>) adapter.data.indexOf(focusedItem)
                else INITIAL_POSITION
            } ?: INITIAL_POSITION

            view?.scrollToPosition(position)
        }
        // Focus and hiding the loader wait FADE_DELAY (100 ms), after the scroll above has been
        // requested.
        launchWithDelay(FADE_DELAY) {
            binding.recentRecyclerView.requestFocus()
            handleLoading(false)
        }
    }

    /**
     * Used after a full clear, after the last section is removed, and when every type loaded
     * empty.
     */
    private fun manageEmptyFragment() {
        binding.emptyLayout.root.isVisible = true
        binding.contentLayout.isVisible = false
        binding.clearRecentButton.isVisible = false
        binding.timeClock.isVisible = false
    }

    /**
     * Links the section adapter's callbacks to this fragment and passes the trial access type
     * before the adapter is attached.
     */
    private fun initAdapters() {
        sectionAdapter.onClick = ::onItemClick
        sectionAdapter.onLongClick = ::onItemLongClick
        sectionAdapter.onFocus = ::onItemFocusChanged
        sectionAdapter.trialAccessType = this.getTrialAccessType()
        // The count check keeps a second decoration from being added if this runs again.
        if (binding.recentRecyclerView.itemDecorationCount == 0)
            binding.recentRecyclerView.addItemDecoration(
                VerticalListItemDecoration(
                    0,
                    getDimension(R.dimen.default_margin_ultra_small).toInt()
                )
            )
        binding.recentRecyclerView.adapter = sectionAdapter
    }

    /**
     * Each branch finds its row by section title, records it as lastClickedRow when that row's
     * view holder is laid out, saves the section index to the buffer, and then opens the item.
     */
    private fun onItemClick(item: Identifiable) {
        ifNetworkConnected { activity ->
            when (item) {
                is Movie -> {
                    // Row indexes come from titles rather than fixed positions, because sections
                    // can be removed by checkIfEmpty.
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_movies
                            )
                        )
                    (binding.recentRecyclerView.findViewHolderForAdapterPosition(
                        rowPosition
                    ) as? RecentSectionViewHolder)?.let { sectionAdapter.lastClickedRow = rowPosition to it }
                    // Saved before navigating so restoreFocusPosition can return to this row
                    // later.
                    saveFocusPosition(rowPosition)
                    NavigationUtils.gotoMovie(activity, item, this.isTrialAccount())
                }
                is TvShow -> {
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_tv_shows
                            )
                        )
                    (binding.recentRecyclerView.findViewHolderForAdapterPosition(
                        rowPosition
                    ) as? RecentSectionViewHolder)?.let { sectionAdapter.lastClickedRow = rowPosition to it }
                    saveFocusPosition(rowPosition)
                    NavigationUtils.gotoTvShow(activity, item, this.isTrialAccount())
                }
                is SportEvent -> {
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_sport_events
                            )
                        )
                    (binding.recentRecyclerView.findViewHolderForAdapterPosition(
                        rowPosition
                    ) as? RecentSectionViewHolder)?.let { sectionAdapter.lastClickedRow = rowPosition to it }
                    saveFocusPosition(rowPosition)
                    PlayerUtils.play(activity, item, this.isTrialAccount())
                }
                is LiveTv -> {
                    // Live TV uses getString on the fragment; the other branches use
                    // requireContext, which resolves the same string resource.
                    val rowPosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_livetv))
                    (binding.recentRecyclerView.findViewHolderForAdapterPosition(
                        rowPosition
                    ) as? RecentSectionViewHolder)?.let { sectionAdapter.lastClickedRow = rowPosition to it }
                    saveFocusPosition(rowPosition)
                    // The row's grid is found only if its view holder is currently laid out.
                    val view = findRequiredRowRecyclerView(rowPosition)
                    // The whole row list is passed to the player rather than just the clicked
                    // channel.
                    val data =
                        (view?.adapter as? AbsSimpleAdapter<*, *>)?.data as List<LiveTv>
                    // For example, clicking the third channel in a row of five gives a play object
                    // holding all five with start index 2.
                    val playObject =
                        LiveTvPlayObject(data, data.indexOf(item))
                    PlayerUtils.play(
                        activity,
                        playObject,
                        null,
                        this.isTrialAccount(),
                    )
                }
            }
        }
    }

    /**
     * Trial accounts get the subscribers-only dialog and nothing else; other accounts get a dialog
     * built from the item's title, favourite flag and two callbacks bound to the item's row
     * adapter.
     */
    private fun onItemLongClick(item: Identifiable) {
        ifNetworkConnected { activity ->
            if (this.isTrialAccount()) {
                // Returns from the ifNetworkConnected lambda only, not from onItemLongClick.
                showForSubscribersOnlyDialog(activity)
                return@ifNetworkConnected
            }
            when (item) {
                is Movie -> {
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_movies
                            )
                        )
                    // The adapter is null when the row is not laid out; the callbacks then still
                    // update the view model but leave the row untouched.
                    val adapter =
                        findRequiredRowRecyclerView(rowPosition)?.adapter as? AbsSimpleAdapter<Movie, *>

                    // The callbacks are built now, so they keep this item, adapter and row index
                    // even if the rows change while the dialog is open.
                    val favoriteCallback = favoriteCallback(item, adapter)
                    val removeFromRecentCallback =
                        removeFromRecentCallback(item, adapter, rowPosition)

                    // Movie, TV show, sport event and live TV branches differ only in types and
                    // title resource; each ends in this same dialog call.
                    initRemoveFromRecentDialog(
                        item.title,
                        item.isFavorite,
                        favoriteCallback,
                        removeFromRecentCallback
                    )
                }
                is TvShow -> {
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_tv_shows
                            )
                        )
                    val adapter =
                        findRequiredRowRecyclerView(rowPosition)?.adapter as? AbsSimpleAdapter<TvShow, *>

                    val favoriteCallback = favoriteCallback(item, adapter)
                    val removeFromRecentCallback =
                        removeFromRecentCallback(item, adapter, rowPosition)

                    initRemoveFromRecentDialog(
                        item.title,
                        item.isFavorite,
                        favoriteCallback,
                        removeFromRecentCallback
                    )
                }
                is SportEvent -> {
                    val rowPosition =
                        sectionAdapter.findRequiredRowIndex(
                            requireContext().getString(
                                R.string.button_sport_events
                            )
                        )
                    val adapter =
                        findRequiredRowRecyclerView(rowPosition)?.adapter as? AbsSimpleAdapter<SportEvent, *>

                    val favoriteCallback = favoriteCallback(item, adapter)
                    val removeFromRecentCallback =
                        removeFromRecentCallback(item, adapter, rowPosition)

                    initRemoveFromRecentDialog(
                        item.title,
                        item.isFavorite,
                        favoriteCallback,
                        removeFromRecentCallback
                    )
                }
                is LiveTv -> {
                    val rowPosition = sectionAdapter.findRequiredRowIndex(getString(R.string.button_livetv))
                    val adapter =
                        findRequiredRowRecyclerView(rowPosition)?.adapter as? AbsSimpleAdapter<LiveTv, *>

                    val favoriteCallback = favoriteCallback(item, adapter)
                    val removeFromRecentCallback =
                        removeFromRecentCallback(item, adapter, rowPosition)

                    initRemoveFromRecentDialog(
                        item.title,
                        item.isFavorite,
                        favoriteCallback,
                        removeFromRecentCallback
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier dialog reference with the new one, so onPause dismisses only the latest
     * dialog.
     */
    private fun initRemoveFromRecentDialog(
        title: String, isFavorite: Boolean, onFavoriteClick: () -> Unit, onRemoveClick: () -> Unit
    ) {
        removeFromRecentDialog =
            RemoveFromRecentDialog(requireContext(), title, isFavorite, onFavoriteClick, onRemoveClick)
        removeFromRecentDialog?.show()
    }

    //region RemoveFromRecentDialog callbacks

    private fun removeFromRecentCallback(
        item: Movie,
        adapter: AbsSimpleAdapter<Movie, *>?,
        rowPosition: Int
    ): () -> Unit {
        // The movie callback asks the view model to clear the item before removing it from the
        // row; the other three types remove from the row first.
        return {
            clearRecentViewModel.clearRecent(item)
            adapter?.removeItem(item)
            // Runs only when the row adapter was found; the cast lets one checkIfEmpty serve all
            // four item types.
            adapter?.let { checkIfEmpty(it as AbsSimpleAdapter<Identifiable, *>, rowPosition) }
        }
    }

    private fun favoriteCallback(item: Movie, adapter: AbsSimpleAdapter<Movie, *>?): () -> Unit {
        return {
            // The flag is toggled on the item object itself, so both the view model call and the
            // redraw below see the new value.
            item.isFavorite = !item.isFavorite
            // Goes through the activity-scoped view model, which is shared within the activity.
            favoriteMovieViewModel.updateFavoriteMovie(item, item.isFavorite)
            // Redraws the whole row so the item's favourite state is refreshed.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun removeFromRecentCallback(
        item: TvShow,
        adapter: AbsSimpleAdapter<TvShow, *>?,
        rowPosition: Int
    ): () -> Unit {
        return {
            adapter?.removeItem(item)
            clearRecentViewModel.clearRecent(item)
            adapter?.let { checkIfEmpty(it as AbsSimpleAdapter<Identifiable, *>, rowPosition) }
        }
    }

    private fun favoriteCallback(item: TvShow, adapter: AbsSimpleAdapter<TvShow, *>?): () -> Unit {
        return {
            item.isFavorite = !item.isFavorite
            favoriteTvShowViewModel.updateFavoriteTvShow(item, item.isFavorite)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun removeFromRecentCallback(
        item: SportEvent,
        adapter: AbsSimpleAdapter<SportEvent, *>?,
        rowPosition: Int
    ): () -> Unit {
        return {
            adapter?.removeItem(item)
            clearRecentViewModel.clearRecent(item)
            adapter?.let { checkIfEmpty(it as AbsSimpleAdapter<Identifiable, *>, rowPosition) }
        }
    }

    private fun favoriteCallback(item: SportEvent, adapter: AbsSimpleAdapter<SportEvent, *>?): () -> Unit {
        return {
            item.isFavorite = !item.isFavorite
            favoriteSportEventViewModel.updateFavoriteSportEvent(item, item.isFavorite)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun removeFromRecentCallback(
        item: LiveTv,
        adapter: AbsSimpleAdapter<LiveTv, *>?,
        rowPosition: Int
    ): () -> Unit {
        return {
            adapter?.removeItem(item)
            clearRecentViewModel.clearRecent(item)
            adapter?.let { checkIfEmpty(it as AbsSimpleAdapter<Identifiable, *>, rowPosition) }
        }
    }

    private fun favoriteCallback(item: LiveTv, adapter: AbsSimpleAdapter<LiveTv, *>?): () -> Unit {

        return {
            item.isFavorite = !item.isFavorite
            favoriteLiveTvViewModel.updateFavoriteLiveTv(item, item.isFavorite)
            adapter?.notifyDataSetChanged()
        }
    }

    //endregion

    private fun checkIfEmpty(adapter: AbsSimpleAdapter<Identifiable, *>, rowIndex: Int) {
        // When the row has no items left, its section is removed and the padding recomputed for
        // the new section count.
        if (adapter.data.isEmpty()) {
            sectionAdapter.removeData(rowIndex)
            setupBottomPadding()
        }
        // If that removal left no sections, the empty layout is shown.
        if (sectionAdapter.itemCount == 0) {
            onEmptyData()
        }
    }

    /**
     * Only the section index is saved here, under SECTION_POSITION; restoreFocusPosition reads it
     * back with INITIAL_POSITION as the fallback.
     */
    private fun saveFocusPosition(sectionPosition: Int) {
        buffer.save(SECTION_POSITION, sectionPosition)
    }

    /**
     * Sets only the bottom padding, based on the number of sections shown.
     */
    private fun setupBottomPadding() {
        binding.recentRecyclerView.setPaddingRelative(
            0, 0, 0, getDimension(
                when (sectionAdapter.itemCount) {
                    // With exactly two sections, card_section_bottom_padding_size is used only
                    // when checkTitle holds for both movies and TV shows, otherwise zero; any
                    // other count uses default_margin. For example, movies plus sport events gives
                    // zero.
                    TWO_LINES -> if (sectionAdapter.checkTitle(getString(R.string.button_movies)) &&
                        sectionAdapter.checkTitle(getString(R.string.button_tv_shows))
                    ) R.dimen.card_section_bottom_padding_size else R.dimen.zero
                    else -> R.dimen.default_margin
                }
            ).toInt()
        )
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * must handle null.
     */
    private fun findRequiredRowRecyclerView(index: Int): CoolScrollHorizontalGridView? {
        return binding.recentRecyclerView.findViewHolderForAdapterPosition(index)?.itemView
            ?.findViewById(R.id.recycler_view)
    }
    //endregion

    //region Companion

    companion object {
        /**
         * Fallback for both the saved section index and the in-row position.
         */
        private const val INITIAL_POSITION = 0
        private const val THREE_LINES = 3
        private const val TWO_LINES = 2
        /**
         * Wait before focusing the list and hiding the loader in restoreFocusPosition.
         */
        private const val FADE_DELAY = 100L
        /**
         * Delay before the sport event and live TV requests in initViewModels.
         */
        private const val LOADING_DELAY = 240L

        /**
         * Buffer key for the section index written by saveFocusPosition.
         */
        private const val SECTION_POSITION = "SECTION_POSITION"

        /**
         * Factory for callers; no arguments are passed in.
         */
        fun create() = RecentFragment()
    }
    //endregion

    //region Callbacks

    private fun <T> onItemFocusChanged(item: T, hasFocus: Boolean) {
        // Focus loss is ignored, and so are events after the fragment has detached, because
        // requireContext below would throw.
        if (!hasFocus || context == null)
            return

        // mainDetails is shown for any MainDetailsHolder and cardDetails for live TV and sport
        // events, so each focus change picks the container before updating it.
        binding.mainDetails.root.isVisible = item is MainDetailsHolder
        // An item type matched by neither check leaves both containers hidden.
        binding.cardDetails.root.isVisible = item is LiveTv || item is SportEvent

        when (item) {
            is Movie -> {
                // The TV show holder shares mainDetails with the movie holder, so its
                // watched-episode counter is hidden whenever a non-TV-show item gets focus.
                tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()
                binding.mainDetails.detailsTopLayout.durationText.isVisible = true

                movieDetailsViewHolder?.update(item)
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    item.bannerUrl,
                    binding.backgroundImage.imageBackground,
                    errorDrawable = R.drawable.default_image_banner_small
                )
            }
            is TvShow -> {
                // Duration is shown for movies and hidden for TV shows, because both write into
                // the same top layout.
                binding.mainDetails.detailsTopLayout.durationText.isVisible = false

                tvShowDetailsViewHolder?.update(item)
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    item.bannerUrl,
                    binding.backgroundImage.imageBackground,
                    errorDrawable = R.drawable.default_image_banner_small
                )
            }
            is LiveTv -> {
                // Live TV and sport events always show a fixed bundled banner instead of an item
                // image.
                tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()

                liveTvDetailsViewHolder?.update(item)
                ImageUtils.load(
                    requireContext(),
                    R.drawable.live_tv_banner,
                    binding.backgroundImage.imageBackground
                )
            }
            is SportEvent -> {
                tvShowDetailsViewHolder?.hideWatchedEpisodeCounter()

                sportEventDetailsViewHolder?.update(item)
                ImageUtils.load(
                    requireContext(),
                    R.drawable.sports_vod_banner,
                    binding.backgroundImage.imageBackground
                )
            }
        }
    }
    //endregion

    //region Items
    enum class ContentType(val id: Int) {
        /**
         * The ids index loadedList and emptyList, so they must stay 0..3 and match those
         * four-entry lists.
         */
        MOVIE(0),
        TV_SHOW(1),
        SPORT_EVENT(2),
        LIVE_TV(3)
    }
    //endregion
}
