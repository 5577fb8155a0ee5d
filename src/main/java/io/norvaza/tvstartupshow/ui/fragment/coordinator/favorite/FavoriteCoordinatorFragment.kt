/*
 * Hosts the favorites screen: a spinner lists every MyListCategory, and choosing one swaps a
 * matching child fragment into the list container, sets which header controls (sort button,
 * reminder button, clock) are shown, and wires the sort button to that child. A selection flows
 * from the spinner listener into manageType, which builds the child, binds its empty-data callback
 * and commits it through setupFragment. When a child reports no data, the bound callback hides the
 * controls and swaps in an empty placeholder through manageEmptyFragment. The chosen position is
 * kept in spinnerSelectedItem, saved in onSaveInstanceState and read back in onCreate, so
 * initViews can select it again after recreation. The spinner listener and each sort dialog check
 * connectivity before loading or re-sorting.
 */
package io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.mapStringRes
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.data.enumes.MyListCategory
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.spinner.ISpinnerHandler
import io.norvaza.spinner.Spinner
import io.norvaza.spinner.SpinnerItem
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentCoordinatorFavoriteBinding
import io.norvaza.tvstartupshow.ui.fragment.favorite.AllFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptyAllFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptyFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptyLiveTvFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptyMovieFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptySportEventFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.EmptyTvShowFavoriteFragment
import io.norvaza.tvstartupshow.ui.fragment.favorite.TvShowFavoriteEpisodesFragment
import io.norvaza.tvstartupshow.ui.fragment.grid.favorite.LiveTvFavoriteGridFragment
import io.norvaza.tvstartupshow.ui.fragment.grid.favorite.MovieFavoriteGridFragment
import io.norvaza.tvstartupshow.ui.fragment.grid.favorite.SportEventFavoriteGridFragment
import io.norvaza.tvstartupshow.ui.fragment.grid.favorite.TvShowFavoriteGridFragment
import io.norvaza.tvstartupshow.ui.newtvguide.MyTvGuideFragment

