package io.norvaza.tvstartupshow.ui.fragment.favorite

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils

/**
 * No favourite channels (the guide of my list shows them too): the button opens the live TV home.
 */
class EmptyLiveTvFavoriteFragment : EmptyFavoriteFragment() {

    override fun getButtonText(): String? = getString(R.string.empty_favorite_livetv_button)

    override fun onBtnClick() {
        NavigationUtils.gotoLiveTvHome(requireContext())
    }
}
