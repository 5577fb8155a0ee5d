// Stands in for the kotlin-android-extensions accessors of layout fragment_link_livetv_coordinator (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.fragment_link_livetv_coordinator.view

import android.view.View
import com.google.android.material.button.MaterialButton
import io.norvaza.tvfakescreen.R

val View.link_livetv_categories: MaterialButton
    get() = findViewById(R.id.link_livetv_categories)

val View.link_logout: MaterialButton
    get() = findViewById(R.id.link_logout)
