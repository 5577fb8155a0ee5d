// Stands in for the kotlin-android-extensions accessors of layout vertical_icon_text_layout (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.vertical_icon_text_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.norvaza.tvcoreui.R

val View.button_icon: ImageView
    get() = findViewById(R.id.button_icon)

val View.button_text: TextView
    get() = findViewById(R.id.button_text)
