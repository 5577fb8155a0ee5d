/*
 * Hosts the Live TV home section: a category spinner switches the child content fragment, and sort
 * and reminder buttons sit beside it. When categories arrive, onCategories builds the spinner
 * items, and each selection creates a grid or list child. initSortButton then rebinds the sort
 * button to that child, and replaceFragment shows it. The spinner position is written into the
 * arguments bundle in onStop and read back in onStart, so a stopped and restarted instance reopens
 * on the same category. Connectivity is checked at setup, when the spinner is confirmed, when the
 * sort button is pressed and when a sort is chosen.
 */
package io.norvaza.tvstartupshow.ui.fragment.coordinator.section

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isUnavailable
import io.norvaza.core.utils.setNewMarginEnd
import io.norvaza.core.viewmodel.home.HomeLiveTvViewModel
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import io.norvaza.spinner.SpinnerItem
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentLivetvCoordinatorBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.ui.fragment.grid.home.HomeLiveTvGridFragment
import io.norvaza.tvstartupshow.ui.fragment.section.HomeLiveTvFragment

class LiveTvCoordinatorFragment : AbsSectionCoordinatorFragment<LiveTv>(R.layout.fragment_livetv_coordinator) {

  private val binding: FragmentLivetvCoordinatorBinding by viewBinding(FragmentLivetvCoordinatorBinding::bind)

  override val viewModel by viewModels<HomeLiveTvViewModel> {
    appViewModelFactory
  }

  /**
   * Arguments are replaced with a fresh bundle on every creation, so the stored spinner position
   * lasts only for this instance, and any arguments passed in are dropped.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments = Bundle()
  }

  override fun onStart() {
    super.onStart()
    // A missing key reads as 0, which selects the first spinner item.
    arguments?.let { spinnerPosition = it.getInt(KEY_SPINNER_POSITION) }
  }

  override fun onStop() {
    super.onStop()
    arguments?.putInt(KEY_SPINNER_POSITION, binding.homeDetailInfo.spinner.selectedItem)
  }

  /**
   * When offline, the method returns early: the offline view is shown and none of the buttons get
   * focus styling, listeners or branding.
   */
  override fun initViews() {
    if (!NetworkUtils.isConnected(requireContext())) {
      view?.findViewById<View>(com.bwenterprises.blueboxtv.R.id.offline_layout)?.visibility = View.VISIBLE
      binding.contentLayout.visibility = View.GONE
      showConnectionErrorAlert()
      return
    }
    binding.categoryEmptyLayout.navigateBtn.apply {
      setOnClickListener { NavigationUtils.gotoSettings(requireContext()) }
      // The focus listener swaps the tint between the brand colour and colorOnPrimary, but only
      // when BrandingUtils.color is non-null does the focused state get a tint.
      applyFocusWithShadow { _, hasFocus ->
        if (hasFocus) {
          BrandingUtils.color?.let { color -> backgroundTintList = ColorStateList.valueOf(color) }
        } else {
          backgroundTintList = ColorStateList.valueOf(
            context.getColorFromAttr(R.attr.colorOnPrimary)
          )
        }
      }
    }

    setupReminderButton()
    setupSortButton()

    binding.homeDetailInfo.spinner.applyFocusWithShadow(binding.homeDetailInfo.spinnerContainer)
  }

