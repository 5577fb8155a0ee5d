/*
 * Abstract grid screen for search results of one SearchType, where subclasses supply the view
 * models, adapter, column count and item click handling. A search starts from search(), or from
 * initViews when keyword is already non-blank. It checks the keyword, encodes it with codeSymbols
 * and hands it to viewModel. The result LiveData then drives onSearchResult, which updates the
 * activity-scoped history view model and switches between the empty layout and the grid. refresh
 * re-sends the adapter's current items to viewModel, and a long click toggles an item's favorite
 * state.
 */
package io.norvaza.tvstartupshow.ui.fragment.search.result

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.adapter.AbsFavorableAdapter
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel
import io.norvaza.core.viewmodel.search.result.AbsSearchViewModel
import io.norvaza.core.viewmodel.update.favorite.AbsUpdateFavoriteViewModel
import io.norvaza.data.enumes.SearchType
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.HomeFragmentSearchContentBinding
import io.norvaza.tvstartupshow.ui.fragment.search.ISearchFragment

abstract class AbsSearchResultFragment<T, E : AbsSimpleAdapter.ViewHolder<T>>(refreshOnResume: Boolean = true) :
    AbsRefreshableFragment(R.layout.home_fragment_search_content, refreshOnResume),
    ISearchFragment
        where T : Identifiable, T : Favorable {

    protected abstract val viewModel: AbsSearchViewModel<T>
    protected abstract val favoriteViewModel: AbsUpdateFavoriteViewModel<T>

    protected abstract val itemGridAdapter: AbsFavorableAdapter<T, E>
    protected abstract val type: SearchType
    protected abstract val gridSize: Int

    abstract fun onItemClick(item: T)

    private val historyViewModel by activityViewModels<SearchHistoryViewModel> { appViewModelFactory }

    protected val viewBinding: HomeFragmentSearchContentBinding by viewBinding(HomeFragmentSearchContentBinding::bind)

    // Only initViews reads this field, so a non-blank value set before the view is built triggers
    // a search once the views exist; search() itself never stores its argument here.
    var keyword: String = ""

    override fun initViewModels() {
        viewModel.resultLiveData.handle(this, ::onSearchResult)
    }

    override fun initViews() = with(viewBinding) {
        recyclerView.setNumColumns(gridSize)
        itemGridAdapter.apply {
            setOnClickListener(this@AbsSearchResultFragment::onItemClick)
            setOnLongClickListener(this@AbsSearchResultFragment::onItemLongClick)
        }
        recyclerView.adapter = itemGridAdapter

        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.default_margin_small)
        recyclerView.apply {
            // Every existing decoration is removed first so that spacing does not stack if
            // initViews runs again on the same RecyclerView.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(GridItemDecoration(spacing, gridSize))
        }

        felLayout.setFadeEdges(false, false, true, false)
        // Every scroll event recomputes the fade size through addFading, so the fade follows the
        // selected position.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                addFading()
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        if (keyword.isNotBlank()) {
            search(keyword)
        }
    }

    override fun refresh() {
        // toList takes a copy, so the view model gets a list that later adapter changes do not
        // alter; with no items yet shown, nothing is sent.
        val data = itemGridAdapter.data.toList()
        if (data.isNotEmpty()) {
            viewModel.update(data, false)
        }
    }

    override fun search(keyword: String) {
        // A blank keyword such as "   " opens the invalid-query dialog instead of searching;
        // trimming happens only after the symbol replacements in codeSymbols.
        if (validateKeyword(keyword)) {
            viewModel.search(keyword.codeSymbols(), true)
        } else {
            showInvalidKeyword()
        }
    }

    private fun onSearchResult(data: List<T>) = with(viewBinding) {
        historyViewModel.update(type)
        // The grid takes focus only when it has items; an empty result hides the grid and shows
        // the empty layout instead.
        recyclerView.isFocusable = data.isNotEmpty()
        if (data.isEmpty()) {
            emptyLayout.emptyLayoutContainer.visibility = View.VISIBLE
            felLayout.visibility = View.GONE
        } else {
            emptyLayout.emptyLayoutContainer.visibility = View.GONE
            felLayout.visibility = View.VISIBLE
            recyclerView.requestFocus()
            itemGridAdapter.updateSoftly(data)
        }
    }

    private fun addFading() = with(viewBinding) {
        // When the selection is the last item (for example, selectedPosition 11 of 12), all fade
        // sizes are zero. Otherwise the third edge, the only one enabled in initViews, gets
        // top_fade_height.
        if (recyclerView.adapter?.let { recyclerView.selectedPosition == it.itemCount - 1 } == true) {
            felLayout.setFadeSizes(0, 0, 0, 0)
        } else {
            felLayout.setFadeSizes(
                0,
                0,
                recyclerView.getDimension(R.dimen.top_fade_height),
                0
            )
        }
    }

    protected open fun onItemLongClick(item: T) {
        // The item needs a network connection, and trial accounts get the subscribers-only dialog
        // with no change. Otherwise the flag is flipped locally right after the request, so the
        // cell redraws and the snackbar shows the new state at once.
        ifNetworkConnected {
            if (isTrialAccount()) {
                showForSubscribersOnlyDialog(it)
                return@ifNetworkConnected
            }

            favoriteViewModel.toggleFavorite(item)
            item.isFavorite = !item.isFavorite
            itemGridAdapter.updateItem(item)
            showFavoriteSnackBar(item)
        }
    }

    // Escapes '%' and '/' and strips '.' from the query before it is sent
    private fun String.codeSymbols(): String {
        return replace("%", PERCENT_CODE)
            .replace("/", SLASH_CODE)
            .replace(".", DOT_CODE)
            .trim()
    }

    private fun validateKeyword(keyword: String): Boolean {
        return keyword.isNotBlank()
    }

    private fun showInvalidKeyword() {
        getString(R.string.search_invalid_query).let { showDialog(it) }
    }

    // After show, the OK button takes focus so it can be dismissed with a remote; if getButton
    // returns null, the safe call skips the focus request.
    private fun showDialog(message: String) {
        Alert(requireContext())
            .setTitle(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            ?.requestFocus()
    }

    companion object {
        private const val PERCENT_CODE = "%2525"
        private const val SLASH_CODE = "$2F"
        private const val DOT_CODE = ""
    }
}
