package io.norvaza.tvstartupshow.ui.fragment.favorite

/**
 * My list holds nothing of any kind: no one section to send the user to, so no button.
 */
class EmptyAllFavoriteFragment : EmptyFavoriteFragment() {

    override fun getButtonText(): String? = null

    override fun onBtnClick() {}
}
