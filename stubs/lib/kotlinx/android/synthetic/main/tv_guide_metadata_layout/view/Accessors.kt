// Stands in for the kotlin-android-extensions accessors of layout tv_guide_metadata_layout (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.tv_guide_metadata_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.google.android.material.textview.MaterialTextView
import io.norvaza.tvstartupshow.R

val View.current_description: TextView
    get() = findViewById(R.id.current_description)

val View.current_in_live: MaterialTextView
    get() = findViewById(R.id.current_in_live)

val View.current_title: MaterialTextView
    get() = findViewById(R.id.current_title)

val View.duration_text: MaterialTextView
    get() = findViewById(R.id.duration_text)

val View.player_shutter: FrameLayout
    get() = findViewById(R.id.player_shutter)

val View.player_view: PlayerView
    get() = findViewById(R.id.player_view)

val View.title_text: MaterialTextView
    get() = findViewById(R.id.title_text)
