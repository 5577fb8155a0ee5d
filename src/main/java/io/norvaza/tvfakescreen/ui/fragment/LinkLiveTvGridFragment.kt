/*
 * Shows the channels of one live TV category as a six-column grid. create stores the category and
 * a focus callback. initViewModels injects the player action and loads the category's items into
 * LinkLiveTvGridAdapter. initViews sets the grid's columns, item spacing and padding, sends clicks
 * to fake-screen playback and passes focus changes to the callback.
 */
package io.norvaza.tvfakescreen.ui.fragment

import androidx.fragment.app.activityViewModels
import io.norvaza.core.di.actions.general.FakePlayerAction
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.decorations.GridItemDecoration
import io.norvaza.tvcoreui.widget.SmoothVerticalGridView
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.di.FakeComponentViewModel
import io.norvaza.tvfakescreen.ui.adapter.LinkLiveTvGridAdapter
import javax.inject.Inject

class LinkLiveTvGridFragment :
    AbsFragment(R.layout.fragment_link_livetv) {

    @Inject
    lateinit var fakePlayerAction: FakePlayerAction

    /**
     * Null unless set by create; its items may also be null, and in either case the adapter is not
     * updated.
     */
    private var category: LiveTvCategoryAndLiveTvs? = null
    private val liveTvGridAdapter by lazy {
        LinkLiveTvGridAdapter()
    }
    /**
     * No-op default, so the focus listener can always invoke it.
     */
    private var focusCallback: (LiveTv, Boolean) -> Unit = { _: LiveTv, _: Boolean -> }

    override fun initViewModels() {
        val component = fakeComponentViewModel.daggerComponent
        component.inject(this)

        // The nested apply blocks skip the update when either the category or its items is null.
        category?.apply {
            this.items?.apply {
                liveTvGridAdapter.update(this)
            }
        }
    }

    override fun initViews() {
        view?.findViewById<SmoothVerticalGridView>(R.id.vertical_grid)?.apply {
            // The column count and GridItemDecoration both use GRID_SIZE, so the spacing is worked
            // out for the same number of columns that is shown.
            setNumColumns(GRID_SIZE)
            setAdapter(liveTvGridAdapter)
            val gridSpacing = resources.getDimension(R.dimen.default_margin_ultra_small).toInt()
            addItemDecoration(GridItemDecoration(gridSpacing, GRID_SIZE))

            // Padding is set in whole pixels: the big margin on the start and end sides, and the
            // shadow radius on top and bottom.
            val horizontalSpacing =
                context.resources.getDimensionPixelSize(R.dimen.default_margin_big)
            val verticalSpacing =
                context.resources.getDimensionPixelSize(R.dimen.shadow_radius)
            setPaddingRelative(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
            liveTvGridAdapter.setOnClickListener {
                // Plays just the clicked channel as a one-item list, starting at index 0.
                fakePlayerAction.playFromFakeScreen(requireActivity(), LiveTvPlayObject(listOf(it), 0))
            }
            liveTvGridAdapter.setOnFocusChangedListener { liveTv, hasFocus ->
                focusCallback.invoke(liveTv, hasFocus)
            }
        }
    }

    /**
     * Scoped to the hosting activity, so the Dagger component used for injection is shared with
     * the activity's other fragments.
     */
    private val fakeComponentViewModel: FakeComponentViewModel by activityViewModels()

    companion object {
        // Used by both setNumColumns and GridItemDecoration; changing it here changes both
        // together.
        private const val GRID_SIZE = 6

        // Stores the category and callback in plain fields; initViewModels and initViews use them
        // later.
        fun create(
            category: LiveTvCategoryAndLiveTvs,
            focusCallback: (LiveTv, Boolean) -> Unit = { _: LiveTv, _: Boolean -> }
        ) = LinkLiveTvGridFragment().apply {
            this.category = category
            this.focusCallback = focusCallback
        }
    }

}
