// Stands in for the kotlin-android-extensions accessors of layout tv_guide_rejim_deda (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.tv_guide_rejim_deda.view

import android.view.View
import com.google.android.material.textview.MaterialTextView
import io.norvaza.tvstartupshow.R

val View.rejim_deda_channel: MaterialTextView
    get() = findViewById(R.id.rejim_deda_channel)

val View.rejim_deda_playing_now: MaterialTextView
    get() = findViewById(R.id.rejim_deda_playing_now)

val View.rejim_deda_program_title: MaterialTextView
    get() = findViewById(R.id.rejim_deda_program_title)

val View.rejim_deda_time: MaterialTextView
    get() = findViewById(R.id.rejim_deda_time)
