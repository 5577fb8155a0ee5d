// Stands in for the kotlin-android-extensions accessors of layout live_tv_category_item (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.live_tv_category_item.view

import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import io.norvaza.tvstartupshow.R

val View.checkbox: MaterialCheckBox
    get() = findViewById(R.id.checkbox)
