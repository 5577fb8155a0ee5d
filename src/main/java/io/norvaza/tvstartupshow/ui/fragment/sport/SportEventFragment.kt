/*
 * Shows a category spinner above a paged vertical grid of sport events, with a header that follows
 * whatever is focused. Categories arrive from the view model's state flow in updateScreenState,
 * which fills the spinner. Selecting a spinner item builds a new paging adapter and starts one
 * collection of that category's events, cancelling the previous collection. Focus callbacks from
 * grid items put the event's title, date and image in the header, and restore the category header
 * once focus leaves the grid. The spinner position and any preset search category survive
 * recreation through the saved instance state.
 */
package io.norvaza.tvstartupshow.ui.fragment.sport

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.CategoryFlowStates
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.isUnavailable
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.home.HomeSportEventViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import io.norvaza.spinner.SpinnerItem
import io.norvaza.tvcoreui.ui.addPagingLoader
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.showNetworkError
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSportsVodBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.sport.SportEventPagingDataAdapter
import io.norvaza.tvstartupshow.ui.decorations.HeaderSportEventVerticalListItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SportEventFragment : AbsFragment(R.layout.fragment_sports_vod) {
    private val binding: FragmentSportsVodBinding by viewBinding(FragmentSportsVodBinding::bind)

    /**
     * Holds the single running event collection; assignJob cancels it before replacing it, so only
     * one category feeds the adapter.
     */
    private var pagingJob: Job? = null

    val viewModel: HomeSportEventViewModel by viewModels { appViewModelFactory }
    val favoriteViewModel: UpdateFavoriteSportEventViewModel by viewModels { appViewModelFactory }
    var adapter: SportEventPagingDataAdapter? = null

    /**
     * Fallback spinner index, restored from the saved state; defaults to 0.
     */
    private var spinnerPosition = 0
    /**
     * Title of a category to preselect, set by create or restored from the saved state; when
     * non-null the spinner is hidden and this text is shown instead.
     */
    private var searchCategory: String? = null

    /**
     * Copy of the latest category list, read by onFocus to restore the header for lastItem.
     */
    private val categories = ArrayList<Category>()

    /**
     * Spinner index of the last handled selection; -1 until the first selection, which onFocus's
     * range check skips.
     */
    private var lastItem = -1

    /**
     * isInitial marks the first time the top row is reached; isFadedAtTop records whether the
     * top-reached fade has already been applied, so the animation runs only on the change into
     * that state.
     */
    private var isInitial = true
    private var isFadedAtTop = false

    override fun initViewModels() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collects only while the view is at least STARTED and restarts on each return, so
                // screen updates never touch a stopped view.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow.collect { updateScreenState(it) }
                }
            }
            loadCategoriesNew(true)
        }
    }

    override fun initViews() {
        // Offline start shows the offline layout and returns early, so the grid decoration and
        // button listeners are not set up in that case.
        if (!NetworkUtils.isConnected(requireContext())) {
            view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.isVisible = true
            binding.contentLayout.isVisible = false
            return
        }

        binding.verticalGridView.apply {
            itemAnimator = null
            addItemDecoration(
                HeaderSportEventVerticalListItemDecoration(
                    rowItemTitleTopOffset = resources.getDimensionPixelSize(R.dimen.default_margin_ultra_small),
                    betweenVerticalItems = resources.getDimensionPixelSize(R.dimen.default_margin_ultra_high),
                    betweenHorizontalItems = resources.getDimensionPixelSize(R.dimen.default_margin_extra)
                )
            )
        }

        binding.run {

            felLayout.setFadeEdges(true, false, true, false)

            homeDetailInfo.spinner.applyFocusWithShadow(homeDetailInfo.spinnerContainer)

            categoryEmptyLayout.navigateBtn.run {
                setOnClickListener { NavigationUtils.gotoSettings(requireContext()) }
                // When focused, uses the branding color if one is set, otherwise keeping the
                // current tint; when unfocused, it uses the theme's colorOnPrimary.
                applyFocusWithShadow { _, focused ->
                    if (focused) {
                        BrandingUtils.color?.let {
                            backgroundTintList = ColorStateList.valueOf(it)
                        }
                    } else {
                        backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromAttr(R.attr.colorOnPrimary)
                        )
                    }
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // With a preset category the spinner becomes invisible rather than gone, so it still takes
        // up its space while the category text takes its place.
        searchCategory?.let {
            binding.homeDetailInfo.spinner.isInvisible = true
            binding.categoryText.run {
                isVisible = true
                text = it
            }
        }
    }

    /**
     * States other than the three handled here are ignored.
     */
    fun updateScreenState(state: BaseFlowStates) {
        when (state) {
            is CategoryFlowStates.Success -> {
                // The field copy is replaced before onCategories runs, so the focus handling below
                // already sees the new list.
                categories.run {
                    clear()
                    addAll(state.categories)
                }
                onCategories(state.categories)
            }

            is BaseFlowStates.Loading -> handleLoading(true)

            is BaseFlowStates.Error<*> -> {
                handleLoading(false)
                handleError(state.error)
            }
        }
    }

    private fun onCategories(data: List<Category>) {
        // An empty list hides the spinner and the loader; manageEmptyLayout then swaps the content
        // for the empty layout.
        if (data.isEmpty()) {
            binding.homeDetailInfo.spinner.apply {
                isGone = true
                handleLoading(false)
            }
        }

        manageEmptyLayout(data.isEmpty())

        val spinnerUiData = data.map {
            // Each entry is marked unavailable only for trial accounts, and then only when the
            // category itself is unavailable.
            SpinnerItem(it.title, isTrialAccount() && it.isUnavailable())
        }

        binding.homeDetailInfo.spinner.apply {
            setData(spinnerUiData)

            // Choice of index: a preset title wins and maps to the first category with that title.
            // Otherwise the current selection is kept only if it is in 1 until size; for example,
            // with 5 categories a selection of 3 stays, while 0 or 7 falls back to
            // spinnerPosition.
            val newIndex = searchCategory?.let {
                data.map { it.title }.indexOf(it)
            } ?: if (selectedItem > 0 && selectedItem < data.size) {
                selectedItem
            } else {
                spinnerPosition
            }
            selectedItem = newIndex

            setOnKeyListener { _, _, event ->
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // The key is still passed on (false is returned), so the spinner's own
                    // handling runs after the network error is shown.
                    if (!NetworkUtils.isConnected(requireContext())) showNetworkError()
                }
                false
            }

            setOnItemSelectedListener { _, position ->
                if (!NetworkUtils.isConnected(requireContext())) {
                    view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.isVisible = true
                    binding.contentLayout.isVisible = false
                    return@setOnItemSelectedListener
                }
                // Guards against a position outside the list the listener captured.
                if (position !in data.indices) return@setOnItemSelectedListener
                val item = data[position]
                showCategoryInfo(item)
                // A new adapter is built for every selection because the category's
                // trialAccessType is fixed at construction.
                initPagingAdapter(item.trialAccessType)
                assignJob(
                    viewLifecycleOwner.lifecycleScope.launch {
                        // CREATED keeps the collection alive while the view exists, even when
                        // stopped; collectLatest drops an unfinished submitData when newer paging
                        // data arrives.
                        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            viewModel.loadSportEvents(item).collectLatest {
                                this@SportEventFragment.adapter?.submitData(it)
                            }
                        }
                    }
                )

                // Focus moves back to the spinner only when the selection really changed and the
                // spinner is shown, so a preset category does not pull focus to a hidden spinner.
                if (selectedItem != lastItem && binding.homeDetailInfo.spinner.isVisible) {
                    binding.homeDetailInfo.spinner.requestFocus()
                }

                lastItem = selectedItem
            }
        }
    }

    private fun initPagingAdapter(trialAccessType: Int?) {
        adapter = SportEventPagingDataAdapter(
            trialAccessType = trialAccessType.takeIf { isTrialAccount() },
        ).apply {
            onClick = ::onItemClick
            onLongClick = ::onItemLongClick
            onFocusCallback = ::onFocus
            addPagingLoader(this)
            addLoadStateListener {
                // While the first page is loading or has failed, focus is parked on the grid
                // itself.
                if (it.refresh !is LoadState.NotLoading) {
                    binding.verticalGridView.requestFocus()
                }
            }
        }

        binding.verticalGridView.run {
            adapter = this@SportEventFragment.adapter
            // Each scroll recomputes the edge fading from which end rows are fully on screen.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    this@SportEventFragment.addFading()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    // Adjusts the edge fading depending on whether the first and last rows are fully visible.
    private fun addFading() {
        // findViewByPosition returns null for rows that are not laid out, so a row scrolled off
        // screen counts as not visible.
        val firstView = binding.verticalGridView.layoutManager?.findViewByPosition(0)
        val secondView = binding.verticalGridView.adapter?.let {
            binding.verticalGridView.layoutManager?.findViewByPosition(it.itemCount - 1)
        }
        val rect = Rect()
        val isFirstVisible =
            firstView?.let { it.getGlobalVisibleRect(rect) && it.height == rect.height() && it.width == rect.width() }
                ?: false
        val isSecondVisible =
            secondView?.let { it.getGlobalVisibleRect(rect) && it.height == rect.height() && it.width == rect.width() }
                ?: false
        // When the whole list fits on screen, all fading is removed.
        if (isFirstVisible && isSecondVisible) {
            binding.felLayout.setFadeSizes(0, 0, 0, 0)
            return
        }
        if (isFirstVisible) {
            // The first time, the fade sizes are set without animation. Later, each arrival at the
            // top animates the first fade size from 50 to 0 over 50 ms.
            if (isInitial) {
                binding.felLayout.setFadeSizes(
                    0, 0, resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small), 0
                )
                isInitial = false
                isFadedAtTop = true
            } else if (!isFadedAtTop) {
                isFadedAtTop = true
                ValueAnimator.ofInt(50, 0).apply {
                    duration = 50
                    addUpdateListener {
                        binding.felLayout.setFadeSizes(
                            it.animatedValue as Int, 0, resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small), 0
                        )
                    }
                    start()
                }
            }
        } else {
            // Leaving the top clears the flag, so the next arrival at the top animates again.
            isFadedAtTop = false
            binding.felLayout.setFadeSizes(
                resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small), 0, resources.getDimensionPixelSize(
                    R.dimen.back_button_size
                ), 0
            )
            // Fading at the end edge is dropped only while the last row is fully shown.
            if (isSecondVisible) {
                binding.felLayout.setFadeSizes(
                    resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small), 0, 0, 0
                )
            } else {
                binding.felLayout.setFadeSizes(
                    resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small), 0, resources.getDimensionPixelSize(
                        R.dimen.back_button_size
                    ), 0
                )
            }
        }
    }

    private fun onItemClick(item: SportEvent, isContentUnavailable: Boolean) {
        // The unavailability flag from the adapter is handed to the player call unchanged.
        PlayerUtils.play(requireContext(), item, isContentUnavailable)
    }

    private fun onItemLongClick(item: SportEvent) {
        // Does nothing when offline; trial accounts get the subscribers-only dialog instead of a
        // favorite change.
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
                return@ifNetworkConnected
            }
            // The same reverseFavorite() result goes to the view model and to the snackbar.
            favoriteViewModel.newToggleFavorite(item.reverseFavorite())
            showFavoriteSnackBar(item.reverseFavorite())
        }
    }

    private fun onFocus(sportEvent: SportEvent, hasFocus: Boolean) {
        // The callback can fire after the fragment is detached; without a context it returns at
        // once.
        val context = context ?: return

        if (hasFocus) {
            binding.run {
                titleText.text = sportEvent.title
                eventDate.run {
                    text = TimeUtils.getTodayDateString(context, sportEvent.date)
                    isVisible = true
                }
                sportEvent.imageUrl?.let {
                    if (it.isNotEmpty()) {
                        ImageUtils.loadWithTransparent(context, it, categoryImage)
                    }
                }
            }
        }

        // Posted so that the check runs after focus has settled on its new view; only when no grid
        // child holds focus does the header go back to the selected category.
        binding.verticalGridView.post {
            if (!hasFocus && binding.verticalGridView.focusedChild == null) {
                val count = categories.size
                if (lastItem in 0 until count) {
                    val item = categories[lastItem]
                    showCategoryInfo(item)
                }
            }
        }
    }

    private fun showCategoryInfo(category: Category) {
        binding.run {
            titleText.text = category.title
            eventDate.run {
                text = null
                isGone = true
            }
            // A null or blank image URL hides the image view instead of loading nothing into it.
            val isImageVisible = !category.imageUrl.isNullOrBlank()
            categoryImage.isVisible = isImageVisible
            if (isImageVisible) {
                ImageUtils.loadWithTransparent(categoryImage.context, category.imageUrl, categoryImage)
            }
        }
    }

    private fun assignJob(job: Job) {
        // Cancelling first stops the previous category's collection from submitting data into the
        // new adapter.
        pagingJob?.cancel()
        pagingJob = job
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // getInt returns 0 when the key is missing; searchCategory is overwritten only by a
        // non-null saved value.
        savedInstanceState?.let { spinnerPosition = it.getInt(KEY_SPINNER_POSITION) }
        savedInstanceState?.getString(SEARCH_CATEGORY)?.let { searchCategory = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the live selection so onCategories can restore it after recreation. A fragment on
        // the back stack has no view, so it keeps the position it was restored with.
        outState.putInt(KEY_SPINNER_POSITION, if (view == null) spinnerPosition else binding.homeDetailInfo.spinner.selectedItem)
        outState.putString(SEARCH_CATEGORY, searchCategory)
    }

    private fun manageEmptyLayout(showEmptyLayout: Boolean) {
        // Exactly one of the content and empty layouts is visible; focus goes to the empty
        // layout's button so the remote can reach it.
        binding.contentLayout.isVisible = !showEmptyLayout
        binding.categoryEmptyLayout.root.isVisible = showEmptyLayout
        if (showEmptyLayout) {
            binding.categoryEmptyLayout.navigateBtn.requestFocus()
        }
    }

    companion object {
        private const val KEY_SPINNER_POSITION = "KEY_SPINNER_POSITION"
        private const val SEARCH_CATEGORY = "SEARCH_CATEGORY"

        /**
         * The category title is stored in a field, not in arguments; it survives recreation only
         * through onSaveInstanceState.
         */
        fun create(searchCategory: Category? = null) =
            SportEventFragment().apply {
                this.searchCategory = searchCategory?.title
            }
    }


}
