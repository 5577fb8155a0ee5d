/*
 * Shows live TV categories as a vertical list of sections built by LinkLiveTvSectionListAdapter
 * from the categories passed to create. initViewModels injects the player action and loads the
 * categories into the adapter. initViews attaches the adapter to the grid, sends clicks to
 * fake-screen playback and passes focus changes to the caller's callback.
 */
package io.norvaza.tvfakescreen.ui.fragment

import androidx.fragment.app.activityViewModels
import io.norvaza.core.di.actions.general.FakePlayerAction
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.widget.SmoothVerticalGridView
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.di.FakeComponentViewModel
import io.norvaza.tvfakescreen.ui.adapter.LinkLiveTvSectionListAdapter
import javax.inject.Inject

class LinkLiveTvFragment :
    AbsFragment(R.layout.fragment_link_livetv) {

    @Inject
    lateinit var playerAction: FakePlayerAction

    /**
     * Set only by create; when null, initViewModels does not update the adapter.
     */
    private var categories: List<LiveTvCategoryAndLiveTvs>? = null
    private val liveTvSectionListAdapter by lazy {
        LinkLiveTvSectionListAdapter()
    }
    /**
     * Defaults to a no-op so onFocus can always invoke it, even when create got no callback.
     */
    private var focusCallback: (LiveTv, Boolean) -> Unit = { _: LiveTv, _: Boolean -> }

    override fun initViewModels() {
        val component = componentViewModel.daggerComponent
        // playerAction is read only when a click lambda runs, so this injection must happen before
        // the first click.
        component.inject(this)
        categories?.let { liveTvSectionListAdapter.update(it) }
    }

    override fun initViews() {
        view?.findViewById<SmoothVerticalGridView>(R.id.vertical_grid)?.apply {
            setAdapter(liveTvSectionListAdapter)
            val padding = resources.getDimension(R.dimen.padding_normal).toInt()
            addItemDecoration(VerticalListItemDecoration(padding))
            // Plays just the clicked channel as a one-item list, starting at index 0.
            liveTvSectionListAdapter.onClick = {
                playerAction.playFromFakeScreen(requireActivity(), LiveTvPlayObject(listOf(it), 0))
            }
            liveTvSectionListAdapter.onFocus = { liveTv, hasFocus ->
                focusCallback.invoke(liveTv, hasFocus)
            }
        }
    }

    /**
     * Scoped to the hosting activity, so fragments in that activity share the same ViewModel and
     * its Dagger component.
     */
    private val componentViewModel: FakeComponentViewModel by activityViewModels()

    companion object {
        // Data goes into plain fields rather than fragment arguments; initViewModels and initViews
        // read those fields later.
        fun create(
            categories: List<LiveTvCategoryAndLiveTvs>,
            focusCallback: (LiveTv, Boolean) -> Unit = { _: LiveTv, _: Boolean -> }
        ) = LinkLiveTvFragment().apply {
            this.categories = categories
            this.focusCallback = focusCallback
        }
    }

}