  /**
   * Only the look is set here, and only when a brand colour exists; the click behaviour is
   * attached later in initSortButton for each selected child fragment.
   */
  private fun setupSortButton() {
    BrandingUtils.color?.let { color ->
      val sortButton = binding.sortButton
      sortButton.applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
      // The focused state must be added before the empty state set, because StateListDrawable uses
      // the first matching entry and an empty set matches every state.
      sortButton.background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_focused), getColoredStrokeDrawable(color))
        addState(intArrayOf(), getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray)))
      }
      binding.sortButton.imageTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
        intArrayOf(
          color,
          ContextCompat.getColor(requireContext(), R.color.white_tv)
        )
      )
    }
  }

  private fun setupReminderButton() {
    BrandingUtils.color?.let { color ->
      val reminderButton = binding.reminderButton
      reminderButton.applyFocusWithShadow(
        outlineProvider = RoundRectOutlineProvider
      )
      reminderButton.background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_focused), getColoredStrokeDrawable(color))
        addState(intArrayOf(), getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray)))
      }
      binding.reminderButton.imageTintList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
        intArrayOf(
          color,
          ContextCompat.getColor(requireContext(), R.color.white_tv)
        )
      )
    }
    // The click listener is attached even when there is no brand colour, unlike the styling above.
    binding.reminderButton.setOnClickListener {
      ifNetworkConnected { NavigationUtils.gotoReminders(it) }
    }
  }

  /**
   * A null strokeColor yields a rounded black_80 fill with no outline.
   */
  private fun getColoredStrokeDrawable(strokeColor: Int?): Drawable {
    return GradientDrawable().apply {
      cornerRadius = resources.getDimension(R.dimen.corner_radius)
      strokeColor?.let { color -> setStroke(resources.getDimension(R.dimen.stroke_width).toInt(), color) }
      setColor(ContextCompat.getColor(requireContext(), R.color.black_80))
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCategories(data: List<Category>) {
    binding.homeDetailInfo.spinner.apply {
      // INVISIBLE keeps the spinner's space when a fixed category was given to create, while GONE
      // collapses it when there are no categories.
      visibility =
        if (createCategory != null) View.INVISIBLE else if (data.isEmpty()) View.GONE else View.VISIBLE

      manageEmptyLayout(data.isEmpty())

      // One category gives a single item, and its index matches data directly; otherwise an "all
      // channels" entry is put first, so 3 categories give 4 items.
      val items: List<SpinnerItem> = if (data.size == 1) {
        data.map { category ->
          SpinnerItem(
            name = category.title,
            isItemUnavailable = isTrialAccount() && category.isUnavailable
          )
        }.toMutableList()
      } else {
        mutableListOf(
          SpinnerItem(
            name = getString(R.string.category_all_channels)
          )
        ).also {
          it.addAll(data.map { category ->
            SpinnerItem(
              name = category.title,
              isItemUnavailable = isTrialAccount() && category.isUnavailable
            )
          })
        }
      }

      setData(items)
      // The current selection is kept while it is inside the new list; otherwise the position
      // saved in onStop is used, for example selection 5 with 4 items falls back to
      // spinnerPosition.
      selectedItem =
        if (selectedItem >= 0 && selectedItem < items.size) {
          selectedItem
        } else {
          spinnerPosition
        }
      // Returning false lets the spinner still handle the key after the offline alert is shown.
      setOnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
          if (!NetworkUtils.isConnected(requireContext())) {
            showConnectionErrorAlert()
          }
        }

        false
      }
      // With several categories the first spinner item is "all channels", so category indexes are shifted by one
      setOnItemSelectedListener { _, position ->
        val fragment: AbsRefreshableFragment = when {
          createCategory != null -> HomeLiveTvGridFragment.create(createCategory!!, true)
          position == FIRST_INDEX -> if (data.size == 1) {
            HomeLiveTvGridFragment.create(data[0])
          } else {
            HomeLiveTvFragment.create()
          }
          else -> HomeLiveTvGridFragment.create(data[position - 1])
        }
        initSortButton(fragment)
        replaceFragment(fragment)
      }

      applyFocusWithShadow(binding.homeDetailInfo.spinnerContainer)
    }
  }

  /**
   * The content and empty views always get opposite visibility, and focus is moved to the sort
   * button so that D-pad focus stays on a visible control.
   */
  private fun manageEmptyLayout(showEmptyLayout: Boolean) {
    binding.contentLayout.visibility = if (showEmptyLayout) View.GONE else View.VISIBLE
    binding.categoryEmptyLayout.root.visibility = if (showEmptyLayout) View.VISIBLE else View.GONE

    if (showEmptyLayout)
      binding.sortButton.requestFocus()
  }

  /**
   * The listener is replaced on each spinner selection, so the sort dialog always acts on the
   * child fragment that is shown now.
   */
  private fun initSortButton(fragment: Fragment) {
    // The margin is set from spinner visibility at selection time; an INVISIBLE spinner counts as
    // hidden and gets the smaller default margin.
    manageSortButtonPosition()
    when (fragment) {
      is HomeLiveTvGridFragment -> {
        binding.sortButton.setOnClickListener {
          fragment.context?.let { content ->
            if (!NetworkUtils.isConnected(content)) {
              (fragment.activity as AbsActivity).errorDialog?.showDataErrorAlert(
                content,
                DataErrorType.ConnectionError
              )
              return@setOnClickListener
            }
            Alert(content)
              .setTitle(fragment.getString(R.string.sort_by))
              .setSingleChoiceItems(
                arrayOf(
                  fragment.getString(R.string.sort_alphabet),
                  fragment.getString(R.string.sort_alphabet_reversed)
                ),
                when (viewModel.sortType) {
                  SortType.ASC -> 0
                  SortType.DESC -> 1
                  else -> -1
                }
              ) { dialog, which ->
                when (which) {
                  0 -> {
                    // Choosing the sort already active only dismisses the dialog, with no reload.
                    if (viewModel.sortType != SortType.ASC) {
                      if (NetworkUtils.isConnected(content)) {
                        fragment.handleLoading(true)
                        fragment.setSort(SortType.ASC)
                      } else {
                        // If the connection drops while the dialog is open, the empty layout
                        // replaces the content instead of starting a sort.
                        manageEmptyLayout(showEmptyLayout = true)
                      }
                    }
                  }
                  1 -> {
                    if (viewModel.sortType != SortType.DESC) {
                      if (NetworkUtils.isConnected(content)) {
                        fragment.handleLoading(true)
                        fragment.setSort(SortType.DESC)
                      } else {
                        manageEmptyLayout(true)
                      }
                    }
                  }
                }
                dialog.dismiss()
              }.show()
          }
        }
      }
      is HomeLiveTvFragment -> {
        binding.sortButton.setOnClickListener {
          fragment.context?.let { content ->
            if (!NetworkUtils.isConnected(content)) {
              (fragment.activity as AbsActivity).errorDialog?.showDataErrorAlert(
                content,
                DataErrorType.ConnectionError
              )
              return@setOnClickListener
            }
            Alert(content)
              .setTitle(fragment.getString(R.string.sort_by))
              .setSingleChoiceItems(
                arrayOf(
                  fragment.getString(R.string.sort_alphabet),
                  fragment.getString(R.string.sort_alphabet_reversed)
                ),
                when (viewModel.sortType) {
                  SortType.ASC -> 0
                  SortType.DESC -> 1
                  else -> -1
                }
              ) { dialog, which ->
                when (which) {
                  0 -> {
                    // Loading is shown before setSort so the child shows progress while it reloads
                    // in the new order.
                    if (viewModel.sortType != SortType.ASC) {
                      if (NetworkUtils.isConnected(content)) {
                        fragment.handleLoading(true)
                        fragment.setSort(SortType.ASC)
                      } else {
                        // Going offline while the dialog is open shows the empty layout and leaves
                        // the sort unchanged.
                        manageEmptyLayout(true)
                      }
                    }
                  }
                  1 -> {
                    if (viewModel.sortType != SortType.DESC) {
                      if (NetworkUtils.isConnected(content)) {
                        fragment.handleLoading(true)
                        fragment.setSort(SortType.DESC)
                      } else {
                        manageEmptyLayout(true)
                      }
                    }
                  }
                }
                dialog.dismiss()
              }.show()
          }
        }
      }
    }
  }

  /**
   * Both the context and the activity are required, so this may only run while the fragment is
   * attached.
   */
  private fun showConnectionErrorAlert() {
    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
      context = requireContext(),
      dataError = DataErrorType.ConnectionError
    )
  }

  /**
   * The larger right margin applies only while the spinner is VISIBLE.
   */
  private fun manageSortButtonPosition() {
    binding.sortButton.setNewMarginEnd(
      if (binding.homeDetailInfo.spinner.isVisible) binding.sortButton.getDimension(
        R.dimen.sort_button_right_margin_big
      ) else binding.sortButton.getDimension(R.dimen.default_margin_big)
    )
  }

  companion object {
    /**
     * This is the arguments-bundle key under which onStop saves the spinner position for onStart
     * to read back.
     */
    private const val KEY_SPINNER_POSITION = "KEY_SPINNER_POSITION"
    private const val FIRST_INDEX = 0

    /**
     * The category is stored on the new instance before it is attached, so onCategories and the
     * selection listener see it from the first callback.
     */
    fun create(category: Category? = null) = LiveTvCoordinatorFragment().apply {
      createCategory = category
    }
  }

}
