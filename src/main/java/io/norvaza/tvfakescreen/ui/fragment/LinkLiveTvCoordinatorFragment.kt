/*
 * Hosts a category header, a logout button and a child container that shows live TV for the chosen
 * category. initViewModels subscribes to the link view model's category data and then calls
 * updateM3u. Each delivery goes to onCategories, and an error arrives there as an empty list.
 * onCategories builds the header entries, restores the saved selection and swaps the child
 * fragment through updateFragment and replaceFragment. lastSavedItem is the shared selection
 * state: an index into the header entries, kept across recreation in the instance-state bundle.
 * When there is more than one category, an "all genres" entry sits at index 0, so header index i
 * maps to categories[i - 1].
 */
package io.norvaza.tvfakescreen.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.viewmodel.LinkViewModel
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.utils.showLinkCategoryDialog

import kotlinx.android.synthetic.main.fragment_link_livetv_coordinator.view.*

class LinkLiveTvCoordinatorFragment : AbsFragment(R.layout.fragment_link_livetv_coordinator) {
    // Set to the first header entry; the click handler needs it to be non-null before it opens the
    // category dialog.
    private var liveTvCategory: Category? = null

    private val viewModel by viewModels<LinkViewModel> { appViewModelFactory }
    private val settingsViewModel by viewModels<SettingsViewModel> { appViewModelFactory }
    // Index into the header list, including the "all genres" entry when that entry exists. It is
    // restored in onCreate and changed only by updateFragment.
    private var lastSavedItem = 0
    // A no-op callback handed to every child fragment, so focus changes in the children trigger
    // nothing here.
    private val focusCallback: (LiveTv, Boolean) -> Unit = { _, _ -> }

    // Moves focus back to the category header; true when the back press was consumed.
    var onBackPress = {
        if (!view!!.link_livetv_categories.isFocused && view!!.link_livetv_categories.visibility != View.GONE) {
            view!!.link_livetv_categories.requestFocus()
            true
        } else {
            false
        }
    }

    companion object {
        private const val LAST_CHECKED_CATEGORY = "LAST_CHECKED_LINK_LIVE_TV_CATEGORY"
        private const val SINGLE_ELEMENT = 1
        fun create() = LinkLiveTvCoordinatorFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has a bundle; a fresh one starts at index 0.
        savedInstanceState?.let {
            lastSavedItem = it.getInt(LAST_CHECKED_CATEGORY, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(LAST_CHECKED_CATEGORY, lastSavedItem)
        super.onSaveInstanceState(outState)
    }

    override fun initViewModels() {
        viewModel.apply {
            liveTvCategoryLiveData.handle(this@LinkLiveTvCoordinatorFragment, ::onCategories, errorObserver = {
                handleError(it)
                onCategories(emptyList())
            })
            updateM3u()
        }
    }

    override fun initViews() {
        setupLinkLogoutButtonFocusSearch()
        view!!.link_logout.setOnClickListener {
            showLogOutDialog(requireActivity())
        }
    }

    private fun setupLinkLogoutButtonFocusSearch() {
        // On a D-pad right press, the logout button is made focusable and given focus. Returning
        // false lets the key event continue to normal handling.
        view!!.link_livetv_categories.setOnKeyListener { _, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (DirectionUtils.getDPadDirection(context, i) == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    view!!.link_logout.isFocusable = true
                    view!!.link_logout.requestFocus()
                }
            }
            false
        }
        // Losing focus makes logout unfocusable again, so it can be reached from the header only
        // with the right key, or when the list is empty.
        view!!.link_logout.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    view!!.link_logout.isFocusable = false
                }
            }
    }

    private fun showLogOutDialog(activity: Activity) {
        Alert(activity).setTitle(activity.getString(R.string.dialog_log_out_message))
            .setNegativeButton(activity.getString(R.string.dialog_log_out_negative), null)
            .setPositiveButton(activity.getString(R.string.dialog_log_out_positive)) { _, _ ->
                activity as AbsActivity
                // Uses the activity-scoped LinkViewModel, not this fragment's viewModels instance.
                // The app then goes to login with the saved m3uLink and credentials and finishes
                // this activity.
                ViewModelProvider(activity, activity.appViewModelFactory).get(LinkViewModel::class.java).logout()
                activity.goToLoginAction.navigate(
                    activity,
                    settingsViewModel.m3uLink,
                    settingsViewModel.credentials
                )
                activity.finish()
            }.show().getButton(DialogInterface.BUTTON_NEGATIVE)?.requestFocus()
    }

    private fun onCategories(categories: List<LiveTvCategoryAndLiveTvs>) {
        if (categories.isNotEmpty()) {
            val catList: List<Category> = toCategory(categories)
            view!!.link_livetv_categories.let { categoriesHeader ->
                categoriesHeader.text = (catList.getOrNull(lastSavedItem) ?: catList.firstOrNull())?.title
                catList.firstOrNull()?.let {
                    updateFragment(lastSavedItem, categories)
                    liveTvCategory = it
                }
                categoriesHeader.setOnClickListener {
                    liveTvCategory?.let {
                        // position is an index into catList, so updateFragment keeps the same
                        // header-based numbering.
                        requireContext().showLinkCategoryDialog(it, catList) { position ->
                            categoriesHeader.text = catList[position].title
                            updateFragment(position, categories)
                        }
                    }
                }
            }
        } else {
            // With no categories, the header is hidden, focus moves to logout and the placeholder
            // fragment fills the container.
            view!!.link_livetv_categories.visibility = View.GONE
            view!!.link_logout?.isFocusable = true
            view!!.link_logout?.requestFocus()
            replaceFragment(EmptyFakeFragment.create())
        }
    }

    private fun toCategory(categories: List<LiveTvCategoryAndLiveTvs>): List<Category> {
        val defaultCategoryList = listOf(Category.createTitleCategory(getString(R.string.category_all_genres)))
        val mappedCategories = categories.map { it.category.category }
        // For example, 3 categories give 4 entries with "all genres" first, while 1 category gives
        // just that one entry.
        return if (categories.size > SINGLE_ELEMENT) {
            defaultCategoryList + mappedCategories
        } else {
            mappedCategories
        }
    }

    private fun updateFragment(
        index: Int,
        categories: List<LiveTvCategoryAndLiveTvs>
    ) {
        // Skips the fragment transaction when the fragment is not attached.
        if (!isAdded) {
            return
        }
        lastSavedItem = index
        replaceFragment(
            getCategoryFragment(
                index,
                categories
            )
        )
    }

    private fun getCategoryFragment(
        index: Int,
        categories: List<LiveTvCategoryAndLiveTvs>
    ) =
        if (categories.size == SINGLE_ELEMENT) {
            LinkLiveTvGridFragment.create(
                categories.first(),
                focusCallback
            )
        } else {
            if (index == 0) {
                LinkLiveTvFragment.create(
                    categories,
                    focusCallback
                )
            } else {
                LinkLiveTvGridFragment.create(
                    categories[index - 1],
                    focusCallback
                )
            }
        }

    private fun replaceFragment(fragment: Fragment) {
        // commit() schedules the swap asynchronously rather than running it at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.link_fragment_container, fragment)
            .commit()
    }
}
