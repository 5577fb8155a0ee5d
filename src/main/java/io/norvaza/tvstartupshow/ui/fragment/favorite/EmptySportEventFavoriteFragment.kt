package io.norvaza.tvstartupshow.ui.fragment.favorite

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils

/**
 * No favourite sport events: the button opens the sport events home.
 */
class EmptySportEventFavoriteFragment : EmptyFavoriteFragment() {

    override fun getButtonText(): String? = getString(R.string.empty_favorite_sport_events_button)

    override fun onBtnClick() {
        NavigationUtils.gotoSportsVodHome(requireContext())
    }
}
