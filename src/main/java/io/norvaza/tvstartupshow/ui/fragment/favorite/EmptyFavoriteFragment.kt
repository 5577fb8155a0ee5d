/*
 * Base screen for an empty favorites list, showing one action button whose text and click handling
 * come from each subclass. When the view is created, the button gets its listener and text. It is
 * hidden if the subclass returns null text, gets the focus shadow, and, when a brand color exists,
 * gets a focus-dependent tint. It then takes focus.
 */
package io.norvaza.tvstartupshow.ui.fragment.favorite

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentEmptyFavoriteBinding

sealed class EmptyFavoriteFragment : Fragment(R.layout.fragment_empty_favorite) {

    abstract fun getButtonText(): String?
    abstract fun onBtnClick()

    private val binding: FragmentEmptyFavoriteBinding by viewBinding(FragmentEmptyFavoriteBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigateBtn.apply {
            setOnClickListener { onBtnClick() }
            text = getButtonText()
            // getButtonText is called twice here, so it must return the same value both times;
            // null gives empty text and GONE, any non-null value gives VISIBLE.
            visibility = getButtonText()?.let { View.VISIBLE } ?: View.GONE
            applyFocusWithShadow()

            // Branded color when focused, white otherwise
            BrandingUtils.getColor()?.let { color ->
                backgroundTintList = ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf(-android.R.attr.state_focused)
                        ),
                        intArrayOf(color, ContextCompat.getColor(requireContext(), R.color.white_tv))
                )
            }

            // Posted to the view's message queue, so focus is requested after onViewCreated has
            // returned rather than during creation.
            post { requestFocus() }
        }
    }
}
