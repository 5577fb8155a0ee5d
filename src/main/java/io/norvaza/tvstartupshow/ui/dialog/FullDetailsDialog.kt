/*
 * Shows a fullscreen dialog with a title, the full description and a back control that dismisses
 * it. The back text changes color as it gains or loses focus.
 */
package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.tvstartupshow.R

class FullDetailsDialog(context: Context, private val title: String, private val description: String) :
    Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_details_dialog_layout)
    }

    override fun show() {
        super.show()

        // This runs after super.show(), when both the window and the content view set in onCreate
        // exist.
        window?.setBackgroundDrawableResource(R.color.black_80)
        val titleText = findViewById<TextView>(R.id.full_info_title_text)
        val decriptionText = findViewById<TextView>(R.id.full_info_description_text)
        val backText = findViewById<TextView>(R.id.full_info_back_text)
        titleText.text = title
        decriptionText.text = description

        backText.run {
            // Posting defers the focus request until after this block has run. The focus listener
            // below is then already set, so the first focus gain paints the text in the brand
            // color.
            post{
                requestFocus()
            }
            setOnFocusChangeListener { _, hasFocus ->
                val textColor = if (hasFocus){
                    BrandingUtils.getColor() ?: ContextCompat.getColor(context, R.color.colorAccent)
                } else {
                    ContextCompat.getColor(context, R.color.white_tv)
                }
                backText.setTextColor(textColor)
            }
            setOnClickListener {
                dismiss()
            }
        }
    }

}
