/*
 * A TV-remote screen that lists a show's seasons in one column and all of its episodes as one flat
 * list in another. A private State (None, Seasons or Episodes) records which pane is active, and
 * every assignment to `state` runs its setter, which shows or hides the pane foregrounds, sets the
 * selected season, scrolls and moves focus. The key, click and focus listeners set up in initViews
 * change that state. The view model's flow feeds updateUIState, which hands a loaded show to
 * onTvShow or applies watched toggles. Focus indexes, the unavailability flag and an id-and-title
 * copy of the show are saved across recreation, and initViewModels reloads the full show.
 */
package io.norvaza.tvstartupshow.ui.fragment.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import io.norvaza.core.stateflow.DetailsFlowState
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.core.utils.commit
import io.norvaza.core.utils.getFormattedNumber
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.isFullyVisible
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.viewmodel.details.DetailsTvShowViewModel
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.getRecentEpisode
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.adapter.SeasonListAdapter
import io.norvaza.tvstartupshow.ui.adapter.TvShowEpisodeListAdapter
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * Built with refreshOnResume = false, so refresh runs only when the base class calls it for other
 * reasons.
 */
class TvShowEpisodesFragment : AbsRefreshableFragment(R.layout.fragment_tv_show_episodes, refreshOnResume = false) {

    /**
     * The pane that owns focus: None when focus has left both lists, Seasons for the season
     * column, Episodes for the episode list; each carries what the state setter needs to scroll
     * and focus.
     */
    private sealed class State {
        data class None(val selectedSeasonIndex: Int = -1) : State()

        data class Seasons(
            val focusedSeasonIndex: Int = -1,
            val scrollToTop: Boolean = true,
            val focusSeason: Boolean = true
        ) : State()

        /**
         * selectedEpisodeIndex is a one-based episode number (the setter subtracts 1); a non-zero
         * keyCode marks a move made with up or down, so the setter leaves focus where the grid put
         * it.
         */
        data class Episodes(
            val selectedSeasonIndex: Int = -1,
            val selectedEpisodeIndex: Int = -1,
            val updateEpisodes: Boolean = false,
            val keyCode: Int = 0
        ) : State()
    }

    companion object {
        private const val REFRESH_DELAY = 100L

        private const val CENTER_ELEMENT = 2
        /**
         * Used as index 0: the first child of a list, the fallback season and episode coordinate,
         * and the fallback adapter position.
         */
        private const val FIRST_SEASON_FIRST_EPISODE_ELEMENT = 0
        private const val LAST_FOCUSED_SEASON_KEY = "69"
        private const val LAST_FOCUSED_EPISODE_KEY = "68"
        private const val IS_CONTENT_UNAVAILABLE_KEY = "KEY_IS_CONTENT_UNAVAILABLE"
        private const val TV_SHOW_ID = "TV_SHOW_ID"

        /**
         * The show and flag are written straight into fields, not into arguments, so after
         * recreation only what onSaveInstanceState stored comes back.
         */
        fun create(tvShow: TvShow, isContentUnavailable: Boolean): TvShowEpisodesFragment =
            TvShowEpisodesFragment().also {
                it.tvShow = tvShow
                it.isContentUnavailable = isContentUnavailable
            }
    }

    private val viewModel: DetailsTvShowViewModel by viewModels { appViewModelFactory }
    private var tvShow: TvShow? = null
    /**
     * Mostly a zero-based season index, but the up/down handler in the season list leaves the
     * destination index plus one here.
     */
    private var lastFocusedSeasonIndex = 0
    private val seasonListAdapter: SeasonListAdapter by lazy { SeasonListAdapter() }
    private val episodesListAdapter: TvShowEpisodeListAdapter by lazy { TvShowEpisodeListAdapter() }
    /**
     * One-based episode number, so the default 1 means the first episode of the season.
     */
    private var lastFocusedEpisodeIndex = 1
    private var isContentUnavailable = false

