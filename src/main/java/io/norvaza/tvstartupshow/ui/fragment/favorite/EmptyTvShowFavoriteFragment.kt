package io.norvaza.tvstartupshow.ui.fragment.favorite

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils

/**
 * No favourite shows (or last episodes): the button opens the TV shows home.
 */
class EmptyTvShowFavoriteFragment : EmptyFavoriteFragment() {

    override fun getButtonText(): String? = getString(R.string.empty_favorite_tv_shows_button)

    override fun onBtnClick() {
        NavigationUtils.gotoTvShowHome(requireContext())
    }
}
