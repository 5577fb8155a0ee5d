package io.norvaza.tvstartupshow.ui.fragment.favorite

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils

/**
 * No favourite movies: the button opens the movies home.
 */
class EmptyMovieFavoriteFragment : EmptyFavoriteFragment() {

    override fun getButtonText(): String? = getString(R.string.empty_favorite_movies_button)

    override fun onBtnClick() {
        NavigationUtils.gotoMovieHome(requireContext())
    }
}