    /**
     * Each assignment runs the setter below, so writing the same value again repeats its scrolling
     * and focus side effects.
     */
    private var state: State = State.None()
        set(value) {
            field = value

            // The foreground is hidden over the active pane and shown over the other one.
            requireView().findViewById<View>(R.id.episodes_foreground)?.isInvisible = value is State.Episodes
            requireView().findViewById<View>(R.id.seasons_foreground)?.isInvisible = value is State.Seasons

            when (value) {
                is State.Seasons -> {
                    if (tvShow != null) {
                        seasonListAdapter.selectedIndex = -1

                        if (value.focusSeason) {
                            // Posted so the grid has laid out its children first; getChildAt takes
                            // a position among the attached children, not an adapter position.
                            requireView().findViewById<VerticalGridView>(R.id.seasons_recycler_view)?.post {
                                val view = requireView()
                                    .findViewById<VerticalGridView>(R.id.seasons_recycler_view)
                                    ?.getChildAt(value.focusedSeasonIndex)

                                // scrollToSeason expects the season index plus one, the same
                                // convention used at every call site except the season up/down
                                // handler.
                                scrollToSeason(value.focusedSeasonIndex.inc())

                                // Focus is requested only when the row is not already focused,
                                // which avoids firing the focus listener again.
                                if (view?.isFocused?.isFalse() == true) view.requestFocus()
                            }
                        }

                        if (value.scrollToTop) {
                            // Aligns the episode list with the first episode of the focused
                            // season, e.g. season index 2 with seasons of 10 and 8 episodes gives
                            // position 18.
                            val scrollToPos = calculateScrollPosition(value.focusedSeasonIndex, 0)
                            requireView().findViewById<VerticalGridView>(R.id.episodes_recycler_view)
                                ?.scrollToPosition(scrollToPos)
                        }
                    }
                }

                is State.Episodes -> {
                    val tvShow = tvShow ?: return
                    seasonListAdapter.selectedIndex = value.selectedSeasonIndex

                    if (value.updateEpisodes) {
                        // The recent episode's season takes priority over the requested one;
                        // without a recent episode the requested index is kept.
                        val selectedSeasonIndex = tvShow.getRecentEpisode()
                            ?.coordinates?.season ?: value.selectedSeasonIndex
                        seasonListAdapter.selectedIndex = selectedSeasonIndex

                        val selectedSeason = tvShow.getRecentEpisode()
                            ?.coordinates?.season ?: FIRST_SEASON_FIRST_EPISODE_ELEMENT
                        val selectedEpisode = tvShow.getRecentEpisode()
                            ?.coordinates?.episode ?: FIRST_SEASON_FIRST_EPISODE_ELEMENT

                        // Scrolls the flat episode list to the recent episode, or to position 0
                        // when there is none.
                        val scrollToPos = calculateScrollPosition(selectedSeason, selectedEpisode)
                        requireView().findViewById<VerticalGridView>(R.id.episodes_recycler_view)
                            ?.scrollToPosition(scrollToPos)

                        scrollToSeason(seasonListAdapter.selectedIndex.inc())
                    }

                    requireView().findViewById<VerticalGridView>(R.id.episodes_recycler_view)?.commit {
                        // Moves the focus to the selected episode when the episodes list is entered
                        if (value.keyCode == 0) {
                            // A requested number of 3 becomes index 2, and the default -1 is
                            // clamped to 0, the season's first episode.
                            val episodeIndex = (value.selectedEpisodeIndex - 1).coerceAtLeast(0)
                            val position = calculateScrollPosition(value.selectedSeasonIndex, episodeIndex)
                            (it as? VerticalGridView)?.selectedPosition = position
                            it.requestFocus()
                        }
                    }
                }

                is State.None -> {
                    if (tvShow != null) {
                        seasonListAdapter.selectedIndex = value.selectedSeasonIndex
                    }
                }
            }
        }

