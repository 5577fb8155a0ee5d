/*
 * Hosts the TV search screen, keeping a CATEGORY or RESULT state and a search category that
 * together choose which child fragment fills the container. Input from the search bar, the history
 * hint list or voice recognition flows into performSearch, which validates the query, switches
 * state and routes through setState to updateFragment. updateFragment saves the current query to
 * history, swaps the child fragment and syncs the category buttons. The history collected from
 * SearchHistoryViewModel is kept in searchHistory and rendered by onHistory, filtered to the view
 * model's current type. Focus is saved on pause and restored on resume.
 */
package io.norvaza.tvstartupshow.ui.fragment.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.commit
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.setAll
import io.norvaza.core.utils.showContinuousSnackBar
import io.norvaza.core.utils.showDeleteSnackBar
import io.norvaza.core.utils.validateSearch
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvcoreui.ui.checkNetwork
import io.norvaza.tvcoreui.ui.getDrawable
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSearchBinding
import io.norvaza.tvstartupshow.objects.showInvalidSearchQuery
import io.norvaza.tvstartupshow.ui.adapter.hint.SearchHintHistoryListAdapter
import io.norvaza.tvstartupshow.ui.dialog.ClearSearchCategoryHistoryDialog
import io.norvaza.tvstartupshow.ui.fragment.base.FadingFragment
import io.norvaza.tvstartupshow.ui.fragment.search.categorygrid.AllSearchFragment
import io.norvaza.tvstartupshow.ui.widget.VoiceSearch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeSearchFragment : AbsFragment(R.layout.fragment_search), FadingFragment {

    /**
     * Stays null until restored in onCreate or set by updateFragment, so setState does nothing
     * before a category is chosen.
     */
    internal var searchType: SearchType? = null

    /**
     * Query text restored from the saved state; initViews puts it into the search bar, and
     * onSaveInstanceState falls back to it when there is no view.
     */
    private var searchField: String? = null

    //for saving last focused element on pause and request focus on resume
    private var lastFocusedElement: View? = null

    /**
     * Read live from the search bar each time, with null text treated as an empty query.
     */
    private val keyword get() = viewBinding.searchBar.text ?: ""

    internal val historyViewModel: SearchHistoryViewModel by activityViewModels { appViewModelFactory }

    internal val viewBinding by viewBinding(FragmentSearchBinding::bind)

    /**
     * Set in replaceFragment; null when the current child does not implement ISearchFragment, and
     * then the delayed search call is skipped.
     */
    private var childFragment: ISearchFragment? = null

    private val searchHintHistoryAdapter by lazy { SearchHintHistoryListAdapter() }

    internal val searchHistory = mutableListOf<SearchRequest>()

    private enum class State { CATEGORY, RESULT }

    private var state = State.CATEGORY

    /**
     * Lazy so that requireContext runs only on first use, which is inside startVoiceSearch after
     * the context has been checked.
     */
    private val voiceSearch by lazy { VoiceSearch(requireContext(), this) }

    override var isInitial = true

    override fun setupFading(
        context: Context,
        view: RecyclerView?,
        layout: FadingEdgeLayout?,
        resultsVisible: Boolean,
        orientation: Int?
    ) = super.setupFading(context, view, layout, resultsVisible, orientation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            searchType = savedInstanceState.getSerializable(KEY_SEARCH_CATEGORY) as? SearchType
            savedInstanceState.getString(KEY_SEARCH_FIELD)?.let { searchField = it }
        }
    }

    /**
     * Clears the local copy first, then runs two collectors on the view lifecycle scope so they
     * stop with the view: one replaces searchHistory with each new emission, the other re-renders
     * the same list when only the filter changes.
     */
    override fun initViewModels(): Unit = with(historyViewModel) {
        clearLocalHistory()
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                searchHistoryFlow.collectLatest { data ->
                    searchHistory.setAll(data)
                    onHistory(searchHistory)
                }
            }
            launch {
                updateHistoryFlow.collectLatest { onHistory(searchHistory) }
            }
        }
    }

    override fun initViews(): Unit = with(viewBinding) {
        // When offline, only the offline layout is shown and the method returns, so none of the
        // listeners below are set and no child fragment is added.
        if (!NetworkUtils.isConnected(requireContext())) {
            offlineLayout.offlineLayoutContainer.isVisible = true
            contentLayout.isGone = true
            checkNetwork()
            return
        }
        searchBar.apply {
            text = searchField
            onEditorAction = ::performSearch
            // Clearing the text while results are shown drops back to the category screen.
            onTextChanged = { checkEmptySearchString() }
        }
        microContainer.apply {
            background = DrawableUtils.getFocusFrame(requireContext())
            applyFocusWithShadow { _, hasFocus ->
                micro.setColorFilter(
                    DrawableUtils.getControlFocusColor(context ?: return@applyFocusWithShadow, hasFocus)
                )
            }
            setOnClickListener { startVoiceSearch() }
        }
        clearCategorySearchHistory.apply {
            background = DrawableUtils.getFocusFrame(requireContext())
            applyFocusWithShadow { _, hasFocus ->
                clearSearchIcon.setColorFilter(
                    DrawableUtils.getControlFocusColor(context ?: return@applyFocusWithShadow, hasFocus)
                )
            }
            setOnClickListener {
                //show remove category's search history dialog
                context?.let { context ->
                    ClearSearchCategoryHistoryDialog(context) {
                        // Nothing is cleared if no category has been chosen yet.
                        val type = searchType ?: return@ClearSearchCategoryHistoryDialog
                        historyViewModel.clearSearchHistory(type)
                        showDeleteSnackBar(R.string.category_search_history_cleared)
                    }.show()
                }
            }
        }
        buttonLayout.apply {
            registerListeners()
            // Category switches happen only while connected.
            onButtonClick = { type -> ifNetworkConnected { updateFragment(type) } }
            // Picks the hint by button id; any id not listed, including the movies button, gets
            // the movies hint.
            onToggle = { buttonId ->
                ifNetworkConnected {
                    searchBar.hint = (
                        getString(
                            when (buttonId) {
                                R.id.tvshows_button -> R.string.tv_shows_search_hint
                                R.id.sportevents_button -> R.string.sports_search_hint
                                R.id.livetv_button -> R.string.live_tvs_search_hint
                                R.id.all_button -> R.string.general_search_hint_tv
                                else -> R.string.movies_search_hint
                            }
                        )
                    )
                }
            }
            selectAllButton()
        }
        searchHintHistoryAdapter.run {
            onClick = { position ->
                searchBar.text = data[position].searchKeyword
                performSearch()
            }
            // The item leaves the list after 300 ms and its database delete follows another 50 ms
            // later.
            onLongClick = { item ->
                launchWithDelay(DELETE_HISTORY_ITEM_DELAY) {
                    searchHintHistoryAdapter.removeItem(item)
                    launchWithDelay(UPDATE_HISTORY_DB_DELAY) { historyViewModel.deleteSearchRequest(item) }
                    showDeleteSnackBar(R.string.search_request_delted)
                }
            }
        }
        hintsContainer.adapter = searchHintHistoryAdapter
        // A query restored from saved state reopens the results directly; otherwise the category
        // screen opens for the saved type, defaulting to MOVIE.
        if (keyword.isNotBlank()) setState(State.RESULT)
        else updateFragment(searchType ?: SearchType.MOVIE)
    }

    /**
     * The query is saved before searchType is reassigned, so it is recorded under the previous
     * category. checkEmptySearchString may itself call setState(CATEGORY), which re-enters this
     * method with the old type before the new type is applied below.
     */
    internal fun updateFragment(type: SearchType) {
        saveSearchRequest()
        checkEmptySearchString()
        searchType = type
        val fragment: AbsFragment = when (state) {
            State.CATEGORY -> getCategorySearchFragment(type)
            State.RESULT -> getResultSearchFragment(type, keyword) as AbsFragment
        }
        // Only the AllSearchFragment child gets the special background; any other child clears it.
        viewBinding.searchLayout.background =
            if (fragment is AllSearchFragment) getDrawable(
                R.drawable.search_all_background
            ) else null
        replaceFragment(fragment)
        viewBinding.buttonLayout.toggleSelectedButton(type)
    }

    /**
     * Keyed on class only: switching between categories served by the same fragment class keeps
     * the existing child, and the caller's search or button toggle updates it instead.
     */
    private fun replaceFragment(fragment: AbsFragment) {
        if (childFragment?.javaClass == fragment.javaClass) return
        childFragment = fragment as? ISearchFragment
        // Focus into the container is blocked while the transaction runs and is reopened in the
        // block passed to the container's commit helper. It stays blocked when the device is
        // offline.
        viewBinding.fragmentContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        viewBinding.fragmentContainer.commit {
            descendantFocusability =
                if (NetworkUtils.isConnected(requireContext())) ViewGroup.FOCUS_AFTER_DESCENDANTS
                else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SEARCH_CATEGORY, searchType)
        // After the view is gone, such as while on the back stack, keyword cannot be read, so the
        // last restored value is kept.
        outState.putString(KEY_SEARCH_FIELD, if (view != null) keyword else searchField)
    }

    /**
     * The encoded keyword is what gets validated. When results are already shown, replaceFragment
     * keeps the same child, so the search is sent to it directly. The call is posted to the main
     * looper, so it runs after setState below has finished. When the state is CATEGORY, the new
     * result fragment receives the keyword through getResultSearchFragment instead.
     */
    internal fun performSearch() {
        state = if (keyword.codeSymbols().validateSearch()) {
            if (state == State.RESULT) {
                Handler(Looper.getMainLooper()).postDelayed({ childFragment?.search(keyword) }, 100L)
                saveSearchRequest()
            }
            State.RESULT
        } else {
            showInvalidSearchQuery(requireContext())
            State.CATEGORY
        }
        setState(state)
    }

    /**
     * Assigns the field before updateFragment reads it to choose between the category and result
     * fragments.
     */
    private fun setState(state: State) {
        this.state = state
        searchType?.let { updateFragment(it) }
    }

    private fun saveSearchRequest() {
        // Validates the raw keyword, unlike performSearch, and files it under MOVIE when no
        // category is set.
        if (keyword.validateSearch()) {
            historyViewModel.saveSearchRequest(SearchRequest.fromNow(keyword, searchType ?: SearchType.MOVIE))
        }
    }

    /**
     * Only entries whose type equals the view model's currentType are shown. isInvisible keeps
     * both layouts in place so switching does not shift the screen. The buttons' up focus goes to
     * the hint list when it has entries and to the search bar otherwise, and the clear button
     * becomes focusable only when there is something to clear.
     */
    internal fun onHistory(data: List<SearchRequest>) = with(viewBinding) {
        val finalSearchData = data.filter { it.type == historyViewModel.currentType }
        val hasHistory = finalSearchData.isNotEmpty()
        emptyHistoryLayout.isInvisible = hasHistory
        searchHistoryLayout.isInvisible = !hasHistory
        hintsContainer.isFocusable = hasHistory
        buttonLayout.nextFocusUpView = if (hasHistory) hintsContainer else searchBar
        clearCategorySearchHistory.isFocusable = hasHistory
        clearSearchIcon.setColorFilter(
            DrawableUtils.getControlSelectableColor(
                requireContext(),
                hasHistory
            )
        )
        searchHintHistoryAdapter.updateSoftly(finalSearchData)
    }

    private fun startVoiceSearch() {
        context?.let { context ->
            when {
                !NetworkUtils.isConnected(context) -> handleCheckedError(DataErrorType.ConnectionError)
                SpeechRecognizer.isRecognitionAvailable(context) -> voiceSearch.startSpeechRecognition { voiceRequest ->
                    viewBinding.searchBar.run {
                        // The recognized text replaces the bar's content and then goes through the
                        // same path as a typed search.
                        setText(SpannableStringBuilder(voiceRequest))
                        updateSelection()
                    }
                    performSearch()
                }
                else -> showContinuousSnackBar(R.string.search_voice_not_supported)
            }
        }
    }

    private fun clearLocalHistory() = searchHistory.clear()

    private fun checkEmptySearchString() {
        // Only acts in RESULT state, so typing on the category screen never triggers a fragment
        // update.
        if (keyword.isBlank() && state == State.RESULT) {
            setState(State.CATEGORY)
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is restored only when this fragment is on top of the stack, and the saved view is
        // then cleared so the next pause records a fresh one.
        if (stackPosition == AbsFragment.StackPosition.TOP) {
            lastFocusedElement?.requestFocus()
            lastFocusedElement = null
        }
    }

    override fun onPause() {
        super.onPause()
        // An earlier saved focus is kept if onResume has not restored it yet.
        if (lastFocusedElement == null) lastFocusedElement = activity?.currentFocus
    }

    /**
     * Replaces the three characters with the companion codes before trimming, so the validation in
     * performSearch sees the encoded form.
     */
    private fun String.codeSymbols(): String {
        return replace("%", PERCENT_CODE)
            .replace("/", SLASH_CODE)
            .replace(".", DOT_CODE)
            .trim()
    }

    companion object {

        private const val KEY_SEARCH_CATEGORY = "KEY_SEARCH_CATEGORY"

        private const val KEY_SEARCH_FIELD = "KEY_SEARCH_FIELD"

        private const val DOT_CODE = ""

        private const val PERCENT_CODE = "%2525"

        private const val SLASH_CODE = "$2F"

        /**
         * Delay before a long-pressed history item is removed from the list.
         */
        private const val DELETE_HISTORY_ITEM_DELAY = 300L

        /**
         * Further delay, counted from the removal, before the item is deleted from the database.
         */
        private const val UPDATE_HISTORY_DB_DELAY = 50L

        fun create() = HomeSearchFragment()
    }
}
