/*
 * Shows a dialog whose only content is an indeterminate progress bar, styled by the theme given to
 * the Dialog constructor.
 */
package io.norvaza.tvcoreui.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import io.norvaza.core.utils.getBrandColor
import io.norvaza.tvcoreui.R

/**
 * A full-screen dialog with a spinning progress indicator in the brand colour, shown over the
 * screen while data loads.
 */
class LoadingViewDialog(context: Context) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    /**
     * Dialog runs this once, on the first show or create, so the bar is built before the window
     * first appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(context.getBrandColor())
        }
        // Centred in the window's content frame and sized to the bar itself.
        setContentView(
            progressBar,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }
}