    /**
     * Converts (season index, episode index within season) into a position in the flat episode
     * list by adding the episode counts of all earlier seasons, e.g. sizes [10, 8] and (1, 4) give
     * 10 + 4 = 14. A missing season list counts as 0, and seasonId must not exceed the number of
     * seasons, because get on a shorter list throws.
     */
    private fun calculateScrollPosition(seasonId: Int, episodeId: Int): Int {
        var position = 0
        repeat(seasonId) { index ->
            position += tvShow?.seasons?.get(index)?.episodes?.size ?: 0
        }
        return position + episodeId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the id-and-title copy written in onSaveInstanceState; it stands in until
        // initViewModels loads the show again.
        savedInstanceState?.getSerializable(TV_SHOW_ID)?.let { tvShow = it as? TvShow }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before calling the base class, so the values are already in place while its
        // onViewCreated runs.
        lastFocusedSeasonIndex = savedInstanceState?.getInt(LAST_FOCUSED_SEASON_KEY) ?: 0
        lastFocusedEpisodeIndex = savedInstanceState?.getInt(LAST_FOCUSED_EPISODE_KEY) ?: 1
        savedInstanceState?.getBoolean(IS_CONTENT_UNAVAILABLE_KEY)?.let {
            isContentUnavailable = it
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(LAST_FOCUSED_SEASON_KEY, lastFocusedSeasonIndex)
        outState.putInt(LAST_FOCUSED_EPISODE_KEY, lastFocusedEpisodeIndex)
        outState.putBoolean(IS_CONTENT_UNAVAILABLE_KEY, isContentUnavailable)
        // The full show is not stored because initViewModels fetches it again from the id.
        tvShow?.let {
            // Only the id and title of the show are saved
            val forWrite = TvShow(it.id, it.title)
            outState.putSerializable(TV_SHOW_ID, forWrite)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Collection runs only while the view is at least STARTED; repeatOnLifecycle cancels it below
     * that state and restarts it on return.
     */
    override fun initViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { updateUIState(it) }
            }
        }

        tvShow?.let {
            // The first load skips the cache; later refreshes use it.
            viewModel.update(it, ignoreCache = true)
        }
    }

    override fun refresh() {
        // Delayed by REFRESH_DELAY, 100 ms, and does nothing when no show is known.
        launchWithDelay(REFRESH_DELAY) {
            tvShow?.let {
                viewModel.update(it, ignoreCache = false)
            }
        }
    }

