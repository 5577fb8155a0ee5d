/*
 * Shows the save-login settings page: one switch tied to viewModel.saveLogin, plus focus tracking
 * for remote navigation. initViews seeds the container's lastSelectedPos with the container's own
 * id and registers a global focus listener that keeps updating it with the newly focused view's
 * id. onDestroyView unregisters the listener. Selecting the page requests focus on the container,
 * and unselecting clears it. Each switch toggle is written straight to the view model.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentSettingSaveLoginPageBinding
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment

class SaveLogInPageFragment : AbsSettingsPageFragment(R.layout.fragment_setting_save_login_page){

    /**
     * Resolved via SaveLogInBindingFactory, so reading it is valid only while the fragment's view
     * exists.
     */
    private val binding: FragmentSettingSaveLoginPageBinding by viewBinding(viewBinder = SaveLogInBindingFactory())
    override val currentPageId: PageId = PageId.SAVE_LOGIN

    // Remembers the id of the newly focused view, keeping the previous one when focus is lost
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        view?.findViewById<FocusLinearLayout>(R.id.content_save_login)?.let { layout ->
            layout.lastSelectedPos = newFocus?.id ?: layout.lastSelectedPos
        }
    }

    override fun onPageSelected() {
        super.onPageSelected()
        binding.contentSaveLogin.requestFocus()
    }

    override fun onPageUnselected() {
        super.onPageUnselected()
        binding.contentSaveLogin.clearFocus()
    }

    override fun onDestroyView() {
        // Removed ahead of super.onDestroyView, while the binding still reaches the view's tree
        // observer.
        binding.contentSaveLogin.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        binding.contentSaveLogin.apply {
            // The container's own id serves as the remembered position until a child takes focus.
            lastSelectedPos = id
            viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }

        binding.pageTitle.text = getString(R.string.settings_app_login)

        binding.saveLogin.apply {
            onFocusColor(
                this as SwitchMaterial, brandingColor, ComponentId.SAVE_LOGIN_SWITCH
            )
            isChecked = viewModel.saveLogin
            setOnCheckedChangeListener { matSwitch, isChecked ->
                matSwitch.isChecked = isChecked
                viewModel.saveLogin = isChecked
            }
        }

    }


}