class FavoriteCoordinatorFragment :
    AbsFragment(R.layout.fragment_coordinator_favorite) {

    private val binding: FragmentCoordinatorFavoriteBinding by viewBinding(
        FragmentCoordinatorFavoriteBinding::bind
    )
    private val settingsViewModel: SettingsViewModel by viewModels { appViewModelFactory }
    /**
     * Last spinner position chosen by the user, or the one restored from the saved state; null
     * until either happens, in which case the view model's category decides the first selection.
     */
    private var spinnerSelectedItem: Int? = null
    /**
     * Set true whenever manageType loads a new child and false once that child reports empty data,
     * so a later sort shows the loading indicator only while a populated list is on screen.
     */
    private var shouldShowProgressBar = false
    var homeSpinner: Spinner? = null

    /**
     * Stops at the offline layout and a connection alert when there is no network, so in that case
     * the spinner gets no data, no selection and no listener.
     */
    override fun initViews() {
        if (!NetworkUtils.isConnected(requireContext())) {
            toggleOfflineLayout()
            (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                requireContext(),
                DataErrorType.ConnectionError
            )
            return
        }
        val spinner = binding.homeDetailInfo.spinner
        homeSpinner = binding.homeDetailInfo.spinner
        // All button styling here runs only when a branding color exists; otherwise the buttons
        // keep whatever background and tint the layout gives them, while the sort button's click
        // handler is still set later by initSortButton.
        BrandingUtils.getColor()?.let { brandingColor ->
            spinner.setDropDownItemBackground(brandingColor)
            binding.reminderButton.apply {
                applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
                // A StateListDrawable uses the first state that matches, so the focused entry must
                // come before the empty state array, which matches every state: focused draws the
                // branding stroke, anything else the dark gray stroke.
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_focused),
                        getColoredStrokeDrawable(brandingColor)
                    )
                    addState(
                        intArrayOf(),
                        getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray))
                    )
                }
                // Same rule for the tint: the focused icon takes the branding color, any other
                // state falls through to white.
                imageTintList =
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                        intArrayOf(brandingColor, ContextCompat.getColor(requireContext(), R.color.white_tv))
                    )
            }
            binding.reminderButton.setOnClickListener {
                ifNetworkConnected { }
            }
            binding.sortButton.apply {
                applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
                background = StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_focused),
                        getColoredStrokeDrawable(brandingColor)
                    )
                    addState(
                        intArrayOf(),
                        getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray))
                    )
                }
                imageTintList =
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                        intArrayOf(brandingColor, ContextCompat.getColor(requireContext(), R.color.white_tv))
                    )
            }
        }
        // One SpinnerItem per MyListCategory in declaration order, so a spinner position equals
        // the category's index in MyListCategory.values(); the listener below and
        // onSaveInstanceState rely on that match.
        MyListCategory.values()
            .map {
                SpinnerItem(
                    getString(it.mapStringRes()),
                    isTrialAccount()
                )
            }
            .let { mappedMyListCategory ->
                spinner.setData(mappedMyListCategory)
            }


        // A position saved before recreation wins over the view model's category; if the view
        // model's category is not in the list, indexOf yields -1.
        spinner.selectedItem = (spinnerSelectedItem ?: MyListCategory.values()
            .indexOf(settingsViewModel.myListCategory)
        )
        // Runs for every selection, including the one made programmatically just above, and is
        // where each category's child fragment gets created.
        spinner.setOnItemSelectedListener { _, spinnerPosition ->
            if (!NetworkUtils.isConnected(requireContext())) {
                toggleOfflineLayout()
                return@setOnItemSelectedListener
            }
            // On the first selection after a restore, the child fragment that the FragmentManager
            // restored is kept instead of being replaced. Only the sort button and the child's
            // empty-data callback are bound again, because neither survives recreation and both
            // must capture that restored instance. isRestore is cleared so later selections build
            // a new fragment.
            if (isRestore) {
                isRestore = false
                // If the manager holds no restored child, a new one is built and committed through
                // manageType, and null is returned so the two rebinding steps below do nothing for
                // it.
                val fragment = childFragmentManager.fragments.getOrNull(0) ?: run {
                    MyListCategory.values().getOrNull(spinnerPosition)?.let {
                        manageType(it)
                    }
                    null
                }

                // Only the grid fragments handled by initSortButton get a click handler here;
                // other restored children leave the sort button without one.
                fragment?.let { initSortButton(it) }
                MyListCategory.values().getOrNull(spinnerPosition)?.let { bindEmptyData(fragment, it) }
            } else {
                MyListCategory.values().getOrNull(spinnerPosition)?.let {
                    manageType(it)
                }
            }
            // Remembered here so onSaveInstanceState can store the latest choice.
            spinnerSelectedItem = spinnerPosition
            // Only the movie, TV show, sport event and channel grids have sort dialogs, so the
            // button is shown just for those four categories.
            binding.sortButton.isVisible =
                MyListCategory.values()[spinnerPosition] in arrayOf(
                    MyListCategory.MY_MOVIES, MyListCategory.MY_TV_SHOWS,
                    MyListCategory.MY_SPORT_EVENTS, MyListCategory.MY_CHANNELS
                )
        }

        // Ties the spinner's focus shadow to its container view.
        binding.homeDetailInfo.spinnerContainer.run { spinner.applyFocusWithShadow(this) }
    }

    override fun initViewModels() {

    }

    /**
     * Reads the saved spinner position before initViews runs; Bundle.getInt returns 0 when the key
     * is absent, which would select the first category.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            spinnerSelectedItem = getInt(KEY_SPINNER_POSITION)
        }
    }

    /**
     * Builds one rounded background with a black_80 fill; the stroke is drawn only when a color is
     * given, so a null color yields a filled shape with no border.
     */
    private fun getColoredStrokeDrawable(strokeColor: Int?): Drawable = GradientDrawable().apply {
        cornerRadius = resources.getDimension(R.dimen.corner_radius)
        strokeColor?.let {
            setStroke(
                resources.getDimension(R.dimen.stroke_width).toInt(),
                it
            )
        }
        setColor(ContextCompat.getColor(requireContext(), R.color.black_80))
    }

    /**
     * Builds the child for one category, wires it to the header controls and swaps it in; it is
     * called for every new selection and for a restore that finds no child to keep.
     */
    private fun manageType(type: MyListCategory) {
        // A freshly loaded child may go on to show data, so sort requests may show the loading
        // indicator again until its empty-data callback clears this flag.
        shouldShowProgressBar = true
        manageTimeClock(type)
        // Each branch also sets the reminder button, which is visible only for MY_CHANNELS.
        val fragment: AbsRefreshableFragment = when (type) {
            MyListCategory.ALL_MY_LIST -> {
                binding.reminderButton.isVisible = false
                AllFavoriteFragment.create()
            }
            MyListCategory.MY_MOVIES -> {
                binding.reminderButton.isVisible = false
                // For the four sortable grids the sort button is pointed at the new instance
                // before it is added, so the dialog always re-sorts the child that is currently
                // shown.
                MovieFavoriteGridFragment().apply { initSortButton(this) }
            }
            MyListCategory.MY_TV_SHOWS -> {
                binding.reminderButton.isVisible = false
                TvShowFavoriteGridFragment().apply { initSortButton(this) }
            }
            MyListCategory.MY_LAST_EPISODES -> {
                binding.reminderButton.isVisible = false
                TvShowFavoriteEpisodesFragment.create()
            }
            MyListCategory.MY_SPORT_EVENTS -> {
                binding.reminderButton.isVisible = false
                SportEventFavoriteGridFragment().apply { initSortButton(this) }
            }
            MyListCategory.MY_CHANNELS -> {
                binding.reminderButton.isVisible = true
                LiveTvFavoriteGridFragment().apply { initSortButton(this) }
            }
            MyListCategory.MY_TV_GUIDE -> {
                binding.reminderButton.isVisible = false
                // The guide fragment is handed this screen's category spinner.
                MyTvGuideFragment.create(binding.homeDetailInfo.spinner)
            }
        }

        (fragment as? ISpinnerHandler)?.apply {
            spinner = view?.findViewById(com.bwenterprises.blueboxtv.R.id.spinner)
        }

        // The callback must be bound before the commit so that a child which finds no data while
        // loading can already report it.
        bindEmptyData(fragment, type)
        setupFragment(fragment)
    }

    /**
     * Does nothing for children that do not implement IEmptyFragment or for a null fragment, so
     * only such children can switch the screen to its empty placeholder.
     */
    private fun bindEmptyData(fragment: Fragment?, type: MyListCategory) {
        (fragment as? IEmptyFragment)?.apply {
            // Hides the reminder and clock entirely, keeps the sort button's space, stops any
            // loading indicator and swaps in the placeholder for the same category that produced
            // the empty result.
            onEmptyData = {
                binding.reminderButton.isVisible = false
                binding.sortButton.isInvisible = true
                binding.timeClock.isGone = true
                shouldShowProgressBar = false
                handleLoading(false)
                manageEmptyFragment(type)
            }
        }
    }

    /**
     * The clock is shown for ALL_MY_LIST and MY_CHANNELS; every other category hides it.
     */
    private fun manageTimeClock(type: MyListCategory) {
        binding.timeClock.isVisible =
            type == MyListCategory.ALL_MY_LIST || type == MyListCategory.MY_CHANNELS
    }

    /**
     * Children of any other type leave the sort button's current click handler in place.
     */
    private fun initSortButton(fragment: Fragment) {
        when (fragment) {
            is MovieFavoriteGridFragment -> initMyMoviesSortButton(fragment)
            is TvShowFavoriteGridFragment -> initMyTvShowsSortButton(fragment)
            is SportEventFavoriteGridFragment -> initMySportEventSortButton(fragment)
            is LiveTvFavoriteGridFragment -> initMyChannelsSortButton(fragment)

        }
    }

    /**
     * The dialog row index and SortOrders ordinals are used for each other in both directions: the
     * current order's ordinal picks the checked row, and the tapped row is turned back with
     * SortOrders.values()[which]. The three rows must therefore follow the declaration order of
     * the first three SortOrders constants.
     */
    private fun initMyMoviesSortButton(fragment: MovieFavoriteGridFragment) {
        binding.sortButton.setOnClickListener {
            context?.run {
                if (!NetworkUtils.isConnected(this)) {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                        this,
                        DataErrorType.ConnectionError
                    )
                    return@setOnClickListener
                }
                val alertDialogBuilder = Alert(this)
                alertDialogBuilder.setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.sort_alphabet),
                            getString(R.string.sort_release_date),
                            getString(R.string.sort_date_added)
                        ),
                        fragment.order.ordinal
                    ) { dialog, which ->
                        if (fragment.order.ordinal != which) {
                            // Connectivity is checked again on tap because the network may drop
                            // while the dialog is open; re-selecting the current row only closes
                            // the dialog.
                            if (NetworkUtils.isConnected(this)) {
                                if (shouldShowProgressBar) handleLoading(true)
                                fragment.setSort(SortOrders.values()[which])
                            } else {
                                toggleOfflineLayout()
                            }
                        }
                        dialog.dismiss()
                    }
                alertDialogBuilder.show()
            }
        }
    }

    /**
     * Same dialog and index mapping as the movie grid, applied to the TV show grid.
     */
    private fun initMyTvShowsSortButton(fragment: TvShowFavoriteGridFragment) {
        binding.sortButton.setOnClickListener {
            context?.run {
                if (!NetworkUtils.isConnected(this)) {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                        this,
                        DataErrorType.ConnectionError
                    )
                    return@setOnClickListener
                }
                val alertDialogBuilder = Alert(this)
                alertDialogBuilder.setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.sort_alphabet),
                            getString(R.string.sort_release_date),
                            getString(R.string.sort_date_added)
                        ),
                        fragment.order.ordinal
                    ) { dialog, which ->
                        if (fragment.order.ordinal != which) {
                            if (NetworkUtils.isConnected(this)) {
                                if (shouldShowProgressBar) handleLoading(true)
                                fragment.setSort(SortOrders.values()[which])
                            } else {
                                toggleOfflineLayout()
                            }
                        }
                        dialog.dismiss()
                    }
                alertDialogBuilder.show()
            }
        }
    }

    /**
     * Only two rows exist here, so rows are mapped to orders by hand instead of by ordinal: row 0
     * is RELEASE_DATE and row 1 is DATE_ADDED.
     */
    private fun initMySportEventSortButton(fragment: SportEventFavoriteGridFragment) {
        binding.sortButton.setOnClickListener {
            context?.run {
                if (!NetworkUtils.isConnected(this)) {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                        this,
                        DataErrorType.ConnectionError
                    )
                    return@setOnClickListener
                }
                val alertDialogBuilder = Alert(this)
                alertDialogBuilder.setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.sort_release_date),
                            getString(R.string.sort_date_added)
                        ),
                        when (fragment.order) {
                            // Any other current order passes -1 as the checked row index.
                            SortOrders.RELEASE_DATE -> 0
                            SortOrders.DATE_ADDED -> 1
                            else -> -1
                        }
                    ) { dialog, which ->
                        when (which) {
                            // Each branch re-sorts only when the tapped order differs from the
                            // current one, so tapping the checked row just closes the dialog.
                            0 -> {
                                if (fragment.order != SortOrders.RELEASE_DATE) {
                                    if (NetworkUtils.isConnected(this)) {
                                        if (shouldShowProgressBar) handleLoading(true)
                                        fragment.setSort(SortOrders.RELEASE_DATE)
                                    } else {
                                        toggleOfflineLayout()
                                    }
                                }
                            }
                            1 -> {
                                if (fragment.order != SortOrders.DATE_ADDED) {
                                    if (NetworkUtils.isConnected(this)) {
                                        if (shouldShowProgressBar) handleLoading(true)
                                        fragment.setSort(SortOrders.DATE_ADDED)
                                    } else {
                                        toggleOfflineLayout()
                                    }
                                }
                            }
                        }

                        dialog.dismiss()
                    }
                alertDialogBuilder.show()
            }

        }
    }
    /**
     * The channel grid sorts by an order plus a direction, so three rows stand for three pairs:
     * row 0 is alphabet ascending, row 1 alphabet descending, row 2 date added.
     */
    private fun initMyChannelsSortButton(fragment: LiveTvFavoriteGridFragment) {
        binding.sortButton.setOnClickListener {
            context?.run {
                if (!NetworkUtils.isConnected(this)) {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                        this,
                        DataErrorType.ConnectionError
                    )
                    return@setOnClickListener
                }
                // Read once when the dialog opens, so the checked row reflects the state at that
                // moment.
                val sortType = fragment.sortType
                val alertDialogBuilder = Alert(this)
                alertDialogBuilder.setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(
                        arrayOf(
                            getString(R.string.sort_alphabet),
                            getString(R.string.sort_alphabet_reversed),
                            getString(R.string.sort_date_added)
                        ),
                        when (fragment.order) {
                            // For example, order ALPHABET with SortType.DESC checks row 1, while
                            // DATE_ADDED checks row 2 whatever the direction is.
                            SortOrders.DATE_ADDED -> 2
                            SortOrders.ALPHABET -> {
                                when(sortType) {
                                    SortType.ASC -> 0
                                    SortType.DESC -> 1
                                }
                            }
                            else -> -1
                        }
                    ) { dialog, which ->
                        when (which) {
                            // An alphabet row counts as a change when either the order or the
                            // direction differs, so switching from ascending to descending still
                            // re-sorts.
                            0 -> {
                                if (fragment.order != SortOrders.ALPHABET || fragment.sortType != SortType.ASC) {
                                    if (NetworkUtils.isConnected(this)) {
                                        if (shouldShowProgressBar) handleLoading(true)
                                        fragment.setSort(SortOrders.ALPHABET, SortType.ASC)
                                    } else {
                                        toggleOfflineLayout()
                                    }
                                }
                            }
                            1 -> {
                                if (fragment.order != SortOrders.ALPHABET || fragment.sortType != SortType.DESC) {
                                    if (NetworkUtils.isConnected(this)) {
                                        if (shouldShowProgressBar) handleLoading(true)
                                        fragment.setSort(SortOrders.ALPHABET, SortType.DESC)
                                    } else {
                                        toggleOfflineLayout()
                                    }
                                }
                            }
                            // Only the order is compared here; picking date added always sets it
                            // with SortType.DESC.
                            2 -> {
                                if (fragment.order != SortOrders.DATE_ADDED) {
                                    if (NetworkUtils.isConnected(this)) {
                                        if (shouldShowProgressBar) handleLoading(true)
                                        fragment.setSort(SortOrders.DATE_ADDED, SortType.DESC)
                                    } else {
                                        toggleOfflineLayout()
                                    }
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                alertDialogBuilder.show()
            }
        }
    }


    /**
     * Replaces the list with the offline layout and hides the spinner and both header buttons.
     */
    private fun toggleOfflineLayout() {
        binding.apply {
            offlineLayout.root.isVisible = true
            myListFragmentContainer.isVisible = false
            homeDetailInfo.spinner.isVisible = false
            reminderButton.isVisible = false
            sortButton.isVisible = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the view model's category when the user never changed the selection, so
        // onCreate finds a position on every recreation.
        outState.putInt(
            KEY_SPINNER_POSITION,
            spinnerSelectedItem ?: MyListCategory.values().indexOf(settingsViewModel.myListCategory)
        )
    }

    /**
     * Skipped when this fragment is not attached, since its child manager cannot take transactions
     * then.
     */
    private fun setupFragment(fragment: Fragment) {
        if (isAdded) {
            // replace removes the previous child, so the container holds one list or placeholder
            // at a time; commitAllowingStateLoss lets the swap go through even after the state has
            // been saved, at the cost of that swap not being kept in the saved state.
            childFragmentManager.beginTransaction()
                .replace(R.id.my_list_fragment_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Called from the empty-data callback; the placeholder replaces the child that reported no
     * data.
     */
    private fun manageEmptyFragment(type: MyListCategory) {
        val fragment: EmptyFavoriteFragment = when (type) {
            MyListCategory.ALL_MY_LIST -> EmptyAllFavoriteFragment()
            MyListCategory.MY_MOVIES -> EmptyMovieFavoriteFragment()
            MyListCategory.MY_TV_SHOWS -> EmptyTvShowFavoriteFragment()
            // Categories without their own placeholder reuse a related one: last episodes share
            // the TV show placeholder, and the TV guide shares the channel placeholder.
            MyListCategory.MY_LAST_EPISODES -> EmptyTvShowFavoriteFragment()
            MyListCategory.MY_SPORT_EVENTS -> EmptySportEventFavoriteFragment()
            MyListCategory.MY_CHANNELS -> EmptyLiveTvFavoriteFragment()
            MyListCategory.MY_TV_GUIDE -> EmptyLiveTvFavoriteFragment()
        }

        setupFragment(fragment)
    }

    companion object {
        fun create(): FavoriteCoordinatorFragment = FavoriteCoordinatorFragment()
        /**
         * Bundle key for the spinner position written in onSaveInstanceState and read in onCreate.
         */
        private const val KEY_SPINNER_POSITION = "KEY_SPINNER_POSITION"

        private const val UPDATE_DATA_DELAY = 30_000L
    }

    /**
     * Implemented by children that can find their list empty; the coordinator assigns onEmptyData
     * in bindEmptyData, and the child invokes it to have this screen swap in the matching
     * placeholder.
     */
    interface IEmptyFragment {
        var onEmptyData: () -> Unit
    }

}