    override fun initViews() {
        requireView().findViewById<MaterialTextView>(R.id.seasons_text).isVisible = true
        requireView().findViewById<MaterialTextView>(R.id.duration_text)?.isGone = true

        requireView()
            .findViewById<View>(R.id.details_layout)
            .findViewById<MaterialTextView>(R.id.title_text).isSelected = true

        handleLoading(true)

        requireView().findViewById<FrameLayout>(R.id.episode_container).clipToOutline = false

        val recyclerView = requireView().findViewById<VerticalGridView>(R.id.seasons_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = seasonListAdapter
        val verticalSpaceBetweenCategories = recyclerView.resources.getDimension(R.dimen.padding_normal)
        recyclerView.addItemDecoration(
            VerticalListItemDecoration(verticalSpaceBetweenCategories.toInt())
        )

        val recyclerViewEpisode =
            requireView().findViewById<VerticalGridView>(R.id.episodes_recycler_view)
        recyclerViewEpisode.adapter = episodesListAdapter
        // Both edge gradients are shown on every scroll, then hidden again when the matching end
        // of the list is fully on screen.
        recyclerViewEpisode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                requireView().findViewById<View>(R.id.top_gradient).isVisible = true
                requireView().findViewById<View>(R.id.bottom_gradient).isVisible = true
                // This is the first attached child, which is whichever row is currently at the
                // top, not necessarily adapter position 0.
                val firstView = recyclerView.getChildAt(FIRST_SEASON_FIRST_EPISODE_ELEMENT)
                // With an empty adapter this asks for position -1, gets no holder, and the bottom
                // gradient stays visible.
                val lastView =
                    recyclerView.findViewHolderForAdapterPosition(recyclerView.adapter?.itemCount?.minus(1)
                        ?: FIRST_SEASON_FIRST_EPISODE_ELEMENT)?.itemView
                if (firstView != null && firstView.isFullyVisible()) {
                    requireView().findViewById<View>(R.id.top_gradient).isInvisible = true
                }

                if (lastView != null && lastView.isFullyVisible()) {
                    requireView().findViewById<View>(R.id.bottom_gradient).isInvisible = true
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        val recyclerViewVerticalSpaceBetweenCategories =
            recyclerViewEpisode.resources.getDimension(R.dimen.player_icon_size)
        recyclerViewEpisode.addItemDecoration(
            VerticalListItemDecoration(recyclerViewVerticalSpaceBetweenCategories.toInt())
        )

        // A click opens the episode pane at the first episode of that season, because
        // selectedEpisodeIndex keeps its -1 default; the container is set to let its children take
        // focus first.
        seasonListAdapter.setOnClickListener {
            lastFocusedSeasonIndex = it.index
            requireView().findViewById<FrameLayout>(R.id.episode_container).descendantFocusability =
                ViewGroup.FOCUS_AFTER_DESCENDANTS
            state = State.Episodes(it.index)
        }

        seasonListAdapter.setOnLongClickListener { season ->
            ifNetworkConnected {
                if (isTrialAccount()) {
                    showForSubscribersOnlyDialog(it)
                    return@ifNetworkConnected
                }

                tvShow?.takeIf { season.index in it.seasons.indices }?.let { tvShow ->
                    val looksWatched = tvShow.seasons[season.index].episodes.any { it.looksWatched != true }
                    viewModel.toggleWatchedSeason(tvShow, season.index, looksWatched)
                }
            }
        }

        // Moves to Seasons only when a season gains focus and either focus moved to a different
        // season within the Seasons state, or focus came from another state that is not an
        // Episodes state with updateEpisodes set.
        seasonListAdapter.setOnFocusChangedListener { season, hasFocus ->
            val isOnSeason = state is State.Seasons
            val seasonWasChanged = (state as? State.Seasons)?.focusedSeasonIndex != season.index
            val isUpdate = (state as? State.Episodes)?.updateEpisodes == true

            if (hasFocus && (if (isOnSeason) seasonWasChanged else !isUpdate)) {
                state = State.Seasons(
                    focusedSeasonIndex = if (state is State.None) (state as State.None).selectedSeasonIndex
                    else season.index,
                    focusSeason = !isOnSeason
                )
            }
            val focusCatcher = requireView().findViewById<View>(R.id.focus_catcher)
            // The focus catcher is focusable only in None, so it can receive focus and bring the
            // user back to the seasons.
            focusCatcher?.isFocusable = state is State.None
        }

        // Initialised when the views are set up, so an up or down press within 100 ms of setup is
        // dropped.
        var lastClickMillis = System.currentTimeMillis()
        seasonListAdapter.setOnKeyListener { season, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (event.keyCode) {
                // Left leaves both lists, and false is returned so the default focus search still
                // runs.
                DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_LEFT) -> {
                    state = State.None(season.index)
                }

                DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                    lastFocusedSeasonIndex = season.index
                    // Right opens the episode pane at the last remembered episode number and
                    // consumes the key.
                    state = State.Episodes(lastFocusedSeasonIndex, lastFocusedEpisodeIndex)
                    requireView().findViewById<FrameLayout>(R.id.episode_container).descendantFocusability =
                        ViewGroup.FOCUS_AFTER_DESCENDANTS
                    return@setOnKeyListener true
                }

                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                    val currentMillis = System.currentTimeMillis()
                    // Up on the first season is consumed so focus cannot leave the column upward.
                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && tvShow?.seasons?.firstOrNull() == season) {
                        return@setOnKeyListener true
                    }
                    // Presses less than 100 ms after the last accepted one are consumed without
                    // moving focus, which limits how fast a held key scrolls.
                    if (currentMillis - lastClickMillis > 100) {
                        lastClickMillis = currentMillis
                        lastFocusedSeasonIndex = season.index
                        // The value passed is the destination index plus one: down from index 3
                        // gives 5 (index 4 plus one), up from index 3 gives 3 (index 2 plus one).
                        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) lastFocusedSeasonIndex += 2
                        scrollToSeason(lastFocusedSeasonIndex)
                    } else {
                        return@setOnKeyListener true
                    }
                }
            }

            // Accepted up and down presses return false so the grid moves focus itself.
            return@setOnKeyListener false
        }

        episodesListAdapter.currentEpisodeIsUnavailableCallback = { checkEpisodeIsUnavailable(it) }

        episodesListAdapter.onPlayClick = { model, loading ->
            tvShow
                ?.let { context?.let { context -> viewModel.setInitialState(); PlayerUtils.play(context, model, loading) } }
        }

        episodesListAdapter.setOnLongClickListener { episode ->
            ifNetworkConnected {
                if (isTrialAccount()) {
                    showForSubscribersOnlyDialog(it)
                    return@ifNetworkConnected
                }

                val tvShow = tvShow ?: return@ifNetworkConnected
                // The season is looked up by its number, then the episode's position within it by
                // equality, giving the coordinates the view model expects.
                val season = tvShow.seasons.firstOrNull { it.number == episode.seasonNumber } ?: return@ifNetworkConnected

                if (season.index in tvShow.seasons.indices) {
                    val episodeIndex = tvShow.seasons[season.index].episodes.indexOf(episode)
                    if (episodeIndex in tvShow.seasons[season.index].episodes.indices) {
                        viewModel.toggleWatchedEpisode(tvShow, season.index, episodeIndex)
                    }
                }
            }
        }

        // Returns whether the key was consumed; the second when below can override the result of
        // the first.
        episodesListAdapter.onKeyListener = setOnKeyListener@{ episode, event ->
            val handled = if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    DirectionUtils.getDPadDirection(context, KeyEvent.KEYCODE_DPAD_LEFT) -> {
                        // Stores the position of the season whose index matches the episode's
                        // season, -1 when none matches and 1 when the show has no seasons. The
                        // false passed next is scrollToTop, so the episode list keeps its
                        // position.
                        lastFocusedSeasonIndex = tvShow?.seasons?.indexOfFirst { it.index == episode.coordinates.season } ?: 1
                        state = State.Seasons(lastFocusedSeasonIndex, false)
                        // Kept so a later right press in the season column returns to this
                        // episode.
                        lastFocusedEpisodeIndex = episode.episodeNumber
                        true
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        state = State.Seasons(lastFocusedSeasonIndex, false)
                        true
                    }

                    else -> false
                }
            } else {
                false
            }

            // Up and down are handled for every key action
            when (event.keyCode) {
                // Runs for key-down and key-up alike, keeping the season column on the focused
                // episode's season; the keyCode keeps the setter from moving focus, and false lets
                // the grid move it.
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                    lastFocusedSeasonIndex = episode.coordinates.season
                    scrollToSeason(episode.coordinates.season + 1)
                    state = State.Episodes(lastFocusedSeasonIndex, keyCode = event.keyCode)
                    false
                }

                else -> handled
            }
        }

        requireView().findViewById<View>(R.id.focus_catcher).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The catcher gains focus only in None, and this returns to Seasons at the
                // remembered season without scrolling the episode list.
                state = State.Seasons((state as? State.None)?.selectedSeasonIndex ?: 0, false)
            }
        }
    }

    /**
     * The branches are checked in order and only the first match runs: loading, then error, then
     * watched season, then watched episode, then loaded show.
     */
    private fun updateUIState(state: DetailsFlowState) {
        when {
            state.isLoading -> {
                handleLoading(isLoading = true)
            }

            state.error != null -> {
                handleLoading(isLoading = false)
                state.error?.let { handleError(it) }
            }

            state.watchedSeasonIndex != null -> {
                handleLoading(isLoading = false)
                state.watchedSeasonIndex?.let {
                    updateSeasonWatched(it, state.looksWatchedSeason)
                }
            }

            state.watchedEpisodeIndex != null -> {
                handleLoading(isLoading = false)
                state.watchedEpisodeIndex?.let {
                    updateEpisodeWatched(it, state.looksWatchedEpisode)
                }
            }

            state.tvShow != null -> {
                handleLoading(isLoading = false)
                state.tvShow?.let {
                    onTvShow(it)
                }
            }
        }
    }

    /**
     * The season used is lastFocusedSeasonIndex and `it` is the episode index within that season.
     * The season's all-watched mark is recomputed from the show's current episodes, and the
     * episode is mapped to its flat position through getAllEpisodes before the adapter is updated.
     */
    private fun updateEpisodeWatched(it: Int, looksWatch: Boolean) {
        val tvShow = tvShow ?: return
        if (lastFocusedSeasonIndex in tvShow.seasons.indices) {
            val refreshSeason = tvShow.seasons[lastFocusedSeasonIndex]
            val isAllWatched = refreshSeason.episodes.all { it.looksWatched == true }
            seasonListAdapter.updateWatchedSeason(lastFocusedSeasonIndex, isAllWatched)
            SnackBarUtils.Builder(requireContext())
                .setDrawableResId(R.drawable.ic_watched_counter_snackbar)
                .setMessageResId(
                    if (looksWatch) R.string.episode_watched_message else R.string.episode_unwatched_message
                )
                .build()
            if (it in tvShow.seasons[lastFocusedSeasonIndex].episodes.indices) {
                val watchEpisode = tvShow.seasons[lastFocusedSeasonIndex].episodes[it]
                val updateEpisodeIndex = tvShow.getAllEpisodes().indexOf(watchEpisode)
                if (updateEpisodeIndex != -1) {
                    episodesListAdapter.updateWatchedEpisode(updateEpisodeIndex, looksWatch)
                }
            }
        }
        // The view model state is reset even when no season matched.
        viewModel.setInitialState()
    }

    /**
     * The season's episodes in the flat list start at the first one with the season's number and
     * cover all episodes with that number; with no such episodes the start is -1 and the count is
     * 0.
     */
    private fun updateSeasonWatched(it: Int, looksWatch: Boolean) {
        if (it in seasonListAdapter.data.indices) {
            SnackBarUtils.Builder(requireContext())
                .setDrawableResId(R.drawable.ic_watched_counter_snackbar)
                .setMessageResId(
                    if (looksWatch) R.string.season_watched_message else R.string.season_unwatched_message
                )
                .build()
            seasonListAdapter.updateWatchedSeason(it, looksWatch)
            val watchedSeason = seasonListAdapter.data[it].number
            val seasonIndex = episodesListAdapter.data.indexOfFirst { it.seasonNumber == watchedSeason }
            val episodeCount = episodesListAdapter.data.count { it.seasonNumber == watchedSeason }
            episodesListAdapter.updateWatchedEpisodes(seasonIndex, episodeCount, looksWatch)
            viewModel.setInitialState()
        }
    }

    /**
     * Scrolls the season column so that the season sits about half a screen from the top. Row
     * height is the first child's height plus padding_normal, so all rows are assumed to be the
     * same height. Example: a 900 px view with 100 px rows and 20 px padding gives 120 px per row
     * and ceil(900 / 120 / 2) = 4, so season 6 scrolls to 240 px; values below 4 leave the scroll
     * position as it is. Nothing happens before any row is laid out.
     */
    private fun scrollToSeason(seasonId: Int) {
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
        if (scrollView != null) {
            val scrollViewHeight = scrollView.height
            val itemSize =
                requireView().findViewById<VerticalGridView>(R.id.seasons_recycler_view).getChildAt(FIRST_SEASON_FIRST_EPISODE_ELEMENT)?.height

            if (itemSize != null) {
                val verticalSpaceBetweenCategories =
                    scrollView.resources.getDimension(R.dimen.padding_normal)
                        .toInt() + itemSize
                val itemsOnScreen =
                    ceil(scrollViewHeight.toDouble() / verticalSpaceBetweenCategories / 2).toInt()

                if (seasonId >= itemsOnScreen) {
                    scrollView.scrollTo(
                        0,
                        verticalSpaceBetweenCategories.times(seasonId.minus(itemsOnScreen))
                    )
                }
            }
        }
    }

    private fun onTvShow(tvShow: TvShow) {
        this.tvShow = tvShow

        requireView().findViewById<MaterialTextView>(R.id.title_text).text = tvShow.title
        requireView().findViewById<MaterialTextView>(R.id.year_text).text =
            tvShow.releaseYear.toString()

        requireView().findViewById<MaterialTextView>(R.id.imdb_rating).text = tvShow.imdbRating?.toString()

        tvShow.imdbVotes?.let {
            requireView().findViewById<MaterialTextView>(R.id.imdb_votes).isVisible = it > 0
            // In right-to-left layouts the dot in the formatted vote count is replaced with a
            // comma.
            val isRtl = context?.let { context -> isRtl(context) } == true
            requireView().findViewById<MaterialTextView>(R.id.imdb_votes).text = if (isRtl)
                    getFormattedNumber(it).replace(".", ",")
                                           else
                                               getFormattedNumber(it)
        }

        episodesListAdapter.update(tvShow.getAllEpisodes())

        if (tvShow.imdbRating == null) {
            requireView().findViewById<View>(R.id.imdb_rating_view).isVisible = false
        }

        requireView().findViewById<MaterialTextView>(R.id.seasons_text).text =
            tvShow.seasons.lastOrNull()?.number?.let { resources.getQuantityString(R.plurals.seasons_count, it, it) }

        // Picks the next state from the current one: Episodes reloads the seasons and jumps to the
        // recent episode; Seasons leaves the season adapter as it is and keeps the focused season;
        // None fills the seasons and focuses the recent season, or the first one.
        state = when (val state = state) {
            is State.Episodes -> {
                seasonListAdapter.update(tvShow.seasons)
                State.Episodes(
                    selectedSeasonIndex = tvShow.getRecentEpisode()?.coordinates?.season ?: state.selectedSeasonIndex,
                    selectedEpisodeIndex = tvShow.getRecentEpisode()?.episodeNumber ?: 1,
                    updateEpisodes = true
                )
            }

            is State.Seasons -> {
                State.Seasons(lastFocusedSeasonIndex, false)
            }

            is State.None -> {
                seasonListAdapter.update(tvShow.seasons)
                State.Seasons(
                    focusedSeasonIndex = tvShow.recentEpisodeCoordinates?.season ?: 0
                )
            }
        }

        handleLoading(isLoading = false)
    }

    /**
     * Non-trial accounts, and the case with no show, see every episode as available. A trial
     * account sees every episode as unavailable when the whole content was flagged unavailable;
     * otherwise TrialUserHelper decides for each episode, using the show's full episode list.
     */
    private fun checkEpisodeIsUnavailable(episode: Episode): Boolean {
        val tvShow = tvShow ?: return false

        val isUnavailable = isTrialAccount()

        if (!isUnavailable) {
            return false
        } else {
            if (isContentUnavailable) {
                return true
            } else {
                return TrialUserHelper.checkEpisodeIsUnavailable(
                    tvShow.getAllEpisodes(),
                    episode.id
                )
            }
        }
    }

    /**
     * Only a MainActivity host is touched; with any other host the safe cast yields null and
     * nothing happens.
     */
    override fun onStop() {
        super.onStop()

        (activity as? MainActivity)?.shouldFocusSpinner = false
    }
}
