/*
 * Shows the profile avatar choices in a grid and passes the picked one back to the hosting profile
 * activity. initViewModels collects the view model's avatar state on the view lifecycle, then asks
 * for avatars. Each state toggles the loading indicator and either fills the adapter or reports an
 * error. A click stores the chosen string on the activity and goes back.
 */
package io.norvaza.tvprofiles.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileAvatarsFlowStates
import io.norvaza.tvcoreui.utils.ScrollOutlineProvider
import io.norvaza.tvprofiles.R
import io.norvaza.tvprofiles.databinding.FragmentProfileAvatarBinding
import io.norvaza.tvprofiles.ui.adapter.AvatarAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ProfileAvatarFragment :
  AbsProfileFragment(R.layout.fragment_profile_avatar) {

  /**
   * Binds against requireView(), so it can only be read once the view exists, as in initViews.
   */
  private val viewBinding: FragmentProfileAvatarBinding by viewBindingFragment { f -> FragmentProfileAvatarBinding.bind(f.requireView()) }

  private val avatarAdapter: AvatarAdapter by lazy { AvatarAdapter() }

  override fun initViewModels() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return; collectLatest cancels an unfinished
      // update when a newer state arrives.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        profileViewModel.avatarsStateFlow.collectLatest {
          updateAvatarScreen(it)
        }
      }
    }

    profileViewModel.fetchAvatars()
  }

  override fun initViews() {
    viewBinding.avatarRecyclerView.apply {
      setNumColumns(NUM_COLUMNS)

      avatarAdapter.setOnClickListener(::onItemClick)
      adapter = avatarAdapter
      outlineProvider = ScrollOutlineProvider
      clipToOutline = true
      requestFocus()
    }
  }

  override fun refresh() {
    profileViewModel.fetchAvatars()
  }

  private fun updateAvatarScreen(state: BaseFlowStates) {
    // Any other state is ignored.
    when (state) {
      is ProfileAvatarsFlowStates.Success -> {
        handleLoading(false)
        onAvatars(state.avatars)
      }
      is BaseFlowStates.Loading -> handleLoading(true)
      is BaseFlowStates.Error<*> -> {
        handleLoading(false)
        handleError(state.error)
      }
    }
  }

  private fun onAvatars(avatars: List<String>) {
    avatarAdapter.update(avatars)
  }

  private fun onItemClick(item: String) {
    // Both calls are skipped when profileActivity is null.
    profileActivity?.selectedAvatar = item
    profileActivity?.onBackPressed()
  }

  companion object {

    fun create() = ProfileAvatarFragment()

    private const val NUM_COLUMNS = 4
  }
}
