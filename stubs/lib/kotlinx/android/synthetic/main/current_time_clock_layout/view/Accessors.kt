// Stands in for the kotlin-android-extensions accessors of layout current_time_clock_layout (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.current_time_clock_layout.view

import android.view.View
import android.widget.TextClock
import io.norvaza.tvcoreui.R

val View.current_time: TextClock
    get() = findViewById(R.id.current_time)
