// Stands in for the kotlin-android-extensions accessors of layout reminder_item (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.reminder_item.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import io.norvaza.tvstartupshow.R

val View.reminder_layout: FrameLayout
    get() = findViewById(R.id.reminder_layout)

val View.channel_logo: ImageView
    get() = findViewById(R.id.channel_logo)

val View.content_layout: LinearLayout
    get() = findViewById(R.id.content_layout)

val View.icon_reminder: ImageView
    get() = findViewById(R.id.icon_reminder)

val View.program_time: MaterialTextView
    get() = findViewById(R.id.program_time)

val View.program_title: MaterialTextView
    get() = findViewById(R.id.program_title)
